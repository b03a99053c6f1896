/*
 * Encodes a TraceLogPacks enum as a 4-byte int holding its ordinal plus one, and decodes it by
 * subtracting one and indexing the declared entries.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTraceLogPacks : FfiConverterRustBuffer<TraceLogPacks> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 maps to values()[0]; a 0 or a value above the entry count misses the array
        // and is rethrown as a RuntimeException.
        TraceLogPacks.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TraceLogPacks) = 4UL

    override fun write(value: TraceLogPacks, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
