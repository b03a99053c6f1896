/*
 * Encodes ExtendedProfileFields as the enabled flag followed by the allowed and disallowed string
 * lists, with read, allocationSize and write all keeping that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeExtendedProfileFields : FfiConverterRustBuffer<ExtendedProfileFields> {
    override fun read(buf: ByteBuffer): ExtendedProfileFields {
        // allowed and disallowed use the same converter, so swapping these two reads would still
        // compile but would exchange the lists.
        return ExtendedProfileFields(
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: ExtendedProfileFields) =
        (
            FfiConverterBoolean.allocationSize(value.enabled) +
                FfiConverterSequenceString.allocationSize(value.allowed) +
                FfiConverterSequenceString.allocationSize(value.disallowed)
            )

    override fun write(value: ExtendedProfileFields, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.enabled, buf)
        FfiConverterSequenceString.write(value.allowed, buf)
        FfiConverterSequenceString.write(value.disallowed, buf)
    }
}
