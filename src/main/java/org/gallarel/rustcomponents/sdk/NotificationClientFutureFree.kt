/*
 * Hands a u64 future's handle to UniffiLib's u64 free function, packaged as a Function1 value.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object NotificationClientFutureFree: Function1<Long, Unit> {
    override fun invoke(future: Long) {
        
    UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
