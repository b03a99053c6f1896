/*
 * Encodes each AccountDataEvent variant as a 32-bit tag from 1 to 6, followed by that variant's
 * fields, and hands each field to its own converter. read switches on the tag to pick the variant,
 * allocationSize adds the 4 tag bytes to the sizes of the fields, and write emits the tag and then
 * the fields. The three methods must agree on tag numbers and on field order, because the buffer
 * holds no other markers. Adding a variant therefore means updating all three methods.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeAccountDataEvent : FfiConverterRustBuffer<AccountDataEvent>{
    override fun read(buf: ByteBuffer): AccountDataEvent {
        // The tag is consumed before dispatch, so an unknown value throws the RuntimeException
        // with the buffer already moved 4 bytes further on.
        return when(buf.getInt()) {
            1 -> AccountDataEvent.Direct(
                FfiConverterMapStringSequenceString.read(buf),
            )
            2 -> AccountDataEvent.IdentityServer(
                FfiConverterOptionalString.read(buf),
            )
            3 -> AccountDataEvent.IgnoredUserList(
                FfiConverterMapStringTypeIgnoredUser.read(buf),
            )
            4 -> AccountDataEvent.PushRules(
                FfiConverterTypeRuleset.read(buf),
            )
            5 -> AccountDataEvent.SecretStorageDefaultKey(
                FfiConverterString.read(buf),
            )
            // The four fields are read in the same order that the tag-6 branch of write emits
            // them: key id, optional name, algorithm, then optional passphrase.
            6 -> AccountDataEvent.SecretStorageKey(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterTypeSecretStorageEncryptionAlgorithm.read(buf),
                FfiConverterOptionalTypePassPhrase.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: AccountDataEvent): ULong {
        // Each branch is 4 bytes for the tag plus the sizes of that variant's fields. For
        // SecretStorageKey this means the tag plus the sum of four field sizes.
        return when(value) {
            is AccountDataEvent.Direct -> {
                (
                    4UL
                    + FfiConverterMapStringSequenceString.allocationSize(value.`map`)
                )
            }
            is AccountDataEvent.IdentityServer -> {
                (
                    4UL
                    + FfiConverterOptionalString.allocationSize(value.`baseUrl`)
                )
            }
            is AccountDataEvent.IgnoredUserList -> {
                (
                    4UL
                    + FfiConverterMapStringTypeIgnoredUser.allocationSize(value.`ignoredUsers`)
                )
            }
            is AccountDataEvent.PushRules -> {
                (
                    4UL
                    + FfiConverterTypeRuleset.allocationSize(value.`global`)
                )
            }
            is AccountDataEvent.SecretStorageDefaultKey -> {
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`keyId`)
                )
            }
            is AccountDataEvent.SecretStorageKey -> {
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`keyId`)
                    + FfiConverterOptionalString.allocationSize(value.`name`)
                    + FfiConverterTypeSecretStorageEncryptionAlgorithm.allocationSize(value.`algorithm`)
                    + FfiConverterOptionalTypePassPhrase.allocationSize(value.`passphrase`)
                )
            }
        }
    }

    override fun write(value: AccountDataEvent, buf: ByteBuffer) {
        // The trailing let makes this when an expression, so it must cover every AccountDataEvent
        // subtype. Each branch ends with Unit so that all branches share one type.
        when(value) {
            is AccountDataEvent.Direct -> {
                // These tag numbers must match the ones that read switches on.
                buf.putInt(1)
                FfiConverterMapStringSequenceString.write(value.`map`, buf)
                Unit
            }
            is AccountDataEvent.IdentityServer -> {
                buf.putInt(2)
                FfiConverterOptionalString.write(value.`baseUrl`, buf)
                Unit
            }
            is AccountDataEvent.IgnoredUserList -> {
                buf.putInt(3)
                FfiConverterMapStringTypeIgnoredUser.write(value.`ignoredUsers`, buf)
                Unit
            }
            is AccountDataEvent.PushRules -> {
                buf.putInt(4)
                FfiConverterTypeRuleset.write(value.`global`, buf)
                Unit
            }
            is AccountDataEvent.SecretStorageDefaultKey -> {
                buf.putInt(5)
                FfiConverterString.write(value.`keyId`, buf)
                Unit
            }
            is AccountDataEvent.SecretStorageKey -> {
                buf.putInt(6)
                FfiConverterString.write(value.`keyId`, buf)
                FfiConverterOptionalString.write(value.`name`, buf)
                FfiConverterTypeSecretStorageEncryptionAlgorithm.write(value.`algorithm`, buf)
                FfiConverterOptionalTypePassPhrase.write(value.`passphrase`, buf)
                Unit
            }
        }.let { }
    }
}
