/*
 * Moves a PollData through a ByteBuffer as question, answers list, maxSelections and poll kind,
 * delegating each field to its own converter. The read, write and allocationSize methods rely on
 * identical field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePollData: FfiConverterRustBuffer<PollData> {
    override fun read(buf: ByteBuffer): PollData {
        // maxSelections comes back as a UByte, so its range is 0 to 255, and the poll kind is read
        // last, after it.
        return PollData(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterTypePollKind.read(buf),
        )
    }

    override fun allocationSize(value: PollData) = (
            FfiConverterString.allocationSize(value.`question`) +
            FfiConverterSequenceString.allocationSize(value.`answers`) +
            FfiConverterUByte.allocationSize(value.`maxSelections`) +
            FfiConverterTypePollKind.allocationSize(value.`pollKind`)
    )

    override fun write(value: PollData, buf: ByteBuffer) {
            FfiConverterString.write(value.`question`, buf)
            FfiConverterSequenceString.write(value.`answers`, buf)
            FfiConverterUByte.write(value.`maxSelections`, buf)
            FfiConverterTypePollKind.write(value.`pollKind`, buf)
    }
}
