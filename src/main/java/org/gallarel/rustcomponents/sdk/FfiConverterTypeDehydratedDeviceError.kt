/*
 * Maps each DehydratedDeviceException variant to and from a 4-byte tag between 1 and 4 in the Rust
 * buffer format.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeDehydratedDeviceError : FfiConverterRustBuffer<DehydratedDeviceException> {
    override fun read(buf: ByteBuffer): DehydratedDeviceException {
        // On read, each tag is followed by one string, which is passed to the variant's
        // constructor; any other tag raises a RuntimeException.
        return when (buf.getInt()) {
            1 -> DehydratedDeviceException.NotLoggedIn(
                FfiConverterString.read(buf),
            )
            2 -> DehydratedDeviceException.InvalidPickleKey(
                FfiConverterString.read(buf),
            )
            3 -> DehydratedDeviceException.SecretStorage(
                FfiConverterString.read(buf),
            )
            4 -> DehydratedDeviceException.Sdk(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the same 4 tag bytes for every variant, whatever string the exception holds.
     */
    override fun allocationSize(value: DehydratedDeviceException): ULong {
        // Add extra 4bytes for Enum index
        return 4UL
    }

    /**
     * Write emits only the tag and no string, so what it writes fits the 4 bytes that
     * allocationSize reserves.
     */
    override fun write(value: DehydratedDeviceException, buf: ByteBuffer) {
        when (value) {
            is DehydratedDeviceException.NotLoggedIn -> {
                buf.putInt(1)
                Unit
            }
            is DehydratedDeviceException.InvalidPickleKey -> {
                buf.putInt(2)
                Unit
            }
            is DehydratedDeviceException.SecretStorage -> {
                buf.putInt(3)
                Unit
            }
            is DehydratedDeviceException.Sdk -> {
                buf.putInt(4)
                Unit
            }
        }
    }
}
