/*
 * Polls the i8 native future by handle and passes the continuation callback and its data through
 * unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomAliasExistsPollI8 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, continuation, continuationData)
    }
}
