/*
 * Converts a RoomSubscription to and from a ByteBuffer by passing each field, one after another,
 * to that field's own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSubscription: FfiConverterRustBuffer<RoomSubscription> {
    override fun read(buf: ByteBuffer): RoomSubscription {
        return RoomSubscription(
            FfiConverterOptionalSequenceTypeRequiredState.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * Adds up the byte counts of the three fields, so a buffer can be sized before write fills it.
     */
    override fun allocationSize(value: RoomSubscription) = (
            FfiConverterOptionalSequenceTypeRequiredState.allocationSize(value.`requiredState`) +
            FfiConverterUInt.allocationSize(value.`timelineLimit`) +
            FfiConverterOptionalBoolean.allocationSize(value.`includeHeroes`)
    )

    /**
     * The field order must match read exactly, because the buffer holds only the values in
     * sequence and no field names.
     */
    override fun write(value: RoomSubscription, buf: ByteBuffer) {
            FfiConverterOptionalSequenceTypeRequiredState.write(value.`requiredState`, buf)
            FfiConverterUInt.write(value.`timelineLimit`, buf)
            FfiConverterOptionalBoolean.write(value.`includeHeroes`, buf)
    }
}
