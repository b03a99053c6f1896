package uniffi.matrix_sdk_base

/**
 * Interface for the error handler for `UniffiRustCallStatus`.
 *
 * Implementations lift the error buffer of a failed call into an error of type `E`.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
