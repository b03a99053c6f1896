package org.gallarel.rustcomponents.sdk

/**
 * Keeps the void call's result step uniform with calls that lift a value.
 */
internal object RoomUpdateJoinRulesConsumeUnit: (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A void call has no result to lift.
    }
}
