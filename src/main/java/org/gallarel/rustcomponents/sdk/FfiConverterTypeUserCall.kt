/*
 * Encodes and decodes a UserCall as its single optional callJoinedTs field, handing every step to
 * FfiConverterOptionalULong so reading, sizing and writing stay consistent.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserCall : FfiConverterRustBuffer<UserCall> {
    override fun read(buf: ByteBuffer): UserCall {
        return UserCall(
            FfiConverterOptionalULong.read(buf),
        )
    }

    override fun allocationSize(value: UserCall) = (
        FfiConverterOptionalULong.allocationSize(value.callJoinedTs)
    )

    override fun write(value: UserCall, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.callJoinedTs, buf)
    }
}
