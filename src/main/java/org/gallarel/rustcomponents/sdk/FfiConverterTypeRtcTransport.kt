/*
 * Encodes the RtcTransport variants as a 4-byte Int tag followed by that variant's fields. Tag 1
 * is LiveKit with optional url and serviceUrl, and tag 2 is Custom with the transportType and data
 * strings. read switches on the tag, allocationSize adds 4 for it, and write emits it before the
 * fields, so all three must agree on the numbering.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRtcTransport : FfiConverterRustBuffer<RtcTransport>{
    override fun read(buf: ByteBuffer): RtcTransport {
        // Any tag other than 1 or 2 throws RuntimeException, so a misaligned or mismatched buffer
        // fails here instead of producing a wrong variant.
        return when(buf.getInt()) {
            1 -> RtcTransport.LiveKit(
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            2 -> RtcTransport.Custom(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This when is used as a returned expression with no else branch, so it must cover every
     * variant, and adding a variant forces this method to handle it.
     */
    override fun allocationSize(value: RtcTransport): ULong {
        return when(value) {
            is RtcTransport.LiveKit -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterOptionalString.allocationSize(value.`url`) +
                    FfiConverterOptionalString.allocationSize(value.`serviceUrl`)
                )
            }
            is RtcTransport.Custom -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterString.allocationSize(value.`transportType`) +
                    FfiConverterString.allocationSize(value.`data`)
                )
            }
        }
    }

    override fun write(value: RtcTransport, buf: ByteBuffer) {
        when(value) {
            is RtcTransport.LiveKit -> {
                buf.putInt(1)
                FfiConverterOptionalString.write(value.`url`, buf)
                FfiConverterOptionalString.write(value.`serviceUrl`, buf)
                Unit
            }
            is RtcTransport.Custom -> {
                buf.putInt(2)
                FfiConverterString.write(value.`transportType`, buf)
                FfiConverterString.write(value.`data`, buf)
                Unit
            }
        }
    }

}
