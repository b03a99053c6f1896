/*
 * Hands a void future's handle to UniffiLib's free function, packaged as a Function1 value.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object LoginWithOauthCallbackFutureFree: Function1<Long, Unit> {
    override fun invoke(future: Long) {
        
    UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
