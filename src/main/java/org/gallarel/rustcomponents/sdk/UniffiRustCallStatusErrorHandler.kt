package org.gallarel.rustcomponents.sdk

/**
 * Lifts the error buffer of a failed call into an error of type E.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
