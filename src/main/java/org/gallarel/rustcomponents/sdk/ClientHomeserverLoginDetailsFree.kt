/*
 * Releases the u64-returning Rust future identified by the handle, after completion.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientHomeserverLoginDetailsFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
