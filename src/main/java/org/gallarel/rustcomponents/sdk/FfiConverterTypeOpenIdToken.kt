/*
 * Converts OpenIdToken by chaining converters: three strings (access token, token type and server
 * name) and then the expiry as an unsigned long. The read order, the size sum and the write order
 * all follow that same field sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOpenIdToken : FfiConverterRustBuffer<OpenIdToken> {
    override fun read(buf: ByteBuffer): OpenIdToken {
        return OpenIdToken(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: OpenIdToken) = (
            FfiConverterString.allocationSize(value.accessToken) +
            FfiConverterString.allocationSize(value.tokenType) +
            FfiConverterString.allocationSize(value.matrixServerName) +
            FfiConverterULong.allocationSize(value.expiresInSeconds)
    )

    override fun write(value: OpenIdToken, buf: ByteBuffer) {
            FfiConverterString.write(value.accessToken, buf)
            FfiConverterString.write(value.tokenType, buf)
            FfiConverterString.write(value.matrixServerName, buf)
            // This is written last, so read must take the ULong only after the three strings.
            FfiConverterULong.write(value.expiresInSeconds, buf)
    }
}
