/*
 * Encodes SessionVerificationRequestDetails into a RustBuffer as a nested UserProfile, two
 * strings, an optional display name and an unsigned 64-bit timestamp. The three methods walk the
 * fields in that same order. The buffer is a plain byte sequence with no field tags, so read
 * relies on each converter consuming exactly what write produced.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSessionVerificationRequestDetails : FfiConverterRustBuffer<SessionVerificationRequestDetails> {
    override fun read(buf: ByteBuffer): SessionVerificationRequestDetails =
        SessionVerificationRequestDetails(
            senderProfile = FfiConverterTypeUserProfile.read(buf),
            flowId = FfiConverterString.read(buf),
            deviceId = FfiConverterString.read(buf),
            deviceDisplayName = FfiConverterOptionalString.read(buf),
            firstSeenTimestamp = FfiConverterULong.read(buf),
        )

    override fun allocationSize(value: SessionVerificationRequestDetails) =
        (
            FfiConverterTypeUserProfile.allocationSize(value.senderProfile) +
                FfiConverterString.allocationSize(value.flowId) +
                FfiConverterString.allocationSize(value.deviceId) +
                FfiConverterOptionalString.allocationSize(value.deviceDisplayName) +
                FfiConverterULong.allocationSize(value.firstSeenTimestamp)
        )

    override fun write(
        value: SessionVerificationRequestDetails,
        buf: ByteBuffer,
    ) {
        FfiConverterTypeUserProfile.write(value.senderProfile, buf)
        FfiConverterString.write(value.flowId, buf)
        FfiConverterString.write(value.deviceId, buf)
        FfiConverterOptionalString.write(value.deviceDisplayName, buf)
        // An unsigned 64-bit value, written last to match its place at the end of read.
        FfiConverterULong.write(value.firstSeenTimestamp, buf)
    }
}
