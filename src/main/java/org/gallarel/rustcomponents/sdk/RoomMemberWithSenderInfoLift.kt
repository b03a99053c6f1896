/*
 * Decodes a native result buffer into a RoomMemberWithSenderInfo through its FFI converter's lift.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMemberWithSenderInfoLift : (RustBuffer.ByValue) -> RoomMemberWithSenderInfo {
    override fun invoke(it: RustBuffer.ByValue): RoomMemberWithSenderInfo = FfiConverterTypeRoomMemberWithSenderInfo.lift(it)
}
