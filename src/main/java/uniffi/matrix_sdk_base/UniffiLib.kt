/*
 * Declares the JNA bindings to the native matrix_sdk_base library, loaded once when the object is
 * first used. The buffer functions allocate, wrap, grow and free RustBuffer structs passed by
 * value. Each result type then has four future functions that share one Long handle: poll with a
 * continuation callback, cancel, complete to fetch the result, and free. Calls that can fail take
 * a UniffiRustCallStatus that the native side fills in, instead of throwing. Unsigned native types
 * come back in the signed Kotlin type of the same width.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Native

/**
 * Being an object, its init block runs once, on first access to any member, so no external
 * function can be reached before registration.
 */
internal object UniffiLib {

    init {
        // Direct mapping binds each external fun below to the native symbol of the same name; if
        // loading fails, initialization throws and every later access to UniffiLib fails too.
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_base"))
    }

    /**
     * Asks the native side for a new buffer of the given size; any failure is reported through the
     * status argument.
     */
    external fun ffi_matrix_sdk_base_rustbuffer_alloc(
        `size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Builds a native-owned RustBuffer holding a copy of the bytes described by the ForeignBytes
     * struct.
     */
    external fun ffi_matrix_sdk_base_rustbuffer_from_bytes(
        `bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Takes the struct by value, so the native side gets the same pointer and length fields the
     * caller holds.
     */
    external fun ffi_matrix_sdk_base_rustbuffer_free(
        `buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * Returns a RustBuffer with room for `additional` more bytes; the caller must keep the
     * returned struct, not the one passed in.
     */
    external fun ffi_matrix_sdk_base_rustbuffer_reserve(
        `buf`: RustBuffer.ByValue,
        `additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * The callback is invoked with callbackData when the future can make progress, so the Kotlin
     * side can poll again or call complete.
     */
    external fun ffi_matrix_sdk_base_rust_future_poll_u8(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    /**
     * Only needs the handle; cancel reports no status and returns nothing.
     */
    external fun ffi_matrix_sdk_base_rust_future_cancel_u8(
        `handle`: Long,
    ): Unit

    /**
     * Takes only the handle, with no status argument, so a failure here cannot be reported back to
     * Kotlin.
     */
    external fun ffi_matrix_sdk_base_rust_future_free_u8(
        `handle`: Long,
    ): Unit

    /**
     * A u8 result comes back in a signed Byte with the same bits, so 255 reads as -1 unless
     * converted with toUByte().
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_u8(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_matrix_sdk_base_rust_future_poll_i8(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_i8(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_i8(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_complete_i8(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_matrix_sdk_base_rust_future_poll_u16(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_u16(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_u16(
        `handle`: Long,
    ): Unit

    /**
     * Same width rule as u8: a u16 of 65535 reads as the Short -1.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_u16(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_matrix_sdk_base_rust_future_poll_i16(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_i16(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_i16(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_complete_i16(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_matrix_sdk_base_rust_future_poll_u32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_u32(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_u32(
        `handle`: Long,
    ): Unit

    /**
     * A u32 above 2147483647 arrives as a negative Int; for example 4294967295 reads as -1.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_u32(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_matrix_sdk_base_rust_future_poll_i32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_i32(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_i32(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_complete_i32(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_matrix_sdk_base_rust_future_poll_u64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_u64(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_u64(
        `handle`: Long,
    ): Unit

    /**
     * A u64 above Long.MAX_VALUE comes back negative and needs toULong() to recover its value.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_u64(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_matrix_sdk_base_rust_future_poll_i64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_i64(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_i64(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_complete_i64(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_matrix_sdk_base_rust_future_poll_f32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_f32(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_f32(
        `handle`: Long,
    ): Unit

    /**
     * Floats keep their native width, so no conversion is needed here.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_f32(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float

    external fun ffi_matrix_sdk_base_rust_future_poll_f64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_f64(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_f64(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_complete_f64(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double

    /**
     * This group is used for results that travel as serialized bytes rather than as primitives.
     */
    external fun ffi_matrix_sdk_base_rust_future_poll_rust_buffer(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_rust_buffer(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_rust_buffer(
        `handle`: Long,
    ): Unit

    /**
     * The returned buffer lives in native memory, so the caller reads it and then releases it with
     * ffi_matrix_sdk_base_rustbuffer_free.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_rust_buffer(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * For futures with no value the same poll, cancel and free sequence applies.
     */
    external fun ffi_matrix_sdk_base_rust_future_poll_void(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_cancel_void(
        `handle`: Long,
    ): Unit

    external fun ffi_matrix_sdk_base_rust_future_free_void(
        `handle`: Long,
    ): Unit

    /**
     * Returns nothing, so the status argument is the only way this call reports a result.
     */
    external fun ffi_matrix_sdk_base_rust_future_complete_void(
        `handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
}
