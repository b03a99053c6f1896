/*
 * Encodes PickledSession as pickle then senderKey; it is the element type of
 * MigrationData.sessions.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypePickledSession : FfiConverterRustBuffer<PickledSession> {
    override fun read(buf: ByteBuffer): PickledSession {
        return PickledSession(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * For example, a pickle of 3 chars and a senderKey of 2 reserve 13 + 10 = 23 bytes, while
     * write uses 7 + 6 = 13 if both are ASCII.
     */
    override fun allocationSize(value: PickledSession) = (
            FfiConverterString.allocationSize(value.`pickle`) +
            FfiConverterString.allocationSize(value.`senderKey`)
    )

    override fun write(value: PickledSession, buf: ByteBuffer) {
        FfiConverterString.write(value.`pickle`, buf)
        FfiConverterString.write(value.`senderKey`, buf)
    }
}
