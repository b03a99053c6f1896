/*
 * IgnoredUser has no fields here, so it takes zero bytes: read builds a new instance without
 * consuming the buffer, and write puts nothing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeIgnoredUser: FfiConverterRustBuffer<IgnoredUser> {
    override fun read(buf: ByteBuffer): IgnoredUser {
        return IgnoredUser(
        )
    }

    override fun allocationSize(value: IgnoredUser) = (
            0UL
            )

    override fun write(value: IgnoredUser, buf: ByteBuffer) {
    }
}
