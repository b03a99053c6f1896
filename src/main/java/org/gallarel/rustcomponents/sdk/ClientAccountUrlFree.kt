package org.gallarel.rustcomponents.sdk

/**
 * Frees this future's handle once it has completed.
 */
internal object ClientAccountUrlFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
