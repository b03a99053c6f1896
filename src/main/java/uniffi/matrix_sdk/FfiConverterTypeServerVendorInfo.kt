/*
 * Converts ServerVendorInfo to and from its buffer form as two strings, each an Int length
 * followed by UTF-8 bytes.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * Fields in declaration order: serverName, then version.
 */
public object FfiConverterTypeServerVendorInfo: FfiConverterRustBuffer<ServerVendorInfo> {
    override fun read(buf: ByteBuffer): ServerVendorInfo {
        // Arguments are evaluated left to right, so the first string read fills the first
        // constructor slot, matching the order in which write puts serverName before version.
        return ServerVendorInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * For example, "abc" and "1.0" each reserve 4 + 9 = 13 bytes, 26 in all.
     */
    override fun allocationSize(value: ServerVendorInfo) = (
            FfiConverterString.allocationSize(value.serverName) +
            FfiConverterString.allocationSize(value.version)
    )

    override fun write(value: ServerVendorInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.serverName, buf)
        FfiConverterString.write(value.version, buf)
    }
}
