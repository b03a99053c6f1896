package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeWidgetEventFilter: FfiConverterRustBuffer<WidgetEventFilter> {
    override fun read(buf: ByteBuffer): WidgetEventFilter {
        // The tag is a 4-byte Int from 1 to 5, the same numbers write() uses. Any other value,
        // including 0, throws instead of guessing a variant.
        return when(buf.getInt()) {
            1 -> WidgetEventFilter.MessageLikeWithType(
                FfiConverterString.read(buf),
            )
            2 -> WidgetEventFilter.RoomMessageWithMsgtype(
                FfiConverterString.read(buf),
            )
            3 -> WidgetEventFilter.StateWithType(
                FfiConverterString.read(buf),
            )
            // Two strings in fixed order, event type then state key, exactly as write() puts them.
            4 -> WidgetEventFilter.StateWithTypeAndStateKey(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            5 -> WidgetEventFilter.ToDevice(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each case is the 4-byte tag plus its strings. StateWithTypeAndStateKey is therefore 4 plus
     * the sizes of both strings.
     */
    override fun allocationSize(value: WidgetEventFilter) = when(value) {
        is WidgetEventFilter.MessageLikeWithType -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.eventType)
        )
        is WidgetEventFilter.RoomMessageWithMsgtype -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.msgtype)
        )
        is WidgetEventFilter.StateWithType -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.eventType)
        )
        is WidgetEventFilter.StateWithTypeAndStateKey -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.eventType)
            + FfiConverterString.allocationSize(value.stateKey)
        )
        is WidgetEventFilter.ToDevice -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.eventType)
        )
    }

    override fun write(value: WidgetEventFilter, buf: ByteBuffer) {
        // The when is used as an expression, through the let below, so the compiler rejects a
        // missing variant. A new variant cannot be skipped silently.
        when(value) {
            is WidgetEventFilter.MessageLikeWithType -> {
                buf.putInt(1)
                FfiConverterString.write(value.eventType, buf)
                Unit
            }
            is WidgetEventFilter.RoomMessageWithMsgtype -> {
                buf.putInt(2)
                FfiConverterString.write(value.msgtype, buf)
                Unit
            }
            is WidgetEventFilter.StateWithType -> {
                buf.putInt(3)
                FfiConverterString.write(value.eventType, buf)
                Unit
            }
            is WidgetEventFilter.StateWithTypeAndStateKey -> {
                // This tag and field order must stay in step with read() and allocationSize().
                buf.putInt(4)
                FfiConverterString.write(value.eventType, buf)
                FfiConverterString.write(value.stateKey, buf)
                Unit
            }
            is WidgetEventFilter.ToDevice -> {
                buf.putInt(5)
                FfiConverterString.write(value.eventType, buf)
                Unit
            }
        }.let { /* this is the "when" expression */ }
    }
}
