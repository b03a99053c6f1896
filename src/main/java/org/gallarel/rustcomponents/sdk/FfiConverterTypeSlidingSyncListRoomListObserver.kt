/*
 * register passes the ForeignCallbackTypeSlidingSyncListRoomListObserver created with this object
 * to the library's init_callback function for SlidingSyncListRoomListObserver, with rustCall
 * supplying the status.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSlidingSyncListRoomListObserver: FfiConverterCallbackInterface<SlidingSyncListRoomListObserver>(
    foreignCallback = ForeignCallbackTypeSlidingSyncListRoomListObserver()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_slidingsynclistroomlistobserver(this.foreignCallback, status)
        }
    }
}
