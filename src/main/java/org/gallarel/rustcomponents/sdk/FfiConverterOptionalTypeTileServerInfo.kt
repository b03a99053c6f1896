/*
 * Wraps the matrix_sdk TileServerInfo converter so a missing value can cross the buffer: a zero
 * byte stands for null, and a one byte is followed by the TileServerInfo encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk.FfiConverterTypeTileServerInfo
import uniffi.matrix_sdk.TileServerInfo

public object FfiConverterOptionalTypeTileServerInfo: FfiConverterRustBuffer<TileServerInfo?> {
    override fun read(buf: ByteBuffer): TileServerInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTileServerInfo.read(buf)
    }

    override fun allocationSize(value: TileServerInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTileServerInfo.allocationSize(value)
        }
    }

    override fun write(value: TileServerInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag must be put before the payload because read checks it first.
            buf.put(1)
            FfiConverterTypeTileServerInfo.write(value, buf)
        }
    }
}
