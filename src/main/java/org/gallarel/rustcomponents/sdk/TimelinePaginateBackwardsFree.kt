/*
 * Releases the backward-pagination native future after its byte result is read.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePaginateBackwardsFree :
    (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
}
