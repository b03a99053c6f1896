/*
 * Serializes a DehydratedDeviceKey as its single inner byte array, with nothing added around it,
 * so the record's encoding and size are exactly those of that array.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDehydratedDeviceKey: FfiConverterRustBuffer<DehydratedDeviceKey> {
    override fun read(buf: ByteBuffer): DehydratedDeviceKey {
        return DehydratedDeviceKey(
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: DehydratedDeviceKey): ULong = (
        FfiConverterByteArray.allocationSize(value.inner)
    )
    override fun write(value: DehydratedDeviceKey, buf: ByteBuffer) {
            FfiConverterByteArray.write(value.inner, buf)
    }
}
