/*
 * Finishes the reply-details native future, returning a 64-bit value and writing any error into
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLoadReplyDetailsComplete :
    (Long, UniffiRustCallStatus) -> Long {
    override fun invoke(future: Long, status: UniffiRustCallStatus) : Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
