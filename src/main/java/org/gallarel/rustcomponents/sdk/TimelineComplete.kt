/*
 * Completes a u64-returning Rust future, with errors recorded in status, and returns its raw Long
 * result unlifted.
 */
package org.gallarel.rustcomponents.sdk


internal object TimelineComplete : Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
