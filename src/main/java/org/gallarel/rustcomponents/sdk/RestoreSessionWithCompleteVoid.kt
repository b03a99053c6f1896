package org.gallarel.rustcomponents.sdk

internal object RestoreSessionWithCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    /**
     * Any error ends up in the call status rather than a return value.
     */
    override fun invoke(future: Long, continuation: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation)
    }
}
