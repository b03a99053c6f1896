/*
 * Serializes a LiveLocationShare as its last location, live flag and user id, written back to back
 * with no tags or lengths between them. Read, allocationSize and write must all walk the fields in
 * this same order, or each field is decoded from the wrong bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLiveLocationShare: FfiConverterRustBuffer<LiveLocationShare> {
    override fun read(buf: ByteBuffer): LiveLocationShare {
        return LiveLocationShare(
            FfiConverterTypeLastLocation.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is just the sum of the three field sizes, with no header bytes of its own.
     */
    override fun allocationSize(value: LiveLocationShare) = (
            FfiConverterTypeLastLocation.allocationSize(value.lastLocation)
                    + FfiConverterBoolean.allocationSize(value.isLive)
                    + FfiConverterString.allocationSize(value.userId)
            )

    override fun write(value: LiveLocationShare, buf: ByteBuffer) {
        FfiConverterTypeLastLocation.write(value.lastLocation, buf)
        FfiConverterBoolean.write(value.isLive, buf)
        FfiConverterString.write(value.userId, buf)
    }
}
