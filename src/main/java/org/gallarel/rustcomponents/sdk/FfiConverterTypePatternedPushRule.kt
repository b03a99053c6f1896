/*
 * Converts a PatternedPushRule to and from a ByteBuffer as its action list, two Booleans, then the
 * ruleId and pattern strings, each handled by that field's converter. The three methods must list
 * the fields in this same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePatternedPushRule: FfiConverterRustBuffer<PatternedPushRule> {
    override fun read(buf: ByteBuffer): PatternedPushRule {
        // The Booleans are read as default then enabled, and the Strings as ruleId then pattern.
        // Swapping either same-typed pair would still decode without error but would mix up the
        // values.
        return PatternedPushRule(
            FfiConverterSequenceTypeAction.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: PatternedPushRule) = (
            FfiConverterSequenceTypeAction.allocationSize(value.`actions`) +
            FfiConverterBoolean.allocationSize(value.`default`) +
            FfiConverterBoolean.allocationSize(value.`enabled`) +
            FfiConverterString.allocationSize(value.`ruleId`) +
            FfiConverterString.allocationSize(value.`pattern`)
    )

    override fun write(value: PatternedPushRule, buf: ByteBuffer) {
            FfiConverterSequenceTypeAction.write(value.`actions`, buf)
            FfiConverterBoolean.write(value.`default`, buf)
            FfiConverterBoolean.write(value.`enabled`, buf)
            FfiConverterString.write(value.`ruleId`, buf)
            FfiConverterString.write(value.`pattern`, buf)
    }
}
