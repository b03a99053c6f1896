/*
 * register passes this object's single ForeignCallbackTypeSlidingSyncListStateObserver to the
 * native init_callback function for SlidingSyncListStateObserver, wrapped in rustCall for the
 * status.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncListStateObserver: FfiConverterCallbackInterface<SlidingSyncListStateObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncListStateObserver()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_slidingsyncliststateobserver(this.foreignCallback, status)
        }
    }
}
