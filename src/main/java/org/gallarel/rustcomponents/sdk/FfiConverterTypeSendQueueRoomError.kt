/*
 * Encodes SendQueueRoomError as a plain record with no tag: the message string, then the
 * isRecoverable boolean, with allocationSize adding their sizes so write's buffer can be reserved
 * beforehand.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSendQueueRoomError: FfiConverterRustBuffer<SendQueueRoomError> {
    override fun read(buf: ByteBuffer): SendQueueRoomError {
        return SendQueueRoomError(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: SendQueueRoomError) = (
            FfiConverterString.allocationSize(value.`message`)
            + FfiConverterBoolean.allocationSize(value.`isRecoverable`)
    )

    override fun write(value: SendQueueRoomError, buf: ByteBuffer) {
        FfiConverterString.write(value.`message`, buf)
        FfiConverterBoolean.write(value.`isRecoverable`, buf)
    }
}
