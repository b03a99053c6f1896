package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapStringTypeBatchNotificationResult: FfiConverterRustBuffer<Map<String, BatchNotificationResult>> {
    override fun read(buf: ByteBuffer): Map<String, BatchNotificationResult> {
        val len = buf.getInt()
        return buildMap<String, BatchNotificationResult>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeBatchNotificationResult.read(buf)
                // A repeated key overwrites the earlier entry, so the map can end up with fewer
                // than len entries.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, BatchNotificationResult>): ULong {
        val spaceForMapSize = 4UL
        // Each entry is sized as key bytes plus value bytes; for example, two entries of 10 and 15
        // bytes give 4 + 25 = 29.
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeBatchNotificationResult.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, BatchNotificationResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeBatchNotificationResult.write(v, buf)
        }
    }
}
