package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_ui.FfiConverterTypeRoomListFilterCategory
import uniffi.matrix_sdk_ui.FfiConverterTypeRoomListFilterReadReceipts

/**
 * Converts RoomListEntriesDynamicFilterKind to and from a tagged byte layout: a 4-byte Int tag
 * followed by the variant's fields, if it has any.
 */
public object FfiConverterTypeRoomListEntriesDynamicFilterKind: FfiConverterRustBuffer<RoomListEntriesDynamicFilterKind> {
    override fun read(buf: ByteBuffer): RoomListEntriesDynamicFilterKind {
        // The leading Int is a variant tag numbered from 1. It is read in the buffer's byte order
        // and must equal the tag that write emits for the same variant. Renumbering or reordering
        // a branch on only one side misreads this value and every byte after it.
        return when(buf.getInt()) {
            // All and Any each hold a sequence of this same type, so reading recurses through the
            // sequence converter. A nested filter tree is rebuilt depth-first, in the order it was
            // written.
            1 -> RoomListEntriesDynamicFilterKind.All(
                FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.read(buf),
                )
            2 -> RoomListEntriesDynamicFilterKind.Any(
                FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.read(buf),
                )
            3 -> RoomListEntriesDynamicFilterKind.Identifiers(
                FfiConverterSequenceString.read(buf),
                )
            // Variants without fields take only the 4-byte tag, and nothing further is read from
            // the buffer for them.
            4 -> RoomListEntriesDynamicFilterKind.NonSpace
            5 -> RoomListEntriesDynamicFilterKind.Space
            6 -> RoomListEntriesDynamicFilterKind.NonLeft
            7 -> RoomListEntriesDynamicFilterKind.Joined
            // The payloads of ReadReceipts and Category are decoded by converters from
            // uniffi.matrix_sdk_ui, so their byte layout is whatever those converters define.
            8 -> RoomListEntriesDynamicFilterKind.ReadReceipts(
                FfiConverterTypeRoomListFilterReadReceipts.read(buf),
                )
            9 -> RoomListEntriesDynamicFilterKind.Favourite
            10 -> RoomListEntriesDynamicFilterKind.LowPriority
            11 -> RoomListEntriesDynamicFilterKind.NonLowPriority
            12 -> RoomListEntriesDynamicFilterKind.NonFavorite
            13 -> RoomListEntriesDynamicFilterKind.Invite
            14 -> RoomListEntriesDynamicFilterKind.Category(
                FfiConverterTypeRoomListFilterCategory.read(buf),
                )
            15 -> RoomListEntriesDynamicFilterKind.None
            16 -> RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName(
                FfiConverterString.read(buf),
                )
            17 -> RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName(
                FfiConverterString.read(buf),
                )
            // Any tag outside 1 to 18 throws. By then the tag's 4 bytes have already been
            // consumed, and the buffer position is not restored.
            18 -> RoomListEntriesDynamicFilterKind.DeduplicateVersions
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must return exactly the number of bytes write emits for the same value, so a buffer
     * sized from it holds the whole encoding. For example, NonSpace needs 4 bytes.
     * NormalizedMatchRoomName needs 4 plus whatever the string converter reports for its pattern.
     */
    override fun allocationSize(value: RoomListEntriesDynamicFilterKind) = when(value) {
        is RoomListEntriesDynamicFilterKind.All -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.allocationSize(value.filters)
            )
        }
        is RoomListEntriesDynamicFilterKind.Any -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.allocationSize(value.filters)
            )
        }
        is RoomListEntriesDynamicFilterKind.Identifiers -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceString.allocationSize(value.identifiers)
            )
        }
        is RoomListEntriesDynamicFilterKind.NonSpace -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.Space -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.NonLeft -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.Joined -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.ReadReceipts -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeRoomListFilterReadReceipts.allocationSize(value.expect)
            )
        }
        is RoomListEntriesDynamicFilterKind.Favourite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.LowPriority -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.NonLowPriority -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.NonFavorite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.Invite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.Category -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeRoomListFilterCategory.allocationSize(value.expect)
            )
        }
        is RoomListEntriesDynamicFilterKind.None -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.pattern)
            )
        }
        is RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.pattern)
            )
        }
        is RoomListEntriesDynamicFilterKind.DeduplicateVersions -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
    }

    /**
     * The tag is written first, then the fields in the order read consumes them. If the buffer has
     * fewer than allocationSize(value) bytes remaining, ByteBuffer throws BufferOverflowException
     * partway through.
     */
    override fun write(value: RoomListEntriesDynamicFilterKind, buf: ByteBuffer) {
        when(value) {
            is RoomListEntriesDynamicFilterKind.All -> {
                // Each tag written here must stay identical to the number of the matching branch
                // in read. For example, All is 1 on both sides.
                buf.putInt(1)
                FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.write(value.filters, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Any -> {
                buf.putInt(2)
                FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.write(value.filters, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Identifiers -> {
                buf.putInt(3)
                FfiConverterSequenceString.write(value.identifiers, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.NonSpace -> {
                buf.putInt(4)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Space -> {
                buf.putInt(5)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.NonLeft -> {
                buf.putInt(6)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Joined -> {
                buf.putInt(7)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.ReadReceipts -> {
                buf.putInt(8)
                FfiConverterTypeRoomListFilterReadReceipts.write(value.expect, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Favourite -> {
                buf.putInt(9)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.LowPriority -> {
                buf.putInt(10)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.NonLowPriority -> {
                buf.putInt(11)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.NonFavorite -> {
                buf.putInt(12)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Invite -> {
                buf.putInt(13)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.Category -> {
                buf.putInt(14)
                FfiConverterTypeRoomListFilterCategory.write(value.expect, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.None -> {
                buf.putInt(15)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName -> {
                buf.putInt(16)
                FfiConverterString.write(value.pattern, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName -> {
                buf.putInt(17)
                FfiConverterString.write(value.pattern, buf)
                Unit
            }
            is RoomListEntriesDynamicFilterKind.DeduplicateVersions -> {
                buf.putInt(18)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
