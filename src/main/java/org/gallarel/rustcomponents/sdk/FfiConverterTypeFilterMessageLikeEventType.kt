/*
 * Serializes FilterMessageLikeEventType to and from a ByteBuffer as a 4-byte int holding the
 * ordinal plus one, so read and write depend on the same enum order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFilterMessageLikeEventType: FfiConverterRustBuffer<FilterMessageLikeEventType> {
    override fun read(buf: ByteBuffer): FilterMessageLikeEventType {
        return try {
            // Stored 1 gives CALL_ANSWER; 0 or a value above the entry count falls outside
            // values() and becomes a RuntimeException.
            FilterMessageLikeEventType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: FilterMessageLikeEventType): ULong {
        return 4UL
    }

    override fun write(value: FilterMessageLikeEventType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
