/*
 * Asks the native void future to progress; when it can, the callback receives the continuation
 * value so the waiting code resumes.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdatePowerLevelsForUsersPollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
