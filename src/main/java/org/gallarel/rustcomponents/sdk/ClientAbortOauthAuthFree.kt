/*
 * Releases the native void future handle after its result is read.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientAbortOauthAuthFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
