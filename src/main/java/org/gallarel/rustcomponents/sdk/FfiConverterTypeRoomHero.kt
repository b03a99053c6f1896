/*
 * Converts RoomHero as its five fields written back to back, with no tag. The order is userId,
 * then displayName, avatarUrl, status and call, the last four through optional converters.
 * allocationSize sums the five field sizes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomHero: FfiConverterRustBuffer<RoomHero> {
    override fun read(buf: ByteBuffer): RoomHero {
        return RoomHero(
            userId = FfiConverterString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            avatarUrl = FfiConverterOptionalString.read(buf),
            status = FfiConverterOptionalTypeUserStatus.read(buf),
            call = FfiConverterOptionalTypeUserCall.read(buf),
        )
    }

    override fun allocationSize(value: RoomHero) = (
            FfiConverterString.allocationSize(value.userId) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterOptionalString.allocationSize(value.avatarUrl) +
            FfiConverterOptionalTypeUserStatus.allocationSize(value.status) +
            FfiConverterOptionalTypeUserCall.allocationSize(value.call) 
    )

    /**
     * Nothing marks where one field ends, so this order must match read exactly. Swapping two
     * calls, for example, would make displayName's bytes come back as avatarUrl.
     */
    override fun write(value: RoomHero, buf: ByteBuffer) {
        FfiConverterString.write(value.userId, buf)
        FfiConverterOptionalString.write(value.displayName, buf)
        FfiConverterOptionalString.write(value.avatarUrl, buf)
        FfiConverterOptionalTypeUserStatus.write(value.status, buf)
        FfiConverterOptionalTypeUserCall.write(value.call, buf)
    }
}
