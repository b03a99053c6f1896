/*
 * Encodes NotificationType as a four-byte value equal to its ordinal plus one.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationType: FfiConverterRustBuffer<NotificationType> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting 1 reverses the write step. For example, 2 selects the constant at ordinal 1.
        NotificationType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: NotificationType) = 4UL

    override fun write(value: NotificationType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
