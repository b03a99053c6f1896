/*
 * Serializes WidgetCapabilities to and from a byte buffer field by field. The two filter sequences
 * go through FfiConverterSequenceTypeWidgetEventFilter and each flag through FfiConverterBoolean.
 * The fields carry no tags, so read, allocationSize and write must all walk the same nine fields
 * in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetCapabilities: FfiConverterRustBuffer<WidgetCapabilities> {
    override fun read(buf: ByteBuffer): WidgetCapabilities {
        // Fields carry no tags, so this positional order must match write(): the read and send
        // sequences, then the seven booleans in declaration order.
        return WidgetCapabilities(
            FfiConverterSequenceTypeWidgetEventFilter.read(buf),
            FfiConverterSequenceTypeWidgetEventFilter.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums the size of each field so a caller can size the buffer before write(). It must cover
     * the same nine fields that write() emits, or the buffer ends up too small or too large.
     */
    override fun allocationSize(value: WidgetCapabilities) = (
            FfiConverterSequenceTypeWidgetEventFilter.allocationSize(value.read) +
            FfiConverterSequenceTypeWidgetEventFilter.allocationSize(value.send) +
            FfiConverterBoolean.allocationSize(value.requiresClient) +
            FfiConverterBoolean.allocationSize(value.updateDelayedEvent) +
            FfiConverterBoolean.allocationSize(value.sendDelayedEvent) +
            FfiConverterBoolean.allocationSize(value.downloadFiles) +
            FfiConverterBoolean.allocationSize(value.rtcTransports) +
            FfiConverterBoolean.allocationSize(value.rtcLivekitGetToken) +
            FfiConverterBoolean.allocationSize(value.rtcLivekitDelegateDelayedLeave)
    )

    override fun write(value: WidgetCapabilities, buf: ByteBuffer) {
            // The two sequences come first, read and then send. Swapping them here without also
            // changing read() would put the send filters into the read field.
            FfiConverterSequenceTypeWidgetEventFilter.write(value.read, buf)
            FfiConverterSequenceTypeWidgetEventFilter.write(value.send, buf)
            FfiConverterBoolean.write(value.requiresClient, buf)
            FfiConverterBoolean.write(value.updateDelayedEvent, buf)
            FfiConverterBoolean.write(value.sendDelayedEvent, buf)
            FfiConverterBoolean.write(value.downloadFiles, buf)
            FfiConverterBoolean.write(value.rtcTransports, buf)
            FfiConverterBoolean.write(value.rtcLivekitGetToken, buf)
            FfiConverterBoolean.write(value.rtcLivekitDelegateDelayedLeave, buf)
    }
}
