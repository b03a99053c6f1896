package org.gallarel.rustcomponents.sdk

/**
 * Stands in the lift slot so void calls share the valued-call path.
 */
internal object RoomUpdateHistoryVisibilityConsumeUnit: (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A void call has no result to lift.
    }
}
