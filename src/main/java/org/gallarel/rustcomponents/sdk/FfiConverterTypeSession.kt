/*
 * Encodes a Session record for the Rust side as seven fields in one fixed order, mixing required
 * strings, optional strings and a nested SlidingSyncVersion. read, allocationSize and write list
 * the fields in the same sequence. The buffer carries no field names, so reordering the fields in
 * just one of these methods would misplace every field after that point.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSession : FfiConverterRustBuffer<Session> {
    override fun read(buf: ByteBuffer): Session =
        Session(
            accessToken = FfiConverterString.read(buf),
            refreshToken = FfiConverterOptionalString.read(buf),
            userId = FfiConverterString.read(buf),
            deviceId = FfiConverterString.read(buf),
            homeserverUrl = FfiConverterString.read(buf),
            oauthData = FfiConverterOptionalString.read(buf),
            slidingSyncVersion = FfiConverterTypeSlidingSyncVersion.read(buf),
        )

    override fun allocationSize(value: Session) =
        (
            FfiConverterString.allocationSize(value.accessToken) +
                FfiConverterOptionalString.allocationSize(value.refreshToken) +
                FfiConverterString.allocationSize(value.userId) +
                FfiConverterString.allocationSize(value.deviceId) +
                FfiConverterString.allocationSize(value.homeserverUrl) +
                FfiConverterOptionalString.allocationSize(value.oauthData) +
                FfiConverterTypeSlidingSyncVersion.allocationSize(value.slidingSyncVersion)
        )

    override fun write(
        value: Session,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.accessToken, buf)
        // Optional, so it is encoded through FfiConverterOptionalString and can stand for null,
        // and oauthData is handled the same way.
        FfiConverterOptionalString.write(value.refreshToken, buf)
        FfiConverterString.write(value.userId, buf)
        FfiConverterString.write(value.deviceId, buf)
        FfiConverterString.write(value.homeserverUrl, buf)
        FfiConverterOptionalString.write(value.oauthData, buf)
        // Written last, so read must also take it last, after oauthData.
        FfiConverterTypeSlidingSyncVersion.write(value.slidingSyncVersion, buf)
    }
}
