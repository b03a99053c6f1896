/*
 * Finishes the backward-pagination native future, returning its result as a signed byte and
 * writing any error into status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePaginateBackwardsComplete :
    (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(future: Long, status: UniffiRustCallStatus) : Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
    }
}
