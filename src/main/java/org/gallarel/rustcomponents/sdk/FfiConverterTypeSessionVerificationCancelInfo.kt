/*
 * Serializes SessionVerificationCancelInfo as reason, cancelCode, then cancelledByUs, each through
 * its own field converter. allocationSize sums the three field sizes so a buffer can be sized
 * before write fills it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSessionVerificationCancelInfo: FfiConverterRustBuffer<SessionVerificationCancelInfo> {
    override fun read(buf: ByteBuffer): SessionVerificationCancelInfo {
        // Arguments are read in the order write emits them; swapping the two string reads would
        // silently swap reason and cancelCode.
        return SessionVerificationCancelInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: SessionVerificationCancelInfo) = (
            FfiConverterString.allocationSize(value.`reason`)
                + FfiConverterString.allocationSize(value.`cancelCode`)
                + FfiConverterBoolean.allocationSize(value.`cancelledByUs`)
    )

    override fun write(value: SessionVerificationCancelInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`reason`, buf)
        FfiConverterString.write(value.`cancelCode`, buf)
        FfiConverterBoolean.write(value.`cancelledByUs`, buf)
    }
}
