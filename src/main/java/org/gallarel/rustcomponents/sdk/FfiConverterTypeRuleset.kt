/*
 * Serializes a Ruleset as five push-rule sequences placed back to back. The Ruleset itself adds no
 * tag or length prefix, and each field is handed to its sequence converter. read, write and
 * allocationSize must all follow one field order: content, override, room, sender, underride.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRuleset: FfiConverterRustBuffer<Ruleset> {
    override fun read(buf: ByteBuffer): Ruleset {
        // Reads in the same order that write emits. The two SimplePushRule sequences share a type,
        // as do the two ConditionalPushRule sequences, so only their position tells them apart.
        return Ruleset(
            FfiConverterSequenceTypePatternedPushRule.read(buf),
            FfiConverterSequenceTypeConditionalPushRule.read(buf),
            FfiConverterSequenceTypeSimplePushRule.read(buf),
            FfiConverterSequenceTypeSimplePushRule.read(buf),
            FfiConverterSequenceTypeConditionalPushRule.read(buf),
        )
    }

    /**
     * The total is the sum of the five sequence sizes, because nothing else is written.
     */
    override fun allocationSize(value: Ruleset) = (
            FfiConverterSequenceTypePatternedPushRule.allocationSize(value.`content`)
            + FfiConverterSequenceTypeConditionalPushRule.allocationSize(value.`override`)
            + FfiConverterSequenceTypeSimplePushRule.allocationSize(value.`room`)
            + FfiConverterSequenceTypeSimplePushRule.allocationSize(value.`sender`)
            + FfiConverterSequenceTypeConditionalPushRule.allocationSize(value.`underride`)
    )

    override fun write(value: Ruleset, buf: ByteBuffer) {
        FfiConverterSequenceTypePatternedPushRule.write(value.`content`, buf)
        FfiConverterSequenceTypeConditionalPushRule.write(value.`override`, buf)
        FfiConverterSequenceTypeSimplePushRule.write(value.`room`, buf)
        FfiConverterSequenceTypeSimplePushRule.write(value.`sender`, buf)
        FfiConverterSequenceTypeConditionalPushRule.write(value.`underride`, buf)
    }
}
