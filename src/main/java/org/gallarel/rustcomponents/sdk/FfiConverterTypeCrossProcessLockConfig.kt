/*
 * Converts CrossProcessLockConfig values to and from a byte buffer as a 4-byte integer tag
 * followed by the variant's fields. read decodes the tag and any payload, write emits the same
 * layout, and allocationSize counts the same bytes, so the three must change together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCrossProcessLockConfig : FfiConverterRustBuffer<CrossProcessLockConfig>{
    override fun read(buf: ByteBuffer): CrossProcessLockConfig {
        // Tag 1 maps to SingleProcess with no payload, and tag 2 goes on to read holderName; any
        // other tag throws after its 4 bytes have been consumed.
        return when(buf.getInt()) {
            1 -> CrossProcessLockConfig.SingleProcess
            2 -> CrossProcessLockConfig.MultiProcess(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * SingleProcess needs only its 4-byte tag, while MultiProcess adds the size of holderName.
     */
    override fun allocationSize(value: CrossProcessLockConfig) = when(value) {
        is CrossProcessLockConfig.SingleProcess -> 4UL
        is CrossProcessLockConfig.MultiProcess -> (
            4UL
            + FfiConverterString.allocationSize(value.`holderName`)
        )
    }

    override fun write(value: CrossProcessLockConfig, buf: ByteBuffer) {
        when(value) {
            is CrossProcessLockConfig.SingleProcess -> {
                buf.putInt(1)
                Unit
            }
            is CrossProcessLockConfig.MultiProcess -> {
                buf.putInt(2)
                FfiConverterString.write(value.`holderName`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
