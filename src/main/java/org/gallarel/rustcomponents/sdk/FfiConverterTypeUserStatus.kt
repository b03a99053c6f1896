/*
 * Serializes a UserStatus as two strings, emoji then text. Both have the same type, so swapping
 * their order in read or write would not fail but would silently exchange the values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserStatus : FfiConverterRustBuffer<UserStatus> {
    override fun read(buf: ByteBuffer): UserStatus {
        return UserStatus(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UserStatus) = (
        FfiConverterString.allocationSize(value.emoji) +
            FfiConverterString.allocationSize(value.text)
    )

    override fun write(value: UserStatus, buf: ByteBuffer) {
        FfiConverterString.write(value.emoji, buf)
        FfiConverterString.write(value.text, buf)
    }
}
