/*
 * Reads and writes UnableToDecryptInfo as seven fields laid end to end in a ByteBuffer, with no
 * tag or length of its own. The cause field goes through FfiConverterTypeUtdCause, imported from
 * the uniffi.matrix_sdk_crypto package, while the rest use converters from this package. Because
 * the layout is purely positional, read, allocationSize and write must list the fields in the same
 * order: eventId, timeToDecryptMs, cause, eventLocalAgeMillis, userTrustsOwnIdentity,
 * senderHomeserver, ownHomeserver.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_crypto.FfiConverterTypeUtdCause

public object FfiConverterTypeUnableToDecryptInfo: FfiConverterRustBuffer<UnableToDecryptInfo> {
    override fun read(buf: ByteBuffer): UnableToDecryptInfo {
        return UnableToDecryptInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterTypeUtdCause.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: UnableToDecryptInfo) = (
            FfiConverterString.allocationSize(value.`eventId`) +
            FfiConverterOptionalULong.allocationSize(value.`timeToDecryptMs`) +
            FfiConverterTypeUtdCause.allocationSize(value.`cause`) +
            FfiConverterLong.allocationSize(value.`eventLocalAgeMillis`) +
            FfiConverterBoolean.allocationSize(value.`userTrustsOwnIdentity`) +
            FfiConverterString.allocationSize(value.`senderHomeserver`) +
            FfiConverterOptionalString.allocationSize(value.`ownHomeserver`)
    )

    /**
     * The write order must match read exactly, since each read consumes bytes from where the
     * previous one stopped.
     */
    override fun write(value: UnableToDecryptInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterOptionalULong.write(value.`timeToDecryptMs`, buf)
        FfiConverterTypeUtdCause.write(value.`cause`, buf)
        FfiConverterLong.write(value.`eventLocalAgeMillis`, buf)
        FfiConverterBoolean.write(value.`userTrustsOwnIdentity`, buf)
        FfiConverterString.write(value.`senderHomeserver`, buf)
        FfiConverterOptionalString.write(value.`ownHomeserver`, buf)
    }
}
