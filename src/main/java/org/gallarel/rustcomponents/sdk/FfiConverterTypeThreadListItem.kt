/*
 * Converts ThreadListItem records through a ByteBuffer as a root event, then an optional latest
 * event, then a reply count, each through its own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeThreadListItem: FfiConverterRustBuffer<ThreadListItem> {
    override fun read(buf: ByteBuffer): ThreadListItem {
        return ThreadListItem(
            FfiConverterTypeThreadListItemEvent.read(buf),
            FfiConverterOptionalTypeThreadListItemEvent.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: ThreadListItem) = (
            FfiConverterTypeThreadListItemEvent.allocationSize(value.`rootEvent`) +
            FfiConverterOptionalTypeThreadListItemEvent.allocationSize(value.`latestEvent`) +
            FfiConverterUInt.allocationSize(value.`numReplies`)
    )

    /**
     * The write order must mirror the positional arguments in read: rootEvent, latestEvent, then
     * numReplies. Any mismatch shifts every following field.
     */
    override fun write(value: ThreadListItem, buf: ByteBuffer) {
            FfiConverterTypeThreadListItemEvent.write(value.`rootEvent`, buf)
            FfiConverterOptionalTypeThreadListItemEvent.write(value.`latestEvent`, buf)
            FfiConverterUInt.write(value.`numReplies`, buf)
    }
}
