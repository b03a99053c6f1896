/*
 * Converts DehydratedDeviceEvent values to and from the Rust buffer format: a 4-byte tag from 1 to
 * 9 names the variant, and the string and ULong converters encode that variant's fields after it.
 * Read dispatches on the tag and decodes the fields in a fixed order. AllocationSize adds the tag
 * to the field sizes so the buffer can be sized before writing, and write emits the same tag and
 * fields in the same order. The three when blocks must stay in step, because a variant's tag,
 * field order and size terms have to agree across all of them or each side will misread the
 * other's bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeDehydratedDeviceEvent : FfiConverterRustBuffer<DehydratedDeviceEvent> {
    override fun read(buf: ByteBuffer): DehydratedDeviceEvent {
        // The tag is consumed first, so each branch starts reading at the variant's first field; a
        // tag outside 1..9, such as 0, ends in a RuntimeException rather than a guessed variant.
        return when (buf.getInt()) {
            1 -> DehydratedDeviceEvent.Created(
                FfiConverterString.read(buf),
            )
            2 -> DehydratedDeviceEvent.Uploaded(
                FfiConverterString.read(buf),
            )
            // Deleted and KeyCached carry no fields, so nothing follows their tag and the
            // singleton object is returned as is.
            3 -> DehydratedDeviceEvent.Deleted
            4 -> DehydratedDeviceEvent.KeyCached
            5 -> DehydratedDeviceEvent.RehydrationStarted(
                FfiConverterString.read(buf),
            )
            // The first ULong becomes roomKeysImported and the second becomes toDeviceEvents,
            // which is the same order write uses.
            6 -> DehydratedDeviceEvent.RehydrationProgress(
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
            )
            7 -> DehydratedDeviceEvent.RehydrationCompleted(
                FfiConverterString.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
            )
            // RehydrationError and RotationError each carry one string, the error text, under tags
            // 8 and 9.
            8 -> DehydratedDeviceEvent.RehydrationError(
                FfiConverterString.read(buf),
            )
            9 -> DehydratedDeviceEvent.RotationError(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: DehydratedDeviceEvent): ULong {
        // Each size is 4 bytes for the tag plus each field's converter size, so Deleted and
        // KeyCached need only 4.
        return when (value) {
            is DehydratedDeviceEvent.Created -> {
                // Add extra 4bytes for Enum index
                4UL + FfiConverterString.allocationSize(value.deviceId)
            }
            is DehydratedDeviceEvent.Uploaded -> {
                // Add extra 4bytes for Enum index
                4UL + FfiConverterString.allocationSize(value.deviceId)
            }
            is DehydratedDeviceEvent.Deleted -> {
                // Add extra 4bytes for Enum index
                4UL
            }
            is DehydratedDeviceEvent.KeyCached -> {
                // Add extra 4bytes for Enum index
                4UL
            }
            is DehydratedDeviceEvent.RehydrationStarted -> {
                // Add extra 4bytes for Enum index
                4UL + FfiConverterString.allocationSize(value.deviceId)
            }
            is DehydratedDeviceEvent.RehydrationProgress -> {
                // Add extra 4bytes for Enum index
                4UL +
                    FfiConverterULong.allocationSize(value.roomKeysImported) +
                    FfiConverterULong.allocationSize(value.toDeviceEvents)
            }
            is DehydratedDeviceEvent.RehydrationCompleted -> {
                // Add extra 4bytes for Enum index
                4UL +
                    FfiConverterString.allocationSize(value.deviceId) +
                    FfiConverterULong.allocationSize(value.roomKeysImported) +
                    FfiConverterULong.allocationSize(value.toDeviceEvents)
            }
            is DehydratedDeviceEvent.RehydrationError -> {
                // Add extra 4bytes for Enum index
                4UL + FfiConverterString.allocationSize(value.error)
            }
            is DehydratedDeviceEvent.RotationError -> {
                // Add extra 4bytes for Enum index
                4UL + FfiConverterString.allocationSize(value.error)
            }
        }
    }

    override fun write(value: DehydratedDeviceEvent, buf: ByteBuffer) {
        // Tags mirror read: RehydrationCompleted writes 7 and then deviceId, roomKeysImported and
        // toDeviceEvents, and reading tag 7 takes them back in that order.
        when (value) {
            is DehydratedDeviceEvent.Created -> {
                buf.putInt(1)
                FfiConverterString.write(value.deviceId, buf)
                Unit
            }
            is DehydratedDeviceEvent.Uploaded -> {
                buf.putInt(2)
                FfiConverterString.write(value.deviceId, buf)
                Unit
            }
            is DehydratedDeviceEvent.Deleted -> {
                buf.putInt(3)
                Unit
            }
            is DehydratedDeviceEvent.KeyCached -> {
                buf.putInt(4)
                Unit
            }
            is DehydratedDeviceEvent.RehydrationStarted -> {
                buf.putInt(5)
                FfiConverterString.write(value.deviceId, buf)
                Unit
            }
            is DehydratedDeviceEvent.RehydrationProgress -> {
                buf.putInt(6)
                FfiConverterULong.write(value.roomKeysImported, buf)
                FfiConverterULong.write(value.toDeviceEvents, buf)
                Unit
            }
            is DehydratedDeviceEvent.RehydrationCompleted -> {
                buf.putInt(7)
                FfiConverterString.write(value.deviceId, buf)
                FfiConverterULong.write(value.roomKeysImported, buf)
                FfiConverterULong.write(value.toDeviceEvents, buf)
                Unit
            }
            is DehydratedDeviceEvent.RehydrationError -> {
                buf.putInt(8)
                FfiConverterString.write(value.error, buf)
                Unit
            }
            is DehydratedDeviceEvent.RotationError -> {
                buf.putInt(9)
                FfiConverterString.write(value.error, buf)
                Unit
            }
        }
    }
}
