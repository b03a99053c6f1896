/*
 * Carries a List of BeaconInfo as a count followed by each beacon's bytes via
 * FfiConverterTypeBeaconInfo; the reported size is 4 bytes for the count plus every item's size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeBeaconInfo: FfiConverterRustBuffer<List<BeaconInfo>> {
    override fun read(buf: ByteBuffer): List<BeaconInfo> {
        val len = buf.getInt()
        return List<BeaconInfo>(len) {
            FfiConverterTypeBeaconInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<BeaconInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeBeaconInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<BeaconInfo>, buf: ByteBuffer) {
        // Items follow the count in iteration order.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeBeaconInfo.write(it, buf)
        }
    }
}
