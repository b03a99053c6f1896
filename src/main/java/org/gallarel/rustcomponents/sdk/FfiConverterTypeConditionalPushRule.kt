/*
 * Encodes a ConditionalPushRule as five fields in fixed order: the actions list, the default and
 * enabled flags, the ruleId string, then the conditions list.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeConditionalPushRule: FfiConverterRustBuffer<ConditionalPushRule> {
    override fun read(buf: ByteBuffer): ConditionalPushRule {
        // The fields are positional; default and enabled are both booleans, so swapping them on
        // one side would go unnoticed and exchange the two flags.
        return ConditionalPushRule(
            FfiConverterSequenceTypeAction.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypePushCondition.read(buf),
        )
    }

    /**
     * The size is the sum of the five fields, each from its own converter, with no header.
     */
    override fun allocationSize(value: ConditionalPushRule) = (
            FfiConverterSequenceTypeAction.allocationSize(value.`actions`)
            + FfiConverterBoolean.allocationSize(value.`default`)
            + FfiConverterBoolean.allocationSize(value.`enabled`)
            + FfiConverterString.allocationSize(value.`ruleId`)
            + FfiConverterSequenceTypePushCondition.allocationSize(value.`conditions`)
    )

    override fun write(value: ConditionalPushRule, buf: ByteBuffer) {
        FfiConverterSequenceTypeAction.write(value.`actions`, buf)
        FfiConverterBoolean.write(value.`default`, buf)
        FfiConverterBoolean.write(value.`enabled`, buf)
        FfiConverterString.write(value.`ruleId`, buf)
        FfiConverterSequenceTypePushCondition.write(value.`conditions`, buf)
    }
}
