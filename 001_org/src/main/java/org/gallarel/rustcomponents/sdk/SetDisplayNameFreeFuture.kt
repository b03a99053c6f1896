package org.gallarel.rustcomponents.sdk

/**
 * Void free entry point, matching the void poll and complete for SetDisplayName.
 */
private object SetDisplayNameFreeFuture : (Long) -> Unit
{
    override fun invoke(future: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
