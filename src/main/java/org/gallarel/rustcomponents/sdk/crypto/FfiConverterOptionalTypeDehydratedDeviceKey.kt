/*
 * Converts a nullable DehydratedDeviceKey, the form in which
 * DehydratedDevices.getDehydratedDeviceKey lifts its result, with
 * FfiConverterTypeDehydratedDeviceKey handling the key.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// A presence byte, 0 for null or 1, then the value.
internal object FfiConverterOptionalTypeDehydratedDeviceKey : FfiConverterRustBuffer<DehydratedDeviceKey?> {
    override fun read(buf: ByteBuffer): DehydratedDeviceKey? {
        // A zero byte gives null; any other byte value means key bytes follow.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDehydratedDeviceKey.read(buf)
    }

    override fun allocationSize(value: DehydratedDeviceKey?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present key costs one flag byte more than its own size.
            return 1UL + FfiConverterTypeDehydratedDeviceKey.allocationSize(value)
        }
    }

    override fun write(value: DehydratedDeviceKey?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDehydratedDeviceKey.write(value, buf)
        }
    }
}
