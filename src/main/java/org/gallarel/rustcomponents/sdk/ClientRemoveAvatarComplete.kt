/*
 * Completes a void native future by passing its handle and status object, returning Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientRemoveAvatarComplete : (Long, UniffiRustCallStatus) -> Unit {
    override operator fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        return Unit
    }
}
