/*
 * Advances the i8 Rust future by handle; Rust invokes the given continuation with continuationData
 * when polling can resume.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLoginWithQrCodeSupportedPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, continuation, continuationData)
    }
}
