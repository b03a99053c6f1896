package org.gallarel.rustcomponents.sdk

/**
 * Lets void calls fill the same lift slot that valued calls use.
 */
internal object RoomUpdateCanonicalAliasConsumeUnit: (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A void call has no result to lift.
    }
}
