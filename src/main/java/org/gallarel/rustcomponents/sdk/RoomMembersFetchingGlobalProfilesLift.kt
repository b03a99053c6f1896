/*
 * Converts a raw Long handle into a RoomMembersIterator through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomMembersFetchingGlobalProfilesLift : (Long) -> RoomMembersIterator {
    override fun invoke(handle: Long) = FfiConverterTypeRoomMembersIterator.lift(handle)
}
