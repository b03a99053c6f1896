package uniffi.ruma_events

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte Int tag from 1 to 13 in the order listed here, not alphabetical order.
 * Only SecretStorageKey (8) and Custom (13) carry a string after the tag. Renumbering a tag in one
 * of read, write or allocationSize without changing the other two makes the buffer decode as a
 * different variant.
 */
public object FfiConverterTypeGlobalAccountDataEventType: FfiConverterRustBuffer<GlobalAccountDataEventType> {
    override fun read(buf: ByteBuffer): GlobalAccountDataEventType {
        // Any tag outside 1..13, including 0, throws instead of falling back to a default variant.
        return when(buf.getInt()) {
            1 -> GlobalAccountDataEventType.Direct
            2 -> GlobalAccountDataEventType.IdentityServer
            3 -> GlobalAccountDataEventType.InvitePermissionConfig
            4 -> GlobalAccountDataEventType.IgnoredUserList
            5 -> GlobalAccountDataEventType.ImagePackRooms
            6 -> GlobalAccountDataEventType.PushRules
            7 -> GlobalAccountDataEventType.SecretStorageDefaultKey
            // SecretStorageKey reads its payload with FfiConverterString, while Custom uses
            // FfiConverterTypePrivateString. Each must stay paired with the same converter in
            // write and allocationSize, or the string bytes are sized or parsed differently.
            8 -> GlobalAccountDataEventType.SecretStorageKey(
                FfiConverterString.read(buf),
                )
            9 -> GlobalAccountDataEventType.MediaPreviewConfig
            10 -> GlobalAccountDataEventType.UnstableMediaPreviewConfig
            11 -> GlobalAccountDataEventType.RecentEmoji
            12 -> GlobalAccountDataEventType.KeyBackup
            13 -> GlobalAccountDataEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal the bytes write puts in the buffer. For example, Direct is 4, and
     * SecretStorageKey is 4 plus FfiConverterString's size for its value.
     */
    override fun allocationSize(value: GlobalAccountDataEventType) = when(value) {
        is GlobalAccountDataEventType.Direct -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.IdentityServer -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.InvitePermissionConfig -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.IgnoredUserList -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.ImagePackRooms -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.PushRules -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.SecretStorageDefaultKey -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.SecretStorageKey -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
        is GlobalAccountDataEventType.MediaPreviewConfig -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.UnstableMediaPreviewConfig -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.RecentEmoji -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.KeyBackup -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is GlobalAccountDataEventType.Custom -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrivateString.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: GlobalAccountDataEventType, buf: ByteBuffer) {
        when(value) {
            is GlobalAccountDataEventType.Direct -> {
                buf.putInt(1)
                Unit
            }
            is GlobalAccountDataEventType.IdentityServer -> {
                buf.putInt(2)
                Unit
            }
            is GlobalAccountDataEventType.InvitePermissionConfig -> {
                buf.putInt(3)
                Unit
            }
            is GlobalAccountDataEventType.IgnoredUserList -> {
                buf.putInt(4)
                Unit
            }
            is GlobalAccountDataEventType.ImagePackRooms -> {
                buf.putInt(5)
                Unit
            }
            is GlobalAccountDataEventType.PushRules -> {
                buf.putInt(6)
                Unit
            }
            is GlobalAccountDataEventType.SecretStorageDefaultKey -> {
                buf.putInt(7)
                Unit
            }
            is GlobalAccountDataEventType.SecretStorageKey -> {
                buf.putInt(8)
                // The string goes directly after tag 8, in the same order read consumes them.
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GlobalAccountDataEventType.MediaPreviewConfig -> {
                buf.putInt(9)
                Unit
            }
            is GlobalAccountDataEventType.UnstableMediaPreviewConfig -> {
                buf.putInt(10)
                Unit
            }
            is GlobalAccountDataEventType.RecentEmoji -> {
                buf.putInt(11)
                Unit
            }
            is GlobalAccountDataEventType.KeyBackup -> {
                buf.putInt(12)
                Unit
            }
            is GlobalAccountDataEventType.Custom -> {
                // Custom writes through FfiConverterTypePrivateString, not FfiConverterString, to
                // mirror read's tag 13 branch.
                buf.putInt(13)
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
