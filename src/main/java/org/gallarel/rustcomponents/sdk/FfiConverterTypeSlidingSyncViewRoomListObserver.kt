package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncViewRoomListObserver: FfiConverterCallbackInterface<SlidingSyncViewRoomListObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncViewRoomListObserver()
) {
    override fun register(lib: _UniFFILib) {
        // Passes foreignCallback to the native init function, with a status slot from rustCall.
        rustCall() { status ->
            lib.ffi_matrix_sdk_ffi_2b85_SlidingSyncViewRoomListObserver_init_callback(this.foreignCallback, status)
        }
    }
}
