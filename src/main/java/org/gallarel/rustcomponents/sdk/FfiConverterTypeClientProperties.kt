/*
 * Encodes ClientProperties as clientId, a required string, followed by languageTag and theme as
 * optional strings, in that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeClientProperties: FfiConverterRustBuffer<ClientProperties> {
    override fun read(buf: ByteBuffer): ClientProperties {
        // languageTag and theme share a converter, so swapping them on one side only would swap
        // their values silently rather than fail.
        return ClientProperties(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: ClientProperties) = (
            FfiConverterString.allocationSize(value.`clientId`)
            + FfiConverterOptionalString.allocationSize(value.`languageTag`)
            + FfiConverterOptionalString.allocationSize(value.`theme`)
    )

    override fun write(value: ClientProperties, buf: ByteBuffer) {
        FfiConverterString.write(value.`clientId`, buf)
        FfiConverterOptionalString.write(value.`languageTag`, buf)
        FfiConverterOptionalString.write(value.`theme`, buf)
    }
}
