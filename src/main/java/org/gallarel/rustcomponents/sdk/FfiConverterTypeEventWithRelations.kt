/*
 * Encodes EventWithRelations as the main event followed by its sequence of related events, each
 * handled by its own converter, with read, allocationSize and write all keeping that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEventWithRelations : FfiConverterRustBuffer<EventWithRelations> {
    override fun read(buf: ByteBuffer): EventWithRelations {
        // The event is read before relatedEvents because write puts them in the buffer in that
        // order.
        return EventWithRelations(
            FfiConverterTypeTimelineEvent.read(buf),
            FfiConverterSequenceTypeTimelineEvent.read(buf),
        )
    }

    override fun allocationSize(value: EventWithRelations) =
        (
            FfiConverterTypeTimelineEvent.allocationSize(value.event) +
                FfiConverterSequenceTypeTimelineEvent.allocationSize(value.relatedEvents)
            )

    override fun write(value: EventWithRelations, buf: ByteBuffer) {
        FfiConverterTypeTimelineEvent.write(value.event, buf)
        FfiConverterSequenceTypeTimelineEvent.write(value.relatedEvents, buf)
    }
}
