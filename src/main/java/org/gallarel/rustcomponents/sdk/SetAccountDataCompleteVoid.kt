/*
 * Completes the void native future for the given handle and writes the call outcome into the
 * supplied status.
 */
package org.gallarel.rustcomponents.sdk

internal object SetAccountDataCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
