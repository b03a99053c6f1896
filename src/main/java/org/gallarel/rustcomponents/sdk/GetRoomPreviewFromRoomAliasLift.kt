/*
 * Lifts a Long, the type GetRoomPreviewFromRoomAliasComplete returns, into a RoomPreview through
 * FfiConverterTypeRoomPreview.
 */
package org.gallarel.rustcomponents.sdk

internal object GetRoomPreviewFromRoomAliasLift : Function1<Long, RoomPreview> {
    override fun invoke(it: Long): RoomPreview {
        return FfiConverterTypeRoomPreview.lift(it)
    }
}
