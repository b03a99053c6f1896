/*
 * Polls the leave-space future, handing Rust a callback and continuation handle to signal when it
 * can progress.
 */
package org.gallarel.rustcomponents.sdk

internal object LeaveSpacePoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun `invoke`(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_poll_u64`(`future`, `callback`, `continuation`,)
    }


}
