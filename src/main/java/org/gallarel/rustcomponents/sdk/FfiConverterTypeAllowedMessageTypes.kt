/*
 * Converts AllowedMessageTypes to and from a ByteBuffer as a 4-byte variant tag. For Only, the tag
 * is followed by its type list, which is encoded by
 * FfiConverterSequenceTypeRoomMessageEventMessageType. allocationSize counts exactly the bytes
 * that write emits, so the two must change together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeAllowedMessageTypes : FfiConverterRustBuffer<AllowedMessageTypes> {
    override fun read(buf: ByteBuffer): AllowedMessageTypes {
        // Variant tag: 1 = All, 2 = Only followed by the list of types
        return when (buf.getInt()) {
            1 -> AllowedMessageTypes.All
            2 -> AllowedMessageTypes.Only(
                FfiConverterSequenceTypeRoomMessageEventMessageType.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * All needs only the 4-byte tag, while Only adds the encoded size of its list on top of those
     * 4 bytes.
     */
    override fun allocationSize(value: AllowedMessageTypes) =
        when (value) {
            is AllowedMessageTypes.All -> 4UL
            is AllowedMessageTypes.Only -> 4UL + FfiConverterSequenceTypeRoomMessageEventMessageType.allocationSize(value.types)
        }

    /**
     * The tags written here must match the ones read expects, or decoding fails.
     */
    override fun write(value: AllowedMessageTypes, buf: ByteBuffer) {
        when (value) {
            is AllowedMessageTypes.All -> buf.putInt(1)
            is AllowedMessageTypes.Only -> {
                buf.putInt(2)
                FfiConverterSequenceTypeRoomMessageEventMessageType.write(value.types, buf)
            }
        }
    }
}
