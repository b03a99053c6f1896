/*
 * Converts SearchServiceResult values to and from a byte buffer as a 4-byte variant tag followed
 * by that variant's fields in order. read, allocationSize and write must agree on this layout:
 * Message is tag 1, then the room id string, then the message search result.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchServiceResult: FfiConverterRustBuffer<SearchServiceResult> {
    override fun read(buf: ByteBuffer): SearchServiceResult {
        // Any tag other than 1 throws, so a corrupt or unexpected buffer fails here instead of
        // being read as fields.
        return when(buf.getInt()) {
            1 -> SearchServiceResult.Message(
                FfiConverterString.read(buf),
                FfiConverterTypeMessageSearchResult.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Returns the 4-byte tag plus the encoded sizes of both fields, matching exactly what write
     * puts into the buffer.
     */
    override fun allocationSize(value: SearchServiceResult) = when(value) {
        is SearchServiceResult.Message -> (
            4UL
            + FfiConverterString.allocationSize(value.roomId)
            + FfiConverterTypeMessageSearchResult.allocationSize(value.result)
        )
    }

    override fun write(value: SearchServiceResult, buf: ByteBuffer) {
        when(value) {
            is SearchServiceResult.Message -> {
                buf.putInt(1)
                FfiConverterString.write(value.roomId, buf)
                FfiConverterTypeMessageSearchResult.write(value.result, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
