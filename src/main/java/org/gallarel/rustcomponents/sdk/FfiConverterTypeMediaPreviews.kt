/*
 * Stores a MediaPreviews constant as a 4-byte integer equal to its ordinal plus one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeMediaPreviews: FfiConverterRustBuffer<MediaPreviews> {
    override fun read(buf: ByteBuffer) = try {
        // Tag 1 gives the first constant. Tag 0, or any tag past the last constant, indexes out of
        // range and is rethrown as RuntimeException.
        MediaPreviews.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MediaPreviews) = 4UL

    override fun write(value: MediaPreviews, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
