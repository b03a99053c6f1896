/*
 * Polls the native void future, passing the callback and continuation value through so the waiting
 * caller is woken when progress is possible.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateJoinRulesPollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
