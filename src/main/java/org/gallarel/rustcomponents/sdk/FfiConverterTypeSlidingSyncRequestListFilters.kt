/*
 * Encodes a SlidingSyncRequestListFilters record as its ten fields laid end to end in a byte
 * buffer, and decodes it back. Each field goes to the converter for its type: optional booleans,
 * string sequences and one optional string. The position of each field is the wire format. So
 * read, write and allocationSize must list the fields in the same order, or every later field is
 * misread.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSlidingSyncRequestListFilters : FfiConverterRustBuffer<SlidingSyncRequestListFilters> {
    /**
     * Decodes by position: each converter consumes only its own field's bytes and leaves buf at
     * the next field. The results fill the constructor parameters in declaration order.
     */
    override fun read(buf: ByteBuffer) =
        SlidingSyncRequestListFilters(
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )

    /**
     * Sums the encoded size of each field, so a buffer of this many bytes can hold exactly what
     * write emits for the same value.
     */
    override fun allocationSize(value: SlidingSyncRequestListFilters) =
        (FfiConverterOptionalBoolean.allocationSize(value.`isDm`) +
            FfiConverterSequenceString.allocationSize(value.`spaces`) +
            FfiConverterOptionalBoolean.allocationSize(value.`isEncrypted`) +
            FfiConverterOptionalBoolean.allocationSize(value.`isInvite`) +
            FfiConverterOptionalBoolean.allocationSize(value.`isTombstoned`) +
            FfiConverterSequenceString.allocationSize(value.`roomTypes`) +
            FfiConverterSequenceString.allocationSize(value.`notRoomTypes`) +
            FfiConverterOptionalString.allocationSize(value.`roomNameLike`) +
            FfiConverterSequenceString.allocationSize(value.`tags`) +
            FfiConverterSequenceString.allocationSize(value.`notTags`))

    /**
     * Emits fields in the order read consumes them. Swapping two lines here without doing the same
     * in read would shift every later field on decode.
     */
    override fun write(value: SlidingSyncRequestListFilters, buf: ByteBuffer) {
        FfiConverterOptionalBoolean.write(value.`isDm`, buf)
        FfiConverterSequenceString.write(value.`spaces`, buf)
        FfiConverterOptionalBoolean.write(value.`isEncrypted`, buf)
        FfiConverterOptionalBoolean.write(value.`isInvite`, buf)
        FfiConverterOptionalBoolean.write(value.`isTombstoned`, buf)
        FfiConverterSequenceString.write(value.`roomTypes`, buf)
        FfiConverterSequenceString.write(value.`notRoomTypes`, buf)
        FfiConverterOptionalString.write(value.`roomNameLike`, buf)
        FfiConverterSequenceString.write(value.`tags`, buf)
        FfiConverterSequenceString.write(value.`notTags`, buf)
    }
}
