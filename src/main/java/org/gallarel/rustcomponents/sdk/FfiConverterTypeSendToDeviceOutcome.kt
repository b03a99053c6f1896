/*
 * Serializes SendToDeviceOutcome as only its failures map, passing read, size and write to
 * FfiConverterMapStringSequenceString, so the record's encoding is exactly that map's encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSendToDeviceOutcome: FfiConverterRustBuffer<SendToDeviceOutcome> {
    override fun read(buf: ByteBuffer): SendToDeviceOutcome {
        return SendToDeviceOutcome(
            FfiConverterMapStringSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: SendToDeviceOutcome) = (
            FfiConverterMapStringSequenceString.allocationSize(value.`failures`)
    )

    override fun write(value: SendToDeviceOutcome, buf: ByteBuffer) {
        FfiConverterMapStringSequenceString.write(value.`failures`, buf)
    }
}
