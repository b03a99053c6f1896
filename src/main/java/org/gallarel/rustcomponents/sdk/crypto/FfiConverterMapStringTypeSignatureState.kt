/*
 * Encodes and decodes maps from string keys to SignatureState values, handing the value conversion
 * to the matrix_sdk_crypto converter. The layout is a 4-byte entry count followed by the key and
 * value of each entry, and read must consume exactly these bytes in this order, or every field
 * after it is misaligned.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer
import uniffi.matrix_sdk_crypto.FfiConverterTypeSignatureState
import uniffi.matrix_sdk_crypto.SignatureState

internal object FfiConverterMapStringTypeSignatureState : FfiConverterRustBuffer<Map<String, SignatureState>> {
    override fun read(buf: ByteBuffer): Map<String, SignatureState> {
        val len = buf.getInt()
        return buildMap<String, SignatureState>(len) { repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeSignatureState.read(buf)
                put(k, v)
            } 
        }
    }

    override fun allocationSize(value: Map<String, SignatureState>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.entries.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeSignatureState.allocationSize(v)
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, SignatureState>, buf: ByteBuffer) {
        // The count is written as an Int taken from value.size, which matches the getInt that read
        // uses.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeSignatureState.write(v, buf)
        }
    }
}
