/*
 * Encodes a KeyRequestPair as its optional cancellation request followed by the key request,
 * handing each to a Request converter; read, write and allocationSize all keep that order.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

object FfiConverterTypeKeyRequestPair: FfiConverterRustBuffer<KeyRequestPair> {
    override fun read(buf: ByteBuffer): KeyRequestPair {
        return KeyRequestPair(
            cancellation = FfiConverterOptionalTypeRequest.read(buf),
            keyRequest = FfiConverterTypeRequest.read(buf),
        )
    }

    override fun allocationSize(value: KeyRequestPair): ULong {
                return (FfiConverterOptionalTypeRequest.allocationSize(value.cancellation) +
                FfiConverterTypeRequest.allocationSize(value.keyRequest))
    }

    override fun write(value: KeyRequestPair, buf: ByteBuffer) {
                // cancellation comes first because read expects it first.
                FfiConverterOptionalTypeRequest.write(value.cancellation, buf)
                FfiConverterTypeRequest.write(value.keyRequest, buf)
    }
}
