/*
 * Encodes the two-variant NotificationProcessSetup as a 4-byte tag: 1 for MultipleProcesses and 2
 * for SingleProcess. SingleProcess is followed by its sync service, encoded by that type's
 * converter. read, allocationSize and write share these tag numbers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotificationProcessSetup : FfiConverterRustBuffer<NotificationProcessSetup>{
    override fun read(buf: ByteBuffer): NotificationProcessSetup {
        // Any tag other than 1 or 2 throws, after the four tag bytes have been consumed.
        return when(buf.getInt()) {
            1 -> NotificationProcessSetup.MultipleProcesses
            2 -> NotificationProcessSetup.SingleProcess(
                FfiConverterTypeSyncService.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * MultipleProcesses costs only its 4-byte tag. SingleProcess adds the size reported for
     * syncService.
     */
    override fun allocationSize(value: NotificationProcessSetup) = when(value) {
        is NotificationProcessSetup.MultipleProcesses -> 4UL
        is NotificationProcessSetup.SingleProcess -> (
            4UL
            + FfiConverterTypeSyncService.allocationSize(value.`syncService`)
        )
    }

    override fun write(value: NotificationProcessSetup, buf: ByteBuffer) {
        when(value) {
            is NotificationProcessSetup.MultipleProcesses -> {
                buf.putInt(1)
                Unit
            }
            is NotificationProcessSetup.SingleProcess -> {
                buf.putInt(2)
                FfiConverterTypeSyncService.write(value.`syncService`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
