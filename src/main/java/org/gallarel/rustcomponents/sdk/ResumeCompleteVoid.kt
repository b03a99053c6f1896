/*
 * Completes the void native future by handle and writes the call outcome into status.
 */
package org.gallarel.rustcomponents.sdk

internal object ResumeCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
