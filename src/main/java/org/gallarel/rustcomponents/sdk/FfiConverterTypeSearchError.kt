package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchError: FfiConverterRustBuffer<SearchException> {
    override fun read(buf: ByteBuffer): SearchException {
        // A 4-byte tag selects the variant: 1 is IndexException, 2 is EventLoadException. Any
        // other tag throws, since the rest of the buffer cannot be interpreted.
        return when(buf.getInt()) {
            1 -> SearchException.IndexException(
                FfiConverterString.read(buf),
                )
            2 -> SearchException.EventLoadException(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Both variants carry a single string, so each needs the 4-byte tag plus that string's size.
     */
    override fun allocationSize(value: SearchException): ULong {
        return when(value) {
            is SearchException.IndexException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
            is SearchException.EventLoadException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.v1)
                )
            }
        }
    }

    override fun write(value: SearchException, buf: ByteBuffer) {
        when(value) {
            is SearchException.IndexException -> {
                // These tags must match the ones read maps back: 1 here, 2 for EventLoadException
                // below.
                buf.putInt(1)
                Unit
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SearchException.EventLoadException -> {
                buf.putInt(2)
                Unit
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
