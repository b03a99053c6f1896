/*
 * Serializes a UserProfile as five fields in a fixed order: userId, displayName, avatarUrl, status
 * and call. read, allocationSize and write must list them in the same order, because the buffer
 * carries no field names.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserProfile : FfiConverterRustBuffer<UserProfile> {
    override fun read(buf: ByteBuffer): UserProfile {
        return UserProfile(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeUserStatus.read(buf),
            FfiConverterOptionalTypeUserCall.read(buf),
        )
    }

    override fun allocationSize(value: UserProfile) = (
        FfiConverterString.allocationSize(value.userId) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterOptionalString.allocationSize(value.avatarUrl) +
            FfiConverterOptionalTypeUserStatus.allocationSize(value.status) +
            FfiConverterOptionalTypeUserCall.allocationSize(value.call)
    )

    /**
     * Writing in a different order from read would make read assign bytes to the wrong fields.
     * allocationSize sums the same five parts so that the buffer fits.
     */
    override fun write(value: UserProfile, buf: ByteBuffer) {
        FfiConverterString.write(value.userId, buf)
        FfiConverterOptionalString.write(value.displayName, buf)
        FfiConverterOptionalString.write(value.avatarUrl, buf)
        FfiConverterOptionalTypeUserStatus.write(value.status, buf)
        FfiConverterOptionalTypeUserCall.write(value.call, buf)
    }
}
