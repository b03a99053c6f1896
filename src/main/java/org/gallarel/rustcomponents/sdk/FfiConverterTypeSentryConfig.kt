/*
 * Serializes a SentryConfig record into a RustBuffer as three strings in the fixed order dsn,
 * appVersion, appPlatform, and read, write and allocationSize must all keep that same order and
 * set of fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSentryConfig : FfiConverterRustBuffer<SentryConfig> {
    override fun read(buf: ByteBuffer): SentryConfig =
        SentryConfig(
            dsn = FfiConverterString.read(buf),
            appVersion = FfiConverterString.read(buf),
            appPlatform = FfiConverterString.read(buf),
        )

    /**
     * The byte count that write needs, taken as the sum of the three encoded string sizes.
     */
    override fun allocationSize(value: SentryConfig) =
        (
            FfiConverterString.allocationSize(value.dsn) +
                FfiConverterString.allocationSize(value.appVersion) +
                FfiConverterString.allocationSize(value.appPlatform)
        )

    override fun write(
        value: SentryConfig,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.dsn, buf)
        FfiConverterString.write(value.appVersion, buf)
        FfiConverterString.write(value.appPlatform, buf)
    }
}
