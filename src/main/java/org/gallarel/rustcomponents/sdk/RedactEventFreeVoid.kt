/*
 * Frees a native void future, given its handle, through a function object.
 */
package org.gallarel.rustcomponents.sdk

internal object RedactEventFreeVoid : Function1<Long, Unit> {
    override fun invoke(future: Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
