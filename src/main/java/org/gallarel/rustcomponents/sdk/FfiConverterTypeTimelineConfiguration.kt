/*
 * Encodes TimelineConfiguration as six fields in a fixed order: the focus and filter enums, an
 * optional id prefix, the date-divider mode and two booleans. Each field goes through its own
 * converter, so the focus and filter bytes carry their own variant tags and payloads.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTimelineConfiguration: FfiConverterRustBuffer<TimelineConfiguration> {
    /**
     * The two Boolean reads at the end are told apart only by position. trackReadReceipts comes
     * before reportUtds in write, and swapping them would still decode without any error.
     */
    override fun read(buf: ByteBuffer): TimelineConfiguration {
        return TimelineConfiguration(
            FfiConverterTypeTimelineFocus.read(buf),
            FfiConverterTypeTimelineFilter.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeDateDividerMode.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: TimelineConfiguration) = (
            FfiConverterTypeTimelineFocus.allocationSize(value.`focus`)
            + FfiConverterTypeTimelineFilter.allocationSize(value.`filter`)
            + FfiConverterOptionalString.allocationSize(value.`internalIdPrefix`)
            + FfiConverterTypeDateDividerMode.allocationSize(value.`dateDividerMode`)
            + FfiConverterBoolean.allocationSize(value.`trackReadReceipts`)
            + FfiConverterBoolean.allocationSize(value.`reportUtds`)
    )

    override fun write(value: TimelineConfiguration, buf: ByteBuffer) {
        FfiConverterTypeTimelineFocus.write(value.`focus`, buf)
        FfiConverterTypeTimelineFilter.write(value.`filter`, buf)
        FfiConverterOptionalString.write(value.`internalIdPrefix`, buf)
        FfiConverterTypeDateDividerMode.write(value.`dateDividerMode`, buf)
        FfiConverterBoolean.write(value.`trackReadReceipts`, buf)
        FfiConverterBoolean.write(value.`reportUtds`, buf)
    }
}
