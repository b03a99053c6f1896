/*
 * Maps ParseException variants to 4-byte tags from 1 to 11 in both directions. read builds the
 * variant for a tag and hands it the string that follows. write emits only the tag and no message,
 * which is why allocationSize is a flat 4 bytes for every variant. The tag numbers in read and
 * write must stay paired, so a new variant needs the same new number in both places.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Each variant is a 4-byte tag followed by its message string.
 */
public object FfiConverterTypeParseError : FfiConverterRustBuffer<ParseException> {
    override fun read(buf: ByteBuffer): ParseException {
        // Tags outside 1 to 11 throw after the tag is consumed, before any message is read.
        return when(buf.getInt()) {
            1 -> ParseException.EmptyHost(FfiConverterString.read(buf))
            2 -> ParseException.IdnaError(FfiConverterString.read(buf))
            3 -> ParseException.InvalidPort(FfiConverterString.read(buf))
            4 -> ParseException.InvalidIpv4Address(FfiConverterString.read(buf))
            5 -> ParseException.InvalidIpv6Address(FfiConverterString.read(buf))
            6 -> ParseException.InvalidDomainCharacter(FfiConverterString.read(buf))
            7 -> ParseException.RelativeUrlWithoutBase(FfiConverterString.read(buf))
            8 -> ParseException.RelativeUrlWithCannotBeABaseBase(FfiConverterString.read(buf))
            9 -> ParseException.SetHostOnCannotBeABaseUrl(FfiConverterString.read(buf))
            10 -> ParseException.Overflow(FfiConverterString.read(buf))
            11 -> ParseException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The value is not inspected. Every branch of write puts exactly one Int, so every variant
     * takes the same 4 bytes.
     */
    override fun allocationSize(value: ParseException): ULong {
        return 4UL
    }

    override fun write(value: ParseException, buf: ByteBuffer) {
        // Only the variant's type decides the tag here. The message the value holds is not
        // written.
        when(value) {
            is ParseException.EmptyHost -> {
                buf.putInt(1)
                Unit
            }
            is ParseException.IdnaError -> {
                buf.putInt(2)
                Unit
            }
            is ParseException.InvalidPort -> {
                buf.putInt(3)
                Unit
            }
            is ParseException.InvalidIpv4Address -> {
                buf.putInt(4)
                Unit
            }
            is ParseException.InvalidIpv6Address -> {
                buf.putInt(5)
                Unit
            }
            is ParseException.InvalidDomainCharacter -> {
                buf.putInt(6)
                Unit
            }
            is ParseException.RelativeUrlWithoutBase -> {
                buf.putInt(7)
                Unit
            }
            is ParseException.RelativeUrlWithCannotBeABaseBase -> {
                buf.putInt(8)
                Unit
            }
            is ParseException.SetHostOnCannotBeABaseUrl -> {
                buf.putInt(9)
                Unit
            }
            is ParseException.Overflow -> {
                buf.putInt(10)
                Unit
            }
            is ParseException.Other -> {
                // Other takes the last tag, 11, matching the last branch of read.
                buf.putInt(11)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if not exhaustive */ }
    }
}
