/*
 * Moves an OutgoingVerificationRequest through a ByteBuffer as a four-byte tag, 1 for ToDevice and
 * 2 for InRoom, followed by that variant's string fields. Read switches on the tag to decide how
 * many strings to consume, and write emits the tag and the same strings in the same order.
 * AllocationSize counts the tag plus each string.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeOutgoingVerificationRequest : FfiConverterRustBuffer<OutgoingVerificationRequest> {
    override fun read(buf: ByteBuffer): OutgoingVerificationRequest {
        
            // An unknown tag throws, because without the variant the number of following strings
            // is unknown.
            return when(buf.getInt()) {
            1 -> OutgoingVerificationRequest.ToDevice(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            // InRoom reads four strings positionally: requestId, roomId, eventType, content, the
            // same order write uses.
            2 -> OutgoingVerificationRequest.InRoom(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * For example, an InRoom value costs 4 bytes of tag plus the sizes of its four strings, one
     * string more than a ToDevice value.
     */
    override fun allocationSize(value: OutgoingVerificationRequest) = when(value) {
        is OutgoingVerificationRequest.ToDevice -> {
            (
                4UL
                + FfiConverterString.allocationSize(value.requestId)
                + FfiConverterString.allocationSize(value.eventType)
                + FfiConverterString.allocationSize(value.body)
            )
        }
        is OutgoingVerificationRequest.InRoom -> {
            (
                4UL
                + FfiConverterString.allocationSize(value.requestId)
                + FfiConverterString.allocationSize(value.roomId)
                + FfiConverterString.allocationSize(value.eventType)
                + FfiConverterString.allocationSize(value.content)
            )
        }
    }

    override fun write(value: OutgoingVerificationRequest, buf: ByteBuffer) {
        when(value) {
            is OutgoingVerificationRequest.ToDevice -> {
                buf.putInt(1)
                FfiConverterString.write(value.requestId, buf)
                FfiConverterString.write(value.eventType, buf)
                FfiConverterString.write(value.body, buf)
            }
            is OutgoingVerificationRequest.InRoom -> {
                // roomId goes second, between requestId and eventType, and read relies on that
                // position.
                buf.putInt(2)
                FfiConverterString.write(value.requestId, buf)
                FfiConverterString.write(value.roomId, buf)
                FfiConverterString.write(value.eventType, buf)
                FfiConverterString.write(value.content, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is
                    exhaustive */ } 
        
    }
}
