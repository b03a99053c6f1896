/*
 * Maps DehydrationException to and from a ByteBuffer by a 4-byte variant index. Indexes 1 to 6
 * select Pickle, LegacyPickle, MissingSigningKey, Json, Store and PickleKeyLength in that order.
 * Reading expects a message string after the index, while writing emits the index alone.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDehydrationError: FfiConverterRustBuffer<DehydrationException> {
    /**
     * Reads the Int variant index first, then one string for the message; an index outside 1 to 6
     * throws RuntimeException without reading any further bytes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): DehydrationException =
        when(buf.getInt()) {
            1 -> DehydrationException.Pickle(
                FfiConverterString.read(buf),
            )
            2 -> DehydrationException.LegacyPickle(
                FfiConverterString.read(buf),
            )
            3 -> DehydrationException.MissingSigningKey(
                FfiConverterString.read(buf),
            )
            4 -> DehydrationException.Json(
                FfiConverterString.read(buf),
            )
            5 -> DehydrationException.Store(
                FfiConverterString.read(buf),
            )
            6 -> DehydrationException.PickleKeyLength(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    // Only the variant index is written back; the message is not sent
    override fun allocationSize(value: DehydrationException): ULong {
        return 4UL
    }

    override fun write(value: DehydrationException, buf: ByteBuffer) {
        // Each branch writes the index that read maps to the same variant, for example 6 for
        // PickleKeyLength, so every write puts exactly the 4 bytes that allocationSize reports.
        when(value) {
            is DehydrationException.Pickle -> {
                buf.putInt(1)
                Unit
            }
            is DehydrationException.LegacyPickle -> {
                buf.putInt(2)
                Unit
            }
            is DehydrationException.MissingSigningKey -> {
                buf.putInt(3)
                Unit
            }
            is DehydrationException.Json -> {
                buf.putInt(4)
                Unit
            }
            is DehydrationException.Store -> {
                buf.putInt(5)
                Unit
            }
            is DehydrationException.PickleKeyLength -> {
                buf.putInt(6)
                Unit
            }
        }
        Unit
    }
}
