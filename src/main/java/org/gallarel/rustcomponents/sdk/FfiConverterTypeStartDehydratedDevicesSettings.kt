/*
 * Serializes StartDehydratedDevicesSettings as three booleans in the order createNewKey,
 * rehydrate, onlyIfKeyCached, using FfiConverterBoolean for every read, size and write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeStartDehydratedDevicesSettings: FfiConverterRustBuffer<StartDehydratedDevicesSettings> {
    override fun read(buf: ByteBuffer): StartDehydratedDevicesSettings {
        // Values are positional and passed to the constructor in write order; since all three
        // share one layout, a reorder on either side would swap flags rather than fail to parse.
        return StartDehydratedDevicesSettings(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: StartDehydratedDevicesSettings) = (
            FfiConverterBoolean.allocationSize(value.`createNewKey`)
                + FfiConverterBoolean.allocationSize(value.`rehydrate`)
                + FfiConverterBoolean.allocationSize(value.`onlyIfKeyCached`)
    )

    override fun write(value: StartDehydratedDevicesSettings, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`createNewKey`, buf)
        FfiConverterBoolean.write(value.`rehydrate`, buf)
        FfiConverterBoolean.write(value.`onlyIfKeyCached`, buf)
    }
}
