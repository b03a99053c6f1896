/*
 * Binds Kotlin to the native matrix_sdk_crypto library through JNA direct mapping: loading this
 * object registers each external function below against the library's exported symbol of the same
 * name. The functions fall into three groups. Clone and free calls manage opaque objects held as
 * Long handles. RustBuffer calls allocate, build, grow and release native byte buffers. Poll,
 * cancel, free and complete calls, one set per result type, drive a native future identified by a
 * Long handle. Functions ending in uniffi_out_err take a UniffiRustCallStatus that the native side
 * fills in and the caller inspects after the call returns.
 */
package uniffi.matrix_sdk_crypto

import com.sun.jna.Native

// This is an implementation detail which will be called internally by the public API.
internal object UniffiLib {
    init {
        // Runs once, on first access to UniffiLib, and any failure to load or link surfaces there.
        // JNA matches each external declaration to a native symbol by name, so a Kotlin signature
        // that drifts from the native one fails at call time, not at compile time.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "matrix_sdk_crypto"))
        
    }
    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // Built lazily on first read and then reused, so code that never asks for the cleaner
        // never creates one.
        UniffiCleaner.create()
    }

    /**
     * Clone and free pairs for three opaque object kinds: clone returns a new Long handle and free
     * releases one, both reporting failure through the status argument.
     */
    external fun uniffi_matrix_sdk_crypto_fn_clone_backupsecrets(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    external fun uniffi_matrix_sdk_crypto_fn_free_backupsecrets(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    external fun uniffi_matrix_sdk_crypto_fn_clone_crosssigningsecrets(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    external fun uniffi_matrix_sdk_crypto_fn_free_crosssigningsecrets(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    external fun uniffi_matrix_sdk_crypto_fn_clone_secretsbundle(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    external fun uniffi_matrix_sdk_crypto_fn_free_secretsbundle(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * RustBuffer helpers: alloc requests a buffer of size bytes, from_bytes builds one from a
     * ForeignBytes view of JVM-side bytes, free releases one, and reserve grows one.
     */
    external fun ffi_matrix_sdk_crypto_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    external fun ffi_matrix_sdk_crypto_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    external fun ffi_matrix_sdk_crypto_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * The buffer goes in and comes out by value, so callers continue with the returned RustBuffer
     * rather than the argument.
     */
    external fun ffi_matrix_sdk_crypto_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
    `additional`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Every future family below has this shape. Poll hands native code a continuation callback
     * plus an opaque callbackData value. Cancel and free take only the handle and report no
     * status. Complete yields the typed result together with a call status.
     */
    external fun ffi_matrix_sdk_crypto_rust_future_poll_u8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_u8(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_u8(`handle`: Long
    ): Unit
    /**
     * Unsigned results use the signed Kotlin type of the same width, so a u8 result of 200 arrives
     * as Byte -56 and is recovered with toUByte() or "and 0xFF".
     */
    external fun ffi_matrix_sdk_crypto_rust_future_complete_u8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    external fun ffi_matrix_sdk_crypto_rust_future_poll_i8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_i8(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_i8(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_i8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    external fun ffi_matrix_sdk_crypto_rust_future_poll_u16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_u16(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_u16(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_u16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    external fun ffi_matrix_sdk_crypto_rust_future_poll_i16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_i16(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_i16(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_i16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    external fun ffi_matrix_sdk_crypto_rust_future_poll_u32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_u32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_u32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_u32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    external fun ffi_matrix_sdk_crypto_rust_future_poll_i32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_i32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_i32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_i32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    external fun ffi_matrix_sdk_crypto_rust_future_poll_u64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_u64(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_u64(`handle`: Long
    ): Unit
    /**
     * A u64 above Long.MAX_VALUE arrives negative; for example 2^64 - 1 comes back as -1.
     */
    external fun ffi_matrix_sdk_crypto_rust_future_complete_u64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    external fun ffi_matrix_sdk_crypto_rust_future_poll_i64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_i64(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_i64(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_i64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    external fun ffi_matrix_sdk_crypto_rust_future_poll_f32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_f32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_f32(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_f32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    external fun ffi_matrix_sdk_crypto_rust_future_poll_f64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_f64(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_f64(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_complete_f64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Double
    external fun ffi_matrix_sdk_crypto_rust_future_poll_rust_buffer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_rust_buffer(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_rust_buffer(`handle`: Long
    ): Unit
    /**
     * Results that are not a single primitive come back as a RustBuffer that the Kotlin side then
     * decodes.
     */
    external fun ffi_matrix_sdk_crypto_rust_future_complete_rust_buffer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    external fun ffi_matrix_sdk_crypto_rust_future_poll_void(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_cancel_void(`handle`: Long
    ): Unit
    external fun ffi_matrix_sdk_crypto_rust_future_free_void(`handle`: Long
    ): Unit
    /**
     * Here complete returns Unit, so the status argument is its only output.
     */
    external fun ffi_matrix_sdk_crypto_rust_future_complete_void(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
}
