/*
 * Mirrors the native buffer struct through JNA, with fields in the order capacity, len, data, and
 * exposes its bytes as a big-endian ByteBuffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * Bytes owned by the native library; serialized values cross the boundary in it, big-endian.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue and ByReference choose whether JNA passes the struct itself or a pointer to it.
     */
    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    /**
     * Copies all three fields, so both structs then point at the same native memory; no bytes are
     * copied.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        /**
         * Asks the native library for a buffer of size bytes; the ULong is narrowed with toLong.
         */
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_alloc(size.toLong(), status)
        }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_free(buf, status)
        }
    }

    /**
     * Returns null when data is null; otherwise a view of len bytes from data, set to big-endian.
     */
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
