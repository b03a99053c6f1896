/*
 * Serializes a GlobalSearchResult as its roomId string followed by its RoomSearchResult, with no
 * tags or separators, and reads them back in that order; allocationSize is the sum of both parts.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGlobalSearchResult: FfiConverterRustBuffer<GlobalSearchResult> {
    override fun read(buf: ByteBuffer): GlobalSearchResult {
        return GlobalSearchResult(
            roomId = FfiConverterString.read(buf),
            result = FfiConverterTypeRoomSearchResult.read(buf),
        )
    }

    override fun allocationSize(value: GlobalSearchResult) = (
            FfiConverterString.allocationSize(value.roomId)
                    + FfiConverterTypeRoomSearchResult.allocationSize(value.result)
            )

    /**
     * The write order must match read's order, since nothing in the bytes marks where one field
     * ends and the next begins.
     */
    override fun write(value: GlobalSearchResult, buf: ByteBuffer) {
        FfiConverterString.write(value.roomId, buf)
        FfiConverterTypeRoomSearchResult.write(value.result, buf)
    }
}
