/*
 * Serializes OAuthConfiguration to and from a byte buffer by handing each field to its own
 * converter in a fixed order: the optional client name, the redirect URI, the client URI, the
 * optional logo, terms and policy URIs, and then the string map of static registrations. read,
 * write and allocationSize must all walk the fields in this same sequence. The buffer carries no
 * field names, so each value is found only by its position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOAuthConfiguration : FfiConverterRustBuffer<OAuthConfiguration> {
    override fun read(buf: ByteBuffer): OAuthConfiguration {
        // These arguments are positional, so their order has to match both the constructor's
        // parameters and the order that write uses.
        return OAuthConfiguration(
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterMapStringString.read(buf),
        )
    }

    override fun allocationSize(value: OAuthConfiguration) = (
            FfiConverterOptionalString.allocationSize(value.clientName) +
            FfiConverterString.allocationSize(value.redirectUri) +
            FfiConverterString.allocationSize(value.clientUri) +
            FfiConverterOptionalString.allocationSize(value.logoUri) +
            FfiConverterOptionalString.allocationSize(value.tosUri) +
            FfiConverterOptionalString.allocationSize(value.policyUri) +
            FfiConverterMapStringString.allocationSize(value.staticRegistrations)
    )

    override fun write(value: OAuthConfiguration, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.clientName, buf)
            FfiConverterString.write(value.redirectUri, buf)
            FfiConverterString.write(value.clientUri, buf)
            FfiConverterOptionalString.write(value.logoUri, buf)
            FfiConverterOptionalString.write(value.tosUri, buf)
            FfiConverterOptionalString.write(value.policyUri, buf)
            FfiConverterMapStringString.write(value.staticRegistrations, buf)
    }
}
