/*
 * register hands the ForeignCallbackTypeSlidingSyncObserver held by this object to the native
 * library's init function through rustCall.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncObserver: FfiConverterCallbackInterface<SlidingSyncObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncObserver()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_slidingsyncobserver(this.foreignCallback, status)
        }
    }
}
