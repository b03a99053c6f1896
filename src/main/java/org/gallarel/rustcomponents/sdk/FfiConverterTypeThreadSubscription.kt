/*
 * Encodes a ThreadSubscription as just its automatic flag, so read, write and allocationSize each
 * defer to the Boolean converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeThreadSubscription: FfiConverterRustBuffer<ThreadSubscription> {
    override fun read(buf: ByteBuffer): ThreadSubscription {
        return ThreadSubscription(
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Equals the Boolean's encoded size, since automatic is the only field.
     */
    override fun allocationSize(value: ThreadSubscription) = (
            FfiConverterBoolean.allocationSize(value.automatic)
            )

    override fun write(value: ThreadSubscription, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.automatic, buf)
    }
}
