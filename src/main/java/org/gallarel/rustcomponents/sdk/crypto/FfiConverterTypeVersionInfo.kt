/*
 * Encodes VersionInfo as version then vodozemacVersion; versionInfo() lifts the native result
 * through this converter.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeVersionInfo : FfiConverterRustBuffer<VersionInfo> {
    override fun read(buf: ByteBuffer): VersionInfo {
        return VersionInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Two 4-byte prefixes plus three bytes per char; a version of "0.1.0" alone reserves 4 + 15 =
     * 19.
     */
    override fun allocationSize(value: VersionInfo) = (
            FfiConverterString.allocationSize(value.`version`) +
            FfiConverterString.allocationSize(value.`vodozemacVersion`)
    )

    override fun write(value: VersionInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`version`, buf)
        FfiConverterString.write(value.`vodozemacVersion`, buf)
    }
}
