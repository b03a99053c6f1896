/*
 * Encodes IdentityStatusChange as its userId string followed by its changedTo identity state,
 * using the string and identity-state converters for each part; read, write and allocationSize
 * must all follow that same field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_crypto.FfiConverterTypeIdentityState

object FfiConverterTypeIdentityStatusChange: FfiConverterRustBuffer<IdentityStatusChange> {
    override fun read(buf: ByteBuffer): IdentityStatusChange {
        return IdentityStatusChange(
            FfiConverterString.read(buf),
            FfiConverterTypeIdentityState.read(buf),
        )
    }

    /**
     * Size is the sum of both fields' encoded sizes.
     */
    override fun allocationSize(value: IdentityStatusChange) = (
            FfiConverterString.allocationSize(value.userId) +
                    FfiConverterTypeIdentityState.allocationSize(value.changedTo)
            )

    override fun write(value: IdentityStatusChange, buf: ByteBuffer) {
        FfiConverterString.write(value.userId, buf)
        FfiConverterTypeIdentityState.write(value.changedTo, buf)
    }
}
