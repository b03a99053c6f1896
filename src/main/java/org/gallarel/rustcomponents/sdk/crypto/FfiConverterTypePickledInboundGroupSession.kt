/*
 * Encodes PickledInboundGroupSession as pickle, senderKey, roomId, then backedUp; it is the
 * element type of MigrationData.inboundGroupSessions.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypePickledInboundGroupSession : FfiConverterRustBuffer<PickledInboundGroupSession> {
    /**
     * The fields are read positionally, in the order write emits them; the stream has no names to
     * catch a swap.
     */
    override fun read(buf: ByteBuffer): PickledInboundGroupSession {
        return PickledInboundGroupSession(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * An upper bound on what write uses: for a roomId of 20 chars that part alone is 4 + 60 = 64.
     */
    override fun allocationSize(value: PickledInboundGroupSession) = (
            FfiConverterString.allocationSize(value.`pickle`) +
            FfiConverterString.allocationSize(value.`senderKey`) +
            FfiConverterString.allocationSize(value.`roomId`) +
            FfiConverterBoolean.allocationSize(value.`backedUp`)
    )

    override fun write(value: PickledInboundGroupSession, buf: ByteBuffer) {
        FfiConverterString.write(value.`pickle`, buf)
        FfiConverterString.write(value.`senderKey`, buf)
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterBoolean.write(value.`backedUp`, buf)
    }
}
