/*
 * Maps FilterStateEventType to a 4-byte integer in a ByteBuffer and back: write stores the ordinal
 * plus one, and read subtracts one, so the two stay inverse.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFilterStateEventType: FfiConverterRustBuffer<FilterStateEventType> {
    override fun read(buf: ByteBuffer): FilterStateEventType {
        return try {
            // Discriminants start at 1, so 1 is POLICY_RULE_ROOM and 21 is SPACE_PARENT; anything
            // outside 1..21 throws.
            FilterStateEventType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: FilterStateEventType): ULong {
        // This fixed size matches the single putInt in write.
        return 4UL
    }

    override fun write(value: FilterStateEventType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
