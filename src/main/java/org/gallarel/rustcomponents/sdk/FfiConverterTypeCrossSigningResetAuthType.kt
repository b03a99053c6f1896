package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeCrossSigningResetAuthType : FfiConverterRustBuffer<CrossSigningResetAuthType> {
    override fun read(buf: ByteBuffer): CrossSigningResetAuthType {
        // The 4-byte tag picks the converter for the payload: 1 reads Uiaa info, 2 reads OAuth
        // info. Any other value throws.
        return when(buf.getInt()) {
            1 -> CrossSigningResetAuthType.Uiaa(
                FfiConverterTypeUiaaCrossSigningResetInfo.read(buf),
                )
            2 -> CrossSigningResetAuthType.OAuth(
                FfiConverterTypeOAuthCrossSigningResetInfo.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: CrossSigningResetAuthType): ULong {
        return when(value) {
            is CrossSigningResetAuthType.Uiaa -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeUiaaCrossSigningResetInfo.allocationSize(value.info)
                )
            }
            is CrossSigningResetAuthType.OAuth -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeOAuthCrossSigningResetInfo.allocationSize(value.info)
                )
            }
        }
    }

    /**
     * Both variants carry a field named info, but of different types. Only the tag written first
     * tells read which converter decodes it, so tags and converters must match read.
     */
    override fun write(value: CrossSigningResetAuthType, buf: ByteBuffer) {
        when(value) {
            is CrossSigningResetAuthType.Uiaa -> {
                buf.putInt(1)
                FfiConverterTypeUiaaCrossSigningResetInfo.write(value.info, buf)
            }
            is CrossSigningResetAuthType.OAuth -> {
                buf.putInt(2)
                FfiConverterTypeOAuthCrossSigningResetInfo.write(value.info, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
