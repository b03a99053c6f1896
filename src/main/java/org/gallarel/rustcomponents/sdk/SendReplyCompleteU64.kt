/*
 * Completes a native u64 future and returns its raw Long, with the call's outcome recorded in the
 * status argument.
 */
package org.gallarel.rustcomponents.sdk

internal object SendReplyCompleteU64 : Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
