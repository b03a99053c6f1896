/*
 * Turns the Long value from the native side into a Room through FfiConverterTypeRoom.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientJoinRoomByIdLift {
    operator fun invoke(it: Long): Room {
        return FfiConverterTypeRoom.lift(it)
    }
}
