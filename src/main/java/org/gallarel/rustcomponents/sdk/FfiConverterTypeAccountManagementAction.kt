package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each AccountManagementAction variant is written as a 4-byte Int tag from 1 to 6, followed by its
 * fields. read, allocationSize and write must agree on the tags and on field order.
 */
public object FfiConverterTypeAccountManagementAction: FfiConverterRustBuffer<AccountManagementAction> {
    override fun read(buf: ByteBuffer): AccountManagementAction {
        // The tag is read first. Any value outside 1..6, including 0, throws, and by then the
        // buffer position is already past the tag.
        return when(buf.getInt()) {
            1 -> AccountManagementAction.Profile
            2 -> AccountManagementAction.DevicesList
            3 -> AccountManagementAction.DeviceView(
                FfiConverterString.read(buf),
                )
            4 -> AccountManagementAction.DeviceDelete(
                FfiConverterString.read(buf),
                )
            5 -> AccountManagementAction.AccountDeactivate
            6 -> AccountManagementAction.CrossSigningReset
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal the number of bytes write produces. Tag-only variants take 4 bytes, e.g. Profile
     * is 4. DeviceView is 4 plus the encoded size of deviceId.
     */
    override fun allocationSize(value: AccountManagementAction) = when(value) {
        is AccountManagementAction.Profile -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is AccountManagementAction.DevicesList -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is AccountManagementAction.DeviceView -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.deviceId)
            )
        }
        is AccountManagementAction.DeviceDelete -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.deviceId)
            )
        }
        is AccountManagementAction.AccountDeactivate -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is AccountManagementAction.CrossSigningReset -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
    }

    override fun write(value: AccountManagementAction, buf: ByteBuffer) {
        when(value) {
            is AccountManagementAction.Profile -> {
                buf.putInt(1)
                Unit
            }
            is AccountManagementAction.DevicesList -> {
                buf.putInt(2)
                Unit
            }
            is AccountManagementAction.DeviceView -> {
                // DeviceView and DeviceDelete have identical layouts and differ only by tag, so
                // swapping 3 and 4 would go undetected.
                buf.putInt(3)
                FfiConverterString.write(value.deviceId, buf)
                Unit
            }
            is AccountManagementAction.DeviceDelete -> {
                buf.putInt(4)
                FfiConverterString.write(value.deviceId, buf)
                Unit
            }
            is AccountManagementAction.AccountDeactivate -> {
                buf.putInt(5)
                Unit
            }
            is AccountManagementAction.CrossSigningReset -> {
                buf.putInt(6)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }

}
