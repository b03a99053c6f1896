/*
 * Asks the native u64 future to progress; the callback later receives the continuation value so
 * waiting can resume.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationPollU64: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
    }
}
