/*
 * Forwards a void future's Long handle and its UniffiRustCallStatus to UniffiLib's void completion
 * function.
 */
package org.gallarel.rustcomponents.sdk

internal object SetContentScannerCompleteFuture : (Long, UniffiRustCallStatus) -> Unit
{
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
