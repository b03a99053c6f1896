/*
 * Encodes an EventOrTransactionId as a 4-byte tag that chooses between two variants, each carrying
 * a string: 1 for EventId and 2 for TransactionId. Both payloads are plain strings, so only the
 * tag tells read which kind of identifier follows.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEventOrTransactionId : FfiConverterRustBuffer<EventOrTransactionId>{
    override fun read(buf: ByteBuffer): EventOrTransactionId {
        // Any tag other than 1 or 2 throws, and the string is read only after a valid tag.
        return when(buf.getInt()) {
            1 -> EventOrTransactionId.EventId(
                FfiConverterString.read(buf),
                )
            2 -> EventOrTransactionId.TransactionId(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Either variant costs 4 bytes plus its one string.
     */
    override fun allocationSize(value: EventOrTransactionId) = when(value) {
        is EventOrTransactionId.EventId -> (
            4UL
            + FfiConverterString.allocationSize(value.`eventId`)
        )
        is EventOrTransactionId.TransactionId -> (
            4UL
            + FfiConverterString.allocationSize(value.`transactionId`)
        )
    }

    override fun write(value: EventOrTransactionId, buf: ByteBuffer) {
        when(value) {
            is EventOrTransactionId.EventId -> {
                buf.putInt(1)
                FfiConverterString.write(value.`eventId`, buf)
                Unit
            }
            is EventOrTransactionId.TransactionId -> {
                buf.putInt(2)
                FfiConverterString.write(value.`transactionId`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
