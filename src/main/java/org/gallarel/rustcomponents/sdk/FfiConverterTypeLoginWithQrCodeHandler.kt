/*
 * Passes LoginWithQrCodeHandler objects across the boundary as a Long handle, which always takes
 * exactly 8 bytes in a buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLoginWithQrCodeHandler: FfiConverter<LoginWithQrCodeHandler, Long> {
    override fun lower(value: LoginWithQrCodeHandler): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Wraps the incoming Long in a new LoginWithQrCodeHandler through the UniffiWithHandle
     * constructor.
     */
    override fun lift(value: Long): LoginWithQrCodeHandler {
        return LoginWithQrCodeHandler(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: LoginWithQrCodeHandler) = 8UL

    override fun write(value: LoginWithQrCodeHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
