/*
 * Converts TileServerInfo to and from its buffer form, which is just the string form of
 * mapStyleUrl.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * The one field, mapStyleUrl, as a string.
 */
public object FfiConverterTypeTileServerInfo: FfiConverterRustBuffer<TileServerInfo> {
    override fun read(buf: ByteBuffer): TileServerInfo {
        return TileServerInfo(
            FfiConverterString.read(buf),
        )
    }

    /**
     * For example, a 20-character URL reserves 4 + 60 = 64 bytes.
     */
    override fun allocationSize(value: TileServerInfo) = (
            FfiConverterString.allocationSize(value.mapStyleUrl)
    )

    override fun write(value: TileServerInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.mapStyleUrl, buf)
    }
}
