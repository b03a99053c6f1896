/*
 * Encodes EnableRecoveryProgress as a 4-byte tag followed by any payload. Starting, CreatingBackup
 * and CreatingRecoveryKey are tags 1 to 3 and carry nothing. BackingUp (tag 4) carries two
 * unsigned ints, and Done (tag 5) carries the recovery key string. read, write and allocationSize
 * share this tag numbering.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEnableRecoveryProgress : FfiConverterRustBuffer<EnableRecoveryProgress>{
    override fun read(buf: ByteBuffer): EnableRecoveryProgress {
        return when(buf.getInt()) {
            1 -> EnableRecoveryProgress.Starting
            2 -> EnableRecoveryProgress.CreatingBackup
            3 -> EnableRecoveryProgress.CreatingRecoveryKey
            // BackingUp reads backedUpCount before totalCount, which matches write; swapping them
            // would report the progress inverted.
            4 -> EnableRecoveryProgress.BackingUp(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                )
            5 -> EnableRecoveryProgress.Done(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The three payload-free states need only the 4-byte tag.
     */
    override fun allocationSize(value: EnableRecoveryProgress) = when(value) {
        is EnableRecoveryProgress.Starting -> 4UL
        is EnableRecoveryProgress.CreatingBackup -> 4UL
        is EnableRecoveryProgress.CreatingRecoveryKey -> 4UL
        is EnableRecoveryProgress.BackingUp -> (
            4UL
            + FfiConverterUInt.allocationSize(value.`backedUpCount`)
            + FfiConverterUInt.allocationSize(value.`totalCount`)
        )
        is EnableRecoveryProgress.Done -> (
            4UL
            + FfiConverterString.allocationSize(value.`recoveryKey`)
        )
    }

    /**
     * Each branch writes its tag first so that read can pick the variant before it consumes any
     * payload.
     */
    override fun write(value: EnableRecoveryProgress, buf: ByteBuffer) {
        when(value) {
            is EnableRecoveryProgress.Starting -> {
                buf.putInt(1)
                Unit
            }
            is EnableRecoveryProgress.CreatingBackup -> {
                buf.putInt(2)
                Unit
            }
            is EnableRecoveryProgress.CreatingRecoveryKey -> {
                buf.putInt(3)
                Unit
            }
            is EnableRecoveryProgress.BackingUp -> {
                buf.putInt(4)
                FfiConverterUInt.write(value.`backedUpCount`, buf)
                FfiConverterUInt.write(value.`totalCount`, buf)
                Unit
            }
            is EnableRecoveryProgress.Done -> {
                // Done carries the recovery key as a plain string after tag 5.
                buf.putInt(5)
                FfiConverterString.write(value.`recoveryKey`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
