/*
 * Passes a BackupRecoveryKey across the native boundary as one Long handle, both alone and inside
 * buffers, where read and write simply wrap lift and lower.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An object crosses as its handle; lower hands over a clone of it.
public object FfiConverterTypeBackupRecoveryKey : FfiConverter<BackupRecoveryKey, Long> {
    override fun lower(value: BackupRecoveryKey): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): BackupRecoveryKey {
        return BackupRecoveryKey(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): BackupRecoveryKey {
        return lift(buf.getLong())
    }

    /**
     * Eight bytes, the size of the Long handle.
     */
    override fun allocationSize(value: BackupRecoveryKey) = 8UL

    override fun write(value: BackupRecoveryKey, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
