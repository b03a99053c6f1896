/*
 * Polls the get-space-room future, handing Rust a callback and continuation handle to signal when
 * it can progress.
 */
package org.gallarel.rustcomponents.sdk

internal object GetSpaceRoomPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun `invoke`(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer`(`future`, `callback`, `continuation`,)
    }


}
