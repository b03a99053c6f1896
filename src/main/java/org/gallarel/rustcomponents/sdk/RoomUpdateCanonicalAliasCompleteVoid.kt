/*
 * Completes the native void future, with no value returned; any error is written into the supplied
 * call status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateCanonicalAliasCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Unit {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        
    }
}
