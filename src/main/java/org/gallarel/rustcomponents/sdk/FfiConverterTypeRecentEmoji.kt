/*
 * Encodes a RecentEmoji record into a byte buffer and decodes it back: the emoji string first,
 * then the count as a ULong. allocationSize sums both parts so a buffer can be sized before write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRecentEmoji: FfiConverterRustBuffer<RecentEmoji> {
    override fun read(buf: ByteBuffer): RecentEmoji {
        return RecentEmoji(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: RecentEmoji) = (
            FfiConverterString.allocationSize(value.`emoji`)
            + FfiConverterULong.allocationSize(value.`count`)
    )

    override fun write(value: RecentEmoji, buf: ByteBuffer) {
        FfiConverterString.write(value.`emoji`, buf)
        FfiConverterULong.write(value.`count`, buf)
    }
}
