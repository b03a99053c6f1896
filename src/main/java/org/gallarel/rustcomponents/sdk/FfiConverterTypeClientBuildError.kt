/*
 * Converts ClientBuildException values to and from a byte buffer, using a 4-byte Int tag from 1 to
 * 10 to select the variant. Reading takes the tag, then a string through FfiConverterString, and
 * wraps that string in the matching variant. Writing puts only the tag, and allocationSize reports
 * those 4 bytes for every variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeClientBuildError : FfiConverterRustBuffer<ClientBuildException> {
    override fun read(buf: ByteBuffer): ClientBuildException {
        // The numbers here must match those in write: for example, tag 3 yields ServerUnreachable,
        // and write maps ServerUnreachable back to 3. Any tag outside 1 to 10 reaches the else
        // branch and throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> ClientBuildException.InvalidServerName(FfiConverterString.read(buf))
            2 -> ClientBuildException.WellKnownLookupDisabled(FfiConverterString.read(buf))
            3 -> ClientBuildException.ServerUnreachable(FfiConverterString.read(buf))
            4 -> ClientBuildException.WellKnownLookupFailed(FfiConverterString.read(buf))
            5 -> ClientBuildException.WellKnownDeserializationException(FfiConverterString.read(buf))
            6 -> ClientBuildException.SlidingSync(FfiConverterString.read(buf))
            7 -> ClientBuildException.SlidingSyncVersion(FfiConverterString.read(buf))
            8 -> ClientBuildException.Sdk(FfiConverterString.read(buf))
            9 -> ClientBuildException.EventCache(FfiConverterString.read(buf))
            10 -> ClientBuildException.Generic(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: ClientBuildException): ULong {
        // The size is the same for every variant because write emits a single Int for each of
        // them.
        return 4u
    }

    override fun write(value: ClientBuildException, buf: ByteBuffer) {
        // Each variant puts its own distinct tag and adds nothing else to the buffer.
        when(value) {
            is ClientBuildException.InvalidServerName -> {
                buf.putInt(1)
            }
            is ClientBuildException.WellKnownLookupDisabled -> {
                buf.putInt(2)
            }
            is ClientBuildException.ServerUnreachable -> {
                buf.putInt(3)
            }
            is ClientBuildException.WellKnownLookupFailed -> {
                buf.putInt(4)
            }
            is ClientBuildException.WellKnownDeserializationException -> {
                buf.putInt(5)
            }
            is ClientBuildException.SlidingSync -> {
                buf.putInt(6)
            }
            is ClientBuildException.SlidingSyncVersion -> {
                buf.putInt(7)
            }
            is ClientBuildException.Sdk -> {
                buf.putInt(8)
            }
            is ClientBuildException.EventCache -> {
                buf.putInt(9)
            }
            is ClientBuildException.Generic -> {
                buf.putInt(10)
            }
        }
    }
}
