/*
 * Completes a u64-returning Rust future and yields the raw Long that the matching Lift object
 * turns into a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToIdentityStatusChangesComplete : Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
