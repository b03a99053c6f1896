package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTagName : FfiConverterRustBuffer<TagName>{
    override fun read(buf: ByteBuffer): TagName {
        // Variant tags are 1-based and must agree with write(). Any other tag throws, so a buffer
        // that is out of step is never silently misread.
        return when(buf.getInt()) {
            1 -> TagName.Favorite
            2 -> TagName.LowPriority
            3 -> TagName.ServerNotice
            4 -> TagName.User(
                FfiConverterTypeUserTagName.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs 4 bytes for its tag, and only User adds the size of its name.
     */
    override fun allocationSize(value: TagName) = when(value) {
        is TagName.Favorite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is TagName.LowPriority -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is TagName.ServerNotice -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is TagName.User -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL + FfiConverterTypeUserTagName.allocationSize(value.`name`)
            )
        }
    }

    override fun write(value: TagName, buf: ByteBuffer) {
        when(value) {
            is TagName.Favorite -> {
                buf.putInt(1)
                Unit
            }
            is TagName.LowPriority -> {
                buf.putInt(2)
                Unit
            }
            is TagName.ServerNotice -> {
                buf.putInt(3)
                Unit
            }
            is TagName.User -> {
                // The tag goes first, then the name, so read() knows to decode a UserTagName after
                // the Int. Only User carries data.
                buf.putInt(4)
                FfiConverterTypeUserTagName.write(value.`name`, buf)
                Unit
            }
        }
    }
}
