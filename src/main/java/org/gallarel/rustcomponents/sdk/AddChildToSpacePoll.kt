/*
 * Polls the add-child-to-space future, handing Rust a callback and continuation handle to signal
 * when it can progress.
 */
package org.gallarel.rustcomponents.sdk

internal object AddChildToSpacePoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun `invoke`(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_poll_void`(`future`, `callback`, `continuation`,)
    }


}
