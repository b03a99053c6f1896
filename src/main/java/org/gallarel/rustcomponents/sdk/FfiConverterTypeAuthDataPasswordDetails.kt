/*
 * Serializes an AuthDataPasswordDetails as its three strings, identifier, password and session,
 * back to back with no header of its own, so read must consume them in the same order that write
 * produced them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAuthDataPasswordDetails: FfiConverterRustBuffer<AuthDataPasswordDetails> {
    override fun read(buf: ByteBuffer): AuthDataPasswordDetails {
        return AuthDataPasswordDetails(
            identifier = FfiConverterString.read(buf),
            password = FfiConverterString.read(buf),
            session = FfiConverterString.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three string sizes, since the record adds no extra bytes.
     */
    override fun allocationSize(value: AuthDataPasswordDetails): ULong = (
            FfiConverterString.allocationSize(value.identifier) +
            FfiConverterString.allocationSize(value.password) +
            FfiConverterString.allocationSize(value.session)
    )

    override fun write(value: AuthDataPasswordDetails, buf: ByteBuffer) {
        // Reordering these writes would make read assign the strings to the wrong fields.
        FfiConverterString.write(value.identifier, buf)
        FfiConverterString.write(value.password, buf)
        FfiConverterString.write(value.session, buf)
    }
}
