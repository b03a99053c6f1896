/*
 * Maps ComparisonOperator to a 4-byte Int equal to its ordinal plus one and back, so tag 1 reads
 * as the first constant. A tag of 0 or one past the last constant raises RuntimeException.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeComparisonOperator : FfiConverterRustBuffer<ComparisonOperator> {
    override fun read(buf: ByteBuffer) = try {
        ComparisonOperator.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ComparisonOperator) = 4UL

    override fun write(value: ComparisonOperator, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
