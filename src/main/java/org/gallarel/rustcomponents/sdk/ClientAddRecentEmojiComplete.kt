package org.gallarel.rustcomponents.sdk

/**
 * Completes the void future. Failures surface only through the call status.
 */
internal object ClientAddRecentEmojiComplete : (Long, UniffiRustCallStatus) -> Unit {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
