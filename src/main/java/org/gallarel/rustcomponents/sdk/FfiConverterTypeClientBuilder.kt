/*
 * Converts a ClientBuilder to and from an 8-byte Long handle: lower clones the object's handle,
 * lift wraps a handle in a new ClientBuilder, and read and write pass that same Long through a
 * ByteBuffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeClientBuilder: FfiConverter<ClientBuilder, Long> {
    
    override fun lower(value: ClientBuilder): Long {
        return value.uniffiCloneHandle()
    }
    
    override fun lift(value: Long): ClientBuilder {
        return ClientBuilder(UniffiWithHandle, value)
    }

    
    override fun read(buf: ByteBuffer): ClientBuilder {
        // Handles are written as 8 bytes.
        return lift(buf.getLong())
    }

    
    override fun allocationSize(value: ClientBuilder) = 8UL
    
    override fun write(value: ClientBuilder, buf: ByteBuffer) {
        // Handles are written as 8 bytes.
        buf.putLong(lower(value))
    }
}
