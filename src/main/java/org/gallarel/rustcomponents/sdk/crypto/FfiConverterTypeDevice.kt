/*
 * Converts a Device record to and from a flat byte buffer by handing each of its ten fields, in
 * one fixed sequence, to the converter for that field's type. read takes fields from the buffer's
 * current position, write appends them in the same sequence, and allocationSize adds up what each
 * field needs, so one write fits in a buffer of that size. All three methods must list the fields
 * in the same order, because nothing in the byte stream marks where one field ends.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

object FfiConverterTypeDevice: FfiConverterRustBuffer<Device> {
    override fun read(buf: ByteBuffer): Device {
        // Each nested read advances the buffer position, and Kotlin evaluates these named
        // arguments top to bottom, so this list fixes the order in which bytes are consumed.
        return Device(
            userId = FfiConverterString.read(buf),
            deviceId = FfiConverterString.read(buf),
            keys = FfiConverterMapStringString.read(buf),
            algorithms = FfiConverterSequenceString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            isBlocked = FfiConverterBoolean.read(buf),
            locallyTrusted = FfiConverterBoolean.read(buf),
            crossSigningTrusted = FfiConverterBoolean.read(buf),
            firstTimeSeenTs = FfiConverterULong.read(buf),
            dehydrated = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: Device): ULong {
                // The total is a per-field sum, so a new field has to be added here as well as in
                // read and write.
                return (FfiConverterString.allocationSize(value.userId) +
                FfiConverterString.allocationSize(value.deviceId) +
                FfiConverterMapStringString.allocationSize(value.keys) +
                FfiConverterSequenceString.allocationSize(value.algorithms) +
                FfiConverterOptionalString.allocationSize(value.displayName) +
                FfiConverterBoolean.allocationSize(value.isBlocked) +
                FfiConverterBoolean.allocationSize(value.locallyTrusted) +
                FfiConverterBoolean.allocationSize(value.crossSigningTrusted) +
                FfiConverterULong.allocationSize(value.firstTimeSeenTs) +
                FfiConverterBoolean.allocationSize(value.dehydrated))
    }

    override fun write(value: Device, buf: ByteBuffer) {
                FfiConverterString.write(value.userId, buf)
                FfiConverterString.write(value.deviceId, buf)
                FfiConverterMapStringString.write(value.keys, buf)
                FfiConverterSequenceString.write(value.algorithms, buf)
                FfiConverterOptionalString.write(value.displayName, buf)
                FfiConverterBoolean.write(value.isBlocked, buf)
                FfiConverterBoolean.write(value.locallyTrusted, buf)
                FfiConverterBoolean.write(value.crossSigningTrusted, buf)
                FfiConverterULong.write(value.firstTimeSeenTs, buf)
                FfiConverterBoolean.write(value.dehydrated, buf)
    }
}
