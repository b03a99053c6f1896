/*
 * Polls a u64 Rust future by handle, forwarding the continuation callback and Long token to native
 * code.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomMembersFetchingGlobalProfilesPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
}
