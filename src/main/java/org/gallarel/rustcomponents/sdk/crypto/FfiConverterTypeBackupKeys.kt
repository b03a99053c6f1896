package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An object crosses as its handle; lower hands over a clone of it.
public object FfiConverterTypeBackupKeys : FfiConverter<BackupKeys, Long> {
    override fun lower(value: BackupKeys): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): BackupKeys {
        return BackupKeys(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): BackupKeys {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: BackupKeys) = 8UL

    override fun write(value: BackupKeys, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
