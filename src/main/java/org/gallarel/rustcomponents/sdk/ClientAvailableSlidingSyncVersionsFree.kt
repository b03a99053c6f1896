package org.gallarel.rustcomponents.sdk

/**
 * Frees the buffer future after its result has been taken.
 */
internal object ClientAvailableSlidingSyncVersionsFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
