/*
 * register gives the native library the ForeignCallbackTypeSlidingSyncListRoomsCountObserver
 * instance built once with this object, by calling its init function within rustCall and its
 * status.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncListRoomsCountObserver: FfiConverterCallbackInterface<SlidingSyncListRoomsCountObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncListRoomsCountObserver()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_slidingsynclistroomscountobserver(this.foreignCallback, status)
        }
    }
}
