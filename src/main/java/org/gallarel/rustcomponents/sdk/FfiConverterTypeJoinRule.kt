/*
 * Encodes the JoinRule sealed hierarchy as a 4-byte Int tag followed by any payload. Tags 1 to 4
 * (Public, Invite, Knock, Private) carry nothing. Restricted (5) and KnockRestricted (6) append an
 * AllowRule sequence, and Custom (7) appends its repr string. read, write and allocationSize each
 * switch over the same seven cases, so a new variant needs the same tag added to all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeJoinRule: FfiConverterRustBuffer<JoinRule> {
    override fun read(buf: ByteBuffer): JoinRule {
        // A tag outside 1 to 7 falls to the else branch and throws. For tags 5 to 7, the payload
        // is read immediately after the tag.
        return when(buf.getInt()) {
            1 -> JoinRule.Public
            2 -> JoinRule.Invite
            3 -> JoinRule.Knock
            4 -> JoinRule.Private
            5 -> JoinRule.Restricted(
                FfiConverterSequenceTypeAllowRule.read(buf),
                )
            6 -> JoinRule.KnockRestricted(
                FfiConverterSequenceTypeAllowRule.read(buf),
                )
            7 -> JoinRule.Custom(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs 4 bytes for its tag; only the last three add the size of their payload.
     */
    override fun allocationSize(value: JoinRule) = when(value) {
        is JoinRule.Public -> (
            4UL
        )
        is JoinRule.Invite -> (
            4UL
        )
        is JoinRule.Knock -> (
            4UL
        )
        is JoinRule.Private -> (
            4UL
        )
        is JoinRule.Restricted -> {
            4UL + FfiConverterSequenceTypeAllowRule.allocationSize(value.`rules`)
        }
        is JoinRule.KnockRestricted -> {
            4UL + FfiConverterSequenceTypeAllowRule.allocationSize(value.`rules`)
        }
        is JoinRule.Custom -> {
            4UL + FfiConverterString.allocationSize(value.`repr`)
        }
    }

    override fun write(value: JoinRule, buf: ByteBuffer) {
        // These tag numbers must stay identical to the mapping in read.
        when(value) {
            is JoinRule.Public -> {
                buf.putInt(1)
            }
            is JoinRule.Invite -> {
                buf.putInt(2)
            }
            is JoinRule.Knock -> {
                buf.putInt(3)
            }
            is JoinRule.Private -> {
                buf.putInt(4)
            }
            is JoinRule.Restricted -> {
                buf.putInt(5)
                FfiConverterSequenceTypeAllowRule.write(value.`rules`, buf)
            }
            is JoinRule.KnockRestricted -> {
                buf.putInt(6)
                FfiConverterSequenceTypeAllowRule.write(value.`rules`, buf)
            }
            is JoinRule.Custom -> {
                buf.putInt(7)
                FfiConverterString.write(value.`repr`, buf)
            }
        }
    }
}
