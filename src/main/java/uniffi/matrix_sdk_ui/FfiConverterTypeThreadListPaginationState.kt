package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

public object FfiConverterTypeThreadListPaginationState: FfiConverterRustBuffer<ThreadListPaginationState> {
    override fun read(buf: ByteBuffer): ThreadListPaginationState {
        // Tag 1 is Idle followed by its endReached Boolean. Tag 2 is Loading with no payload. Any
        // other tag throws.
        return when(buf.getInt()) {
            1 -> ThreadListPaginationState.Idle(
                FfiConverterBoolean.read(buf),
                )
            2 -> ThreadListPaginationState.Loading
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must count exactly the bytes write emits: 4 for the tag plus each field.
     */
    override fun allocationSize(value: ThreadListPaginationState): ULong {
        return when(value) {
            is ThreadListPaginationState.Idle -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterBoolean.allocationSize(value.endReached)
                )
            }
            is ThreadListPaginationState.Loading -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }
    }

    /**
     * Tags and field order here must match read, or the reader desynchronises on the next value.
     */
    override fun write(value: ThreadListPaginationState, buf: ByteBuffer) {
        when(value) {
            is ThreadListPaginationState.Idle -> {
                buf.putInt(1)
                FfiConverterBoolean.write(value.endReached, buf)
                Unit
            }
            is ThreadListPaginationState.Loading -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
