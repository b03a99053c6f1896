package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceService: FfiConverter<SpaceService, Long> {

    /**
     * Lowering sends the result of uniffiCloneHandle, not this instance's own handle.
     */
    override fun lower(value: SpaceService): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): SpaceService {
        // lift wraps the given handle in a new SpaceService and takes no clone of its own.
        return SpaceService(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SpaceService {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SpaceService) = 8UL

    override fun write(value: SpaceService, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
