/*
 * Encodes PushCondition as a 4-byte tag followed by the chosen variant's string fields. The
 * variants are 1 EventMatch with key and pattern, 2 ContainsDisplayName with nothing, 3
 * RoomMemberCount with prefix, and 4 SenderNotificationPermission with key. read, allocationSize
 * and write must agree on these numbers and on EventMatch putting key before pattern.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePushCondition : FfiConverterRustBuffer<PushCondition>{
    override fun read(buf: ByteBuffer): PushCondition {
        return when(buf.getInt()) {
            // key is read before pattern. Both are strings, so swapping them in one method alone
            // would go undetected.
            1 -> PushCondition.EventMatch(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            2 -> PushCondition.ContainsDisplayName
            3 -> PushCondition.RoomMemberCount(
                FfiConverterString.read(buf),
                )
            4 -> PushCondition.SenderNotificationPermission(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, ContainsDisplayName needs 4 bytes, and EventMatch needs 4 plus the sizes of
     * both strings.
     */
    override fun allocationSize(value: PushCondition) = when(value) {
        is PushCondition.EventMatch -> (
            4UL
            + FfiConverterString.allocationSize(value.`key`)
            + FfiConverterString.allocationSize(value.`pattern`)
        )
        is PushCondition.ContainsDisplayName -> 4UL
        is PushCondition.RoomMemberCount -> (
            4UL
            + FfiConverterString.allocationSize(value.`prefix`)
        )
        is PushCondition.SenderNotificationPermission -> (
            4UL
            + FfiConverterString.allocationSize(value.`key`)
        )
    }

    override fun write(value: PushCondition, buf: ByteBuffer) {
        when(value) {
            is PushCondition.EventMatch -> {
                buf.putInt(1)
                FfiConverterString.write(value.`key`, buf)
                FfiConverterString.write(value.`pattern`, buf)
                Unit
            }
            is PushCondition.ContainsDisplayName -> {
                // ContainsDisplayName has no payload, so the tag alone is written.
                buf.putInt(2)
                Unit
            }
            is PushCondition.RoomMemberCount -> {
                buf.putInt(3)
                FfiConverterString.write(value.`prefix`, buf)
                Unit
            }
            is PushCondition.SenderNotificationPermission -> {
                buf.putInt(4)
                FfiConverterString.write(value.`key`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
