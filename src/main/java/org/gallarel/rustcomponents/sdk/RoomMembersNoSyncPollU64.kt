/*
 * Polls the 64-bit-result native future by handle; the native side later invokes the callback with
 * the continuation value.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMembersNoSyncPollU64 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
    }
}
