/*
 * Encodes a DelayedEventUpdateAction as a 4-byte int equal to its ordinal plus one, so the first
 * constant is written as 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeDelayedEventUpdateAction: FfiConverterRustBuffer<DelayedEventUpdateAction> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting one restores the ordinal, so 0 or any value above the constant count raises
        // RuntimeException.
        DelayedEventUpdateAction.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DelayedEventUpdateAction) = 4UL

    override fun write(value: DelayedEventUpdateAction, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
