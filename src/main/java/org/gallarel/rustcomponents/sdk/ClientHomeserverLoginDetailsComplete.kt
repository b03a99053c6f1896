/*
 * Returns the finished future's u64 result as a Long, and writes any error into the passed status.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientHomeserverLoginDetailsComplete : (Long, UniffiRustCallStatus) -> Long {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
