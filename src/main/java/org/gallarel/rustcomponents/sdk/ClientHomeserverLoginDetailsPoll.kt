/*
 * Polls the u64 Rust future by handle and registers the continuation callback, which Rust calls
 * back with continuationData.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientHomeserverLoginDetailsPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, continuation, continuationData)
    }
}
