/*
 * Forwards one poll of a void future to UniffiLib, passing the continuation callback and
 * continuation handle through unchanged.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function3

internal object PauseFuturePoll: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
