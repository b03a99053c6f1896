/*
 * Releases the native void future that the given handle refers to.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientResetWellKnownFree : (Long) -> Unit {
    override operator fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
