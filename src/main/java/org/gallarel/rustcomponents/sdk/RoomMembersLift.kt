/*
 * Turns a 64-bit native handle into a RoomMembersIterator through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMembersLift : (Long) -> RoomMembersIterator {
    override fun invoke(it: Long): RoomMembersIterator = FfiConverterTypeRoomMembersIterator.lift(it)
}
