/*
 * Forwards the handle, callback and continuation to the native void poll, which reports progress
 * by invoking callback with continuation.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetUtdDelegatePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> kotlin.Unit  {
    override fun invoke(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(`future`, `callback`, `continuation`)
}
