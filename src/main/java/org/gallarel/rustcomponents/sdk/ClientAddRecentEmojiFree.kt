package org.gallarel.rustcomponents.sdk

/**
 * Releases the void future. Using the handle afterwards is invalid.
 */
internal object ClientAddRecentEmojiFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
