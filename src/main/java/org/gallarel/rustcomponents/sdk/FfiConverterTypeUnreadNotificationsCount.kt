/*
 * Passes UnreadNotificationsCount across as a Long handle rather than by its fields: lower hands
 * over the value from uniffiCloneHandle, lift wraps a handle in a new object, and read and write
 * move that handle as 8 bytes, matching allocationSize.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUnreadNotificationsCount: FfiConverter<UnreadNotificationsCount, Long> {
    override fun lower(value: UnreadNotificationsCount): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): UnreadNotificationsCount {
        return UnreadNotificationsCount(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): UnreadNotificationsCount {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: UnreadNotificationsCount) = 8UL

    override fun write(value: UnreadNotificationsCount, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
