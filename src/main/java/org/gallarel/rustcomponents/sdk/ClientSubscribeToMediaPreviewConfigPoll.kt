package org.gallarel.rustcomponents.sdk

/**
 * Uses the u64 poll, matching the u64 Complete and Free objects.
 */
internal object ClientSubscribeToMediaPreviewConfigPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> kotlin.Unit  {
    override fun invoke(`future`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(`future`, `callback`, `continuation`)
}
