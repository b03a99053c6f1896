package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncViewRoomsCountObserver: FfiConverterCallbackInterface<SlidingSyncViewRoomsCountObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncViewRoomsCountObserver()
) {
    override fun register(lib: _UniFFILib) {
        // Passes this object's foreignCallback to the native init function, with a status slot
        // from rustCall.
        rustCall() { status ->
            lib.ffi_matrix_sdk_ffi_2b85_SlidingSyncViewRoomsCountObserver_init_callback(this.foreignCallback, status)
        }
    }
}
