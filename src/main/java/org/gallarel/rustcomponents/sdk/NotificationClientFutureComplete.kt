/*
 * Completes a u64 future through UniffiLib and returns the raw Long it yields, with no conversion
 * applied here.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function2

internal object NotificationClientFutureComplete: Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) 
    }
}
