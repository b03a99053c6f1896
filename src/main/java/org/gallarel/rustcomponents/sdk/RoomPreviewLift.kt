/*
 * Turns a 64-bit native handle into a RoomPreview through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomPreviewLift : (Long) -> RoomPreview {
    override fun invoke(it: Long): RoomPreview = FfiConverterTypeRoomPreview.lift(it)
}
