package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPaginationStatus: FfiConverterRustBuffer<RoomPaginationStatus> {
    override fun read(buf: ByteBuffer): RoomPaginationStatus {
        // Tag 1 is Idle and is followed by one boolean. Tag 2 is Paginating and has no payload.
        // Any other tag throws.
        return when(buf.getInt()) {
            1 -> RoomPaginationStatus.Idle(
                FfiConverterBoolean.read(buf),
                )
            2 -> RoomPaginationStatus.Paginating
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * A Paginating value takes exactly 4 bytes. An Idle value takes 4 bytes plus the boolean's
     * size.
     */
    override fun allocationSize(value: RoomPaginationStatus) = when(value) {
        is RoomPaginationStatus.Idle -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterBoolean.allocationSize(value.hitTimelineStart)
            )
        }
        is RoomPaginationStatus.Paginating -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
    }

    override fun write(value: RoomPaginationStatus, buf: ByteBuffer) {
        when(value) {
            is RoomPaginationStatus.Idle -> {
                // Tags must match those in read, or the value decodes as the other variant.
                buf.putInt(1)
                Unit
                FfiConverterBoolean.write(value.hitTimelineStart, buf)
                Unit
            }
            is RoomPaginationStatus.Paginating -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
