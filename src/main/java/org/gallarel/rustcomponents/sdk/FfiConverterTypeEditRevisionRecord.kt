/*
 * Serializes an EditRevisionRecord as eventId, sender, timestamp and an optional body, in that
 * order, with no tag or field names. read, allocationSize and write each handle the four fields in
 * the same sequence and pass each field to its own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEditRevisionRecord: FfiConverterRustBuffer<EditRevisionRecord> {
    override fun read(buf: ByteBuffer): EditRevisionRecord {
        return EditRevisionRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: EditRevisionRecord) = (
            FfiConverterString.allocationSize(value.`eventId`)
            + FfiConverterString.allocationSize(value.`sender`)
            + FfiConverterULong.allocationSize(value.`timestamp`)
            + FfiConverterOptionalString.allocationSize(value.`body`)
    )

    /**
     * Both strings are written before the ULong timestamp, and read expects exactly this order.
     */
    override fun write(value: EditRevisionRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterString.write(value.`sender`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
        FfiConverterOptionalString.write(value.`body`, buf)
    }
}
