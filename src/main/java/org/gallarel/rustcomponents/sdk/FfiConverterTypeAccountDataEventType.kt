/*
 * Encodes each AccountDataEventType variant as a 32-bit tag from 1 to 6. Only SecretStorageKey
 * carries a payload, which is its keyId string, while the other five variants are just the tag.
 * read, allocationSize and write must use the same tag numbers and the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeAccountDataEventType : FfiConverterRustBuffer<AccountDataEventType>{
    override fun read(buf: ByteBuffer): AccountDataEventType {
        // Tags 1 to 5 return their variant with no further reads. An unknown tag throws after its
        // 4 bytes have already been consumed.
        return when(buf.getInt()) {
            1 -> AccountDataEventType.Direct
            2 -> AccountDataEventType.IdentityServer
            3 -> AccountDataEventType.IgnoredUserList
            4 -> AccountDataEventType.PushRules
            5 -> AccountDataEventType.SecretStorageDefaultKey
            6 -> AccountDataEventType.SecretStorageKey(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: AccountDataEventType): ULong {
        // Payload-free variants take 4 bytes each; for example, Direct is just its tag.
        // SecretStorageKey adds the encoded size of keyId to those 4 bytes.
        return when(value) {
            is AccountDataEventType.Direct -> {
                (
                    4UL
                )
            }
            is AccountDataEventType.IdentityServer -> {
                (
                    4UL
                )
            }
            is AccountDataEventType.IgnoredUserList -> {
                (
                    4UL
                )
            }
            is AccountDataEventType.PushRules -> {
                (
                    4UL
                )
            }
            is AccountDataEventType.SecretStorageDefaultKey -> {
                (
                    4UL
                )
            }
            is AccountDataEventType.SecretStorageKey -> {
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`keyId`)
                )
            }
        }
    }

    /**
     * The trailing let turns this when into an expression, which must be exhaustive over every
     * subtype.
     */
    override fun write(value: AccountDataEventType, buf: ByteBuffer) {
        when(value) {
            is AccountDataEventType.Direct -> {
                buf.putInt(1)
                Unit
            }
            is AccountDataEventType.IdentityServer -> {
                buf.putInt(2)
                Unit
            }
            is AccountDataEventType.IgnoredUserList -> {
                buf.putInt(3)
                Unit
            }
            is AccountDataEventType.PushRules -> {
                buf.putInt(4)
                Unit
            }
            is AccountDataEventType.SecretStorageDefaultKey -> {
                buf.putInt(5)
                Unit
            }
            is AccountDataEventType.SecretStorageKey -> {
                // keyId follows the tag directly, which is where the tag-6 branch of read expects
                // to find it.
                buf.putInt(6)
                FfiConverterString.write(value.`keyId`, buf)
                Unit
            }
        }.let { }
    }
}
