/*
 * Serializes a BeaconInfo to and from a byte buffer as its three fields in a fixed order: geoUri,
 * ts_s, then the optional description, each handed to the matching field converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeBeaconInfo: FfiConverterRustBuffer<BeaconInfo> {
    override fun read(buf: ByteBuffer): BeaconInfo {
        return BeaconInfo(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: BeaconInfo) = (
            FfiConverterString.allocationSize(value.geoUri)
            + FfiConverterULong.allocationSize(value.ts_s)
            + FfiConverterOptionalString.allocationSize(value.description)
    )

    /**
     * The write order must mirror read, or decoding shifts every field.
     */
    override fun write(value: BeaconInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.geoUri, buf)
        FfiConverterULong.write(value.ts_s, buf)
        FfiConverterOptionalString.write(value.description, buf)
    }
}
