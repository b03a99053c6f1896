/*
 * Encodes PusherKind as a 4-byte tag: 1 for Http, followed by its url string, and 2 for Email,
 * with no payload. read, allocationSize and write share these numbers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePusherKind : FfiConverterRustBuffer<PusherKind>{
    override fun read(buf: ByteBuffer): PusherKind {
        // Any other tag throws once the four tag bytes are read.
        return when(buf.getInt()) {
            1 -> PusherKind.Http(
                FfiConverterString.read(buf),
                )
            2 -> PusherKind.Email
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Email costs 4 bytes. Http costs 4 plus the size of url.
     */
    override fun allocationSize(value: PusherKind) = when(value) {
        is PusherKind.Http -> (
            4UL
            + FfiConverterString.allocationSize(value.`url`)
        )
        is PusherKind.Email -> 4UL
    }

    override fun write(value: PusherKind, buf: ByteBuffer) {
        when(value) {
            is PusherKind.Http -> {
                buf.putInt(1)
                FfiConverterString.write(value.`url`, buf)
                Unit
            }
            is PusherKind.Email -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
