/*
 * Encodes DetectedSecretsBundle as a 4-byte int holding its ordinal plus one, and reserves 4 bytes
 * for every value.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeDetectedSecretsBundle : FfiConverterRustBuffer<DetectedSecretsBundle> {
    override fun read(buf: ByteBuffer): DetectedSecretsBundle {
        return try {
            // A tag of 0 indexes -1, and a tag above the number of constants runs past the end;
            // both throw ArrayIndexOutOfBoundsException, which is rethrown as a RuntimeException.
            DetectedSecretsBundle.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: DetectedSecretsBundle): ULong = 4UL

    override fun write(
        value: DetectedSecretsBundle,
        buf: ByteBuffer,
    ) {
        buf.putInt(value.ordinal + 1)
    }
}
