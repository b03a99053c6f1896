/*
 * Declares the native entry points of the matrix_sdk_ui library, which Kotlin calls through JNA
 * direct mapping to manage RustBuffer memory and to drive asynchronous Rust futures. Binding
 * happens once, in the object's initializer, which Kotlin runs on first access to UniffiLib, so
 * registration takes place before the first call to any of these functions proceeds. Every
 * function here except the future poll, cancel and free calls takes a UniffiRustCallStatus that
 * the native side fills to report errors, and the return value means nothing until that status is
 * checked. The future functions come in twelve sets, one per result type, and each set is used in
 * the same order: poll until ready, complete to take the result, then free the handle.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Native
import uniffi.ruma_events.uniffiEnsureInitialized

/**
 * Holds no state; each external member gets its body from the registration in the initializer, so
 * a failure to load the library surfaces on first access to any of them.
 */
object UniffiLib {
    init {
        // Bind the external functions below to the native library, then make sure
        // the bindings this component depends on are initialized as well.
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_ui"))
        uniffiEnsureInitialized()
    }

    external fun ffi_matrix_sdk_ui_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_ui_rustbuffer_from_bytes(bytes: ForeignBytes.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_ui_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit

    /**
     * Grows buf by additional bytes and returns the buffer to keep using, since growing may move
     * its storage; the buffer passed in is given up by this call.
     */
    external fun ffi_matrix_sdk_ui_rustbuffer_reserve(buf: RustBuffer.ByValue, additional: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * Registers callback to be invoked with callbackData when the future behind handle can make
     * progress; callbackData lets the Kotlin side tell which waiting call to resume, and polling
     * is repeated until the callback reports readiness.
     */
    external fun ffi_matrix_sdk_ui_rust_future_poll_u8(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_u8(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_u8(handle: Long): Unit

    /**
     * Unsigned Rust results come back in the signed Kotlin type of the same width, so a u8 result
     * of 200 arrives as Byte -56 and must be read with toUByte() to get 200 back.
     */
    external fun ffi_matrix_sdk_ui_rust_future_complete_u8(handle: Long, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun ffi_matrix_sdk_ui_rust_future_poll_i8(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_i8(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_i8(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_i8(handle: Long, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun ffi_matrix_sdk_ui_rust_future_poll_u16(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_u16(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_u16(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_u16(handle: Long, uniffi_out_err: UniffiRustCallStatus): Short

    external fun ffi_matrix_sdk_ui_rust_future_poll_i16(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_i16(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_i16(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_i16(handle: Long, uniffi_out_err: UniffiRustCallStatus): Short

    external fun ffi_matrix_sdk_ui_rust_future_poll_u32(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_u32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_u32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_u32(handle: Long, uniffi_out_err: UniffiRustCallStatus): Int

    external fun ffi_matrix_sdk_ui_rust_future_poll_i32(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_i32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_i32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_i32(handle: Long, uniffi_out_err: UniffiRustCallStatus): Int

    external fun ffi_matrix_sdk_ui_rust_future_poll_u64(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_u64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_u64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_u64(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long

    external fun ffi_matrix_sdk_ui_rust_future_poll_i64(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_i64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_i64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_i64(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long

    external fun ffi_matrix_sdk_ui_rust_future_poll_f32(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_f32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_f32(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_f32(handle: Long, uniffi_out_err: UniffiRustCallStatus): Float

    external fun ffi_matrix_sdk_ui_rust_future_poll_f64(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_f64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_f64(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_complete_f64(handle: Long, uniffi_out_err: UniffiRustCallStatus): Double

    external fun ffi_matrix_sdk_ui_rust_future_poll_rust_buffer(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_rust_buffer(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_rust_buffer(handle: Long): Unit

    /**
     * The result arrives as a RustBuffer passed by value, whose bytes the caller decodes and then
     * releases with ffi_matrix_sdk_ui_rustbuffer_free.
     */
    external fun ffi_matrix_sdk_ui_rust_future_complete_rust_buffer(handle: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_ui_rust_future_poll_void(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_cancel_void(handle: Long): Unit

    external fun ffi_matrix_sdk_ui_rust_future_free_void(handle: Long): Unit

    /**
     * With no result value, success or a Rust error is visible only through uniffi_out_err after
     * this returns.
     */
    external fun ffi_matrix_sdk_ui_rust_future_complete_void(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
}
