/*
 * Serializes a SimplePushRule as its four fields written one after another with no tag between
 * them. Read, write and allocationSize must all go through the fields in the same order: actions,
 * default, enabled, then ruleId.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSimplePushRule : FfiConverterRustBuffer<SimplePushRule> {
    override fun read(buf: ByteBuffer): SimplePushRule {
        return SimplePushRule(
            actions = FfiConverterSequenceTypeAction.read(buf),
            `default` = FfiConverterBoolean.read(buf),
            enabled = FfiConverterBoolean.read(buf),
            ruleId = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SimplePushRule) = (
            FfiConverterSequenceTypeAction.allocationSize(value.actions)
            + FfiConverterBoolean.allocationSize(value.`default`)
            + FfiConverterBoolean.allocationSize(value.enabled)
            + FfiConverterString.allocationSize(value.ruleId)
    )

    /**
     * Keep this order in step with read, because position alone tells the fields apart. Swapping
     * the two Booleans would silently exchange default and enabled on decoding.
     */
    override fun write(value: SimplePushRule, buf: ByteBuffer)  {
        FfiConverterSequenceTypeAction.write(value.actions, buf)
        FfiConverterBoolean.write(value.`default`, buf)
        FfiConverterBoolean.write(value.enabled, buf)
        FfiConverterString.write(value.ruleId, buf)
    }
}
