package org.gallarel.rustcomponents.sdk

/**
 * Frees the buffer-returning future. Pair it only with the rust_buffer poll and complete calls.
 */
internal object ClientAccountDataFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
