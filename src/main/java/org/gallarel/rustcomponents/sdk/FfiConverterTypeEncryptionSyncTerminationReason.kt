/*
 * Converts EncryptionSyncTerminationReason to and from a byte buffer. Each value is a 4-byte
 * variant tag: 1 means Done, and 2 means Error followed by its string message. read,
 * allocationSize and write must agree on this layout, so a new variant needs a case in all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEncryptionSyncTerminationReason : FfiConverterRustBuffer<EncryptionSyncTerminationReason> {
    override fun read(buf: ByteBuffer): EncryptionSyncTerminationReason {
        // Any tag other than 1 or 2 means the bytes are not this type, so read throws instead of
        // guessing.
        return when (buf.getInt()) {
            1 -> EncryptionSyncTerminationReason.Done
            2 -> EncryptionSyncTerminationReason.Error(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: EncryptionSyncTerminationReason): ULong {
        return when (value) {
            is EncryptionSyncTerminationReason.Done -> 4UL
            is EncryptionSyncTerminationReason.Error -> 4UL + FfiConverterString.allocationSize(value.msg)
        }
    }

    override fun write(value: EncryptionSyncTerminationReason, buf: ByteBuffer) {
        when (value) {
            is EncryptionSyncTerminationReason.Done -> buf.putInt(1)
            is EncryptionSyncTerminationReason.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
