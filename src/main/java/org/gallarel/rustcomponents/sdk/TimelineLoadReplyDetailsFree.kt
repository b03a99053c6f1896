/*
 * Releases the reply-details native future after its 64-bit result is taken.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLoadReplyDetailsFree :
    (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
