/*
 * Polls the u64 future by passing its handle, the continuation callback and the Long continuation
 * value unchanged to the native poll function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientJoinRoomByIdPoll {
    operator fun invoke(
        future: kotlin.Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: kotlin.Long,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(
        future,
        callback,
        continuation,
    )
}
