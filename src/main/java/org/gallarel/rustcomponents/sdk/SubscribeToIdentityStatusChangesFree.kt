/*
 * Frees a u64-returning Rust future; the handle must not be used afterwards.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToIdentityStatusChangesFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
