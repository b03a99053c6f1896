package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Object handles cross the boundary as raw pointers, so read, write and allocationSize
 * must all agree on exactly 8 bytes.
 */
public object FfiConverterTypeInReplyToDetails: FfiConverter<InReplyToDetails, Pointer> {
    override fun lower(value: InReplyToDetails): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): InReplyToDetails {
        return InReplyToDetails(value)
    }

    override fun read(buf: ByteBuffer): InReplyToDetails {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: InReplyToDetails) = 8UL

    override fun write(value: InReplyToDetails, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
