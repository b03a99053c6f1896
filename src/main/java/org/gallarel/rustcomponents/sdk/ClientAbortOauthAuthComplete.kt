/*
 * Finishes the native void future handle, writing any error into the passed call status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientAbortOauthAuthComplete : (Long, UniffiRustCallStatus) -> Unit {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
