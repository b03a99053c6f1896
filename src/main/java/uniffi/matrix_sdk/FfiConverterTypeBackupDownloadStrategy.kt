/*
 * Converts BackupDownloadStrategy to and from a 4-byte Int inside a RustBuffer, with lift and
 * lower inherited from FfiConverterRustBuffer.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeBackupDownloadStrategy: FfiConverterRustBuffer<BackupDownloadStrategy> {
    /**
     * Values are 1-based ordinals. A 0 or anything past the last constant raises RuntimeException.
     */
    override fun read(buf: ByteBuffer): BackupDownloadStrategy {
        return try {
            // For example, 2 maps to index 1, which is AFTER_DECRYPTION_FAILURE, while 0 gives
            // index -1, which the array rejects.
            BackupDownloadStrategy.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: BackupDownloadStrategy): ULong = 4UL

    override fun write(value: BackupDownloadStrategy, buf: ByteBuffer) {
        // MANUAL, with ordinal 2, is written as 3.
        buf.putInt(value.ordinal + 1)
    }
}
