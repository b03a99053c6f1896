/*
 * Converts StickyEventsUpdate, a two-variant sealed type, using an int tag of 1 for Reset or 2 for
 * Changes. After the tag come one or three sequences built by the StickyEvent and
 * StickyEventRemoval sequence converters. Reset carries a full list of events, while Changes
 * carries added, updated and removed lists in that fixed order. All three methods must agree on
 * tags and list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStickyEventsUpdate : FfiConverterRustBuffer<StickyEventsUpdate> {
    override fun read(buf: ByteBuffer): StickyEventsUpdate =
        when (buf.getInt()) {
            // Tag 1 carries a single StickyEvent sequence.
            1 -> StickyEventsUpdate.Reset(
                events =
                    FfiConverterSequenceTypeStickyEvent.read(
                        buf,
                    ),
            )
            // Tag 2 carries three sequences read in order: added, updated, then removed. Only the
            // last one holds StickyEventRemoval entries.
            2 -> StickyEventsUpdate.Changes(
                added = FfiConverterSequenceTypeStickyEvent.read(buf),
                updated = FfiConverterSequenceTypeStickyEvent.read(buf),
                removed = FfiConverterSequenceTypeStickyEventRemoval.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * The size is 4 bytes for the tag plus the encoded size of each sequence in the variant.
     */
    override fun allocationSize(value: StickyEventsUpdate) =
        when (value) {
            is StickyEventsUpdate.Reset -> {
                (
                    4UL +
                        FfiConverterSequenceTypeStickyEvent.allocationSize(value.events)
                )
            }
            is StickyEventsUpdate.Changes -> {
                (
                    4UL +
                        FfiConverterSequenceTypeStickyEvent.allocationSize(value.added) +
                        FfiConverterSequenceTypeStickyEvent.allocationSize(value.updated) +
                        FfiConverterSequenceTypeStickyEventRemoval.allocationSize(value.removed)
                )
            }
        }

    override fun write(
        value: StickyEventsUpdate,
        buf: ByteBuffer,
    ) {
        when (value) {
            is StickyEventsUpdate.Reset -> {
                buf.putInt(1)
                FfiConverterSequenceTypeStickyEvent.write(value.events, buf)
                Unit
            }
            is StickyEventsUpdate.Changes -> {
                // The order added, updated, removed must mirror the read in the Changes branch.
                buf.putInt(2)
                FfiConverterSequenceTypeStickyEvent.write(value.added, buf)
                FfiConverterSequenceTypeStickyEvent.write(value.updated, buf)
                FfiConverterSequenceTypeStickyEventRemoval.write(value.removed, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
