/*
 * Polls the RustBuffer future by handle; Rust calls the continuation with continuationData so that
 * the waiting side can resume.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIgnoredUsersPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, continuation, continuationData)
    }
}
