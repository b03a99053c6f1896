/*
 * Encodes PickledAccount as userId, deviceId, pickle, then shared; MigrationData carries one of
 * these into migrate.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypePickledAccount : FfiConverterRustBuffer<PickledAccount> {
    /**
     * The arguments are positional, so they follow the write order; reordering either side swaps
     * fields with nothing in the stream to catch it.
     */
    override fun read(buf: ByteBuffer): PickledAccount {
        return PickledAccount(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Each string counts 4 plus three per char, so a userId of 10 chars reserves 34, before the
     * Boolean's share.
     */
    override fun allocationSize(value: PickledAccount) = (
            FfiConverterString.allocationSize(value.`userId`) +
            FfiConverterString.allocationSize(value.`deviceId`) +
            FfiConverterString.allocationSize(value.`pickle`) +
            FfiConverterBoolean.allocationSize(value.`shared`)
    )

    override fun write(value: PickledAccount, buf: ByteBuffer) {
        FfiConverterString.write(value.`userId`, buf)
        FfiConverterString.write(value.`deviceId`, buf)
        FfiConverterString.write(value.`pickle`, buf)
        FfiConverterBoolean.write(value.`shared`, buf)
    }
}
