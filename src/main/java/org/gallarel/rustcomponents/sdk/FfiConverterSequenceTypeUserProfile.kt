/*
 * Reads and writes a List<UserProfile> as an Int count plus each profile via
 * FfiConverterTypeUserProfile, in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeUserProfile: FfiConverterRustBuffer<List<UserProfile>> {
    override fun read(buf: ByteBuffer): List<UserProfile> {
        val len = buf.getInt()
        return List<UserProfile>(len) {
            FfiConverterTypeUserProfile.read(buf)
        }
    }

    override fun allocationSize(value: List<UserProfile>): ULong {
        val sizeForLength = 4UL
        // An empty list gives 4UL.
        val sizeForItems = value.map { FfiConverterTypeUserProfile.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UserProfile>, buf: ByteBuffer) {
        // The count precedes the profiles, matching read, which takes the count first.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeUserProfile.write(it, buf)
        }
    }
}
