/*
 * Frees the u64-returning Rust future; the handle is invalid afterwards.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToKnockRequestsFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
