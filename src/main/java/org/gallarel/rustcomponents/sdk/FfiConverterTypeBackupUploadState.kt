/*
 * Encodes BackupUploadState as a 4-byte Int tag (1 Waiting, 2 Uploading, 3 Error, 4 Done), with
 * Uploading followed by its two UInt counts; read, allocationSize and write must agree on these
 * tags.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeBackupUploadState : FfiConverterRustBuffer<BackupUploadState>{
    override fun read(buf: ByteBuffer): BackupUploadState {
        // Any tag outside 1 to 4 throws RuntimeException.
        return when(buf.getInt()) {
            1 -> BackupUploadState.Waiting
            // The first UInt read is passed first to the constructor, matching write, which puts
            // backedUpCount before totalCount.
            2 -> BackupUploadState.Uploading(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                )
            3 -> BackupUploadState.Error
            4 -> BackupUploadState.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Tag-only cases take 4 bytes; Uploading adds its two UInt sizes to the 4-byte tag.
     */
    override fun allocationSize(value: BackupUploadState) = when(value) {
        is BackupUploadState.Waiting -> 4UL
        is BackupUploadState.Uploading -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`backedUpCount`)
            + FfiConverterUInt.allocationSize(value.`totalCount`)
        )
        is BackupUploadState.Error -> 4UL
        is BackupUploadState.Done -> 4UL
    }

    override fun write(value: BackupUploadState, buf: ByteBuffer) {
        // Each branch writes its tag first, so read can pick the case before reading any payload.
        when(value) {
            is BackupUploadState.Waiting -> {
                buf.putInt(1)
                Unit
            }
            is BackupUploadState.Uploading -> {
                buf.putInt(2)
                FfiConverterUInt.write(value.`backedUpCount`, buf)
                FfiConverterUInt.write(value.`totalCount`, buf)
                Unit
            }
            is BackupUploadState.Error -> {
                buf.putInt(3)
                Unit
            }
            is BackupUploadState.Done -> {
                buf.putInt(4)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
