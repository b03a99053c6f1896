package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRuleKind: FfiConverterRustBuffer<RuleKind> {
    override fun read(buf: ByteBuffer): RuleKind {
        // Tags 1 to 5 are fieldless kinds. Only tag 6 (Custom) is followed by a string payload.
        // Unknown tags throw instead of falling back to Custom.
        return when(buf.getInt()) {
            1 -> RuleKind.Override
            2 -> RuleKind.Underride
            3 -> RuleKind.Sender
            4 -> RuleKind.Room
            5 -> RuleKind.Content
            6 -> RuleKind.Custom(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The five fieldless kinds each need just the 4-byte tag. Custom adds the encoded size of its
     * string, so its total depends on the value.
     */
    override fun allocationSize(value: RuleKind): ULong {
        return when(value) {
            is RuleKind.Override -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RuleKind.Underride -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RuleKind.Sender -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RuleKind.Room -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RuleKind.Content -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RuleKind.Custom -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.value)
                )
            }
        }
    }

    /**
     * These tag numbers must stay in step with read. Renumbering one side alone would decode a
     * different kind, with no error unless the tag leaves 1 to 6.
     */
    override fun write(value: RuleKind, buf: ByteBuffer) {
        when(value) {
            is RuleKind.Override -> {
                buf.putInt(1)
                Unit
            }
            is RuleKind.Underride -> {
                buf.putInt(2)
                Unit
            }
            is RuleKind.Sender -> {
                buf.putInt(3)
                Unit
            }
            is RuleKind.Room -> {
                buf.putInt(4)
                Unit
            }
            is RuleKind.Content -> {
                buf.putInt(5)
                Unit
            }
            is RuleKind.Custom -> {
                // The tag goes before the string so that read knows a payload follows.
                buf.putInt(6)
                FfiConverterString.write(value.value, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which must be exhaustive */ }
    }
}
