/*
 * Encodes and decodes a list of GalleryItemInfo as an Int count followed by each item, delegating
 * every item to FfiConverterTypeGalleryItemInfo.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeGalleryItemInfo : FfiConverterRustBuffer<List<GalleryItemInfo>> {
    override fun read(buf: ByteBuffer): List<GalleryItemInfo> {
        val len = buf.getInt()
        return List<GalleryItemInfo>(len) {
            FfiConverterTypeGalleryItemInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<GalleryItemInfo>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeGalleryItemInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<GalleryItemInfo>, buf: ByteBuffer) {
        // The count goes first because read needs it before any item. The buffer must have room
        // for allocationSize bytes.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeGalleryItemInfo.write(it, buf)
        }
    }
}
