/*
 * Finishes the mark-as-read native future; it yields no value, so status alone carries any error.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineMarkAsReadComplete :
    (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus)  {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
