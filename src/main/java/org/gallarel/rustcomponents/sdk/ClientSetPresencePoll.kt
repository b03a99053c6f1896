/*
 * Polls the void future natively; the native side reports progress by invoking callback with the
 * given continuation value.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetPresencePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> kotlin.Unit  {
    override fun invoke(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(`future`, `callback`, `continuation`)
}
