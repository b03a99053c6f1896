/*
 * Forwards the future handle and status object to the native u64 complete function and returns its
 * Long result.
 */
package org.gallarel.rustcomponents.sdk

internal object GetSessionVerificationControllerComplete : Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    
    }
}
