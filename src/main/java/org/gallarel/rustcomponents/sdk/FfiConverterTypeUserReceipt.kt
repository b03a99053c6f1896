/*
 * Serializes a UserReceipt as its eventId string followed by the Receipt encoded by
 * FfiConverterTypeReceipt. read, allocationSize and write walk these two fields in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserReceipt : FfiConverterRustBuffer<UserReceipt> {
    override fun read(buf: ByteBuffer): UserReceipt {
        return UserReceipt(
            FfiConverterString.read(buf),
            FfiConverterTypeReceipt.read(buf),
        )
    }

    override fun allocationSize(value: UserReceipt) = (
        FfiConverterString.allocationSize(value.eventId) +
            FfiConverterTypeReceipt.allocationSize(value.receipt)
    )

    /**
     * eventId must come before receipt to match read.
     */
    override fun write(value: UserReceipt, buf: ByteBuffer) {
        FfiConverterString.write(value.eventId, buf)
        FfiConverterTypeReceipt.write(value.receipt, buf)
    }
}
