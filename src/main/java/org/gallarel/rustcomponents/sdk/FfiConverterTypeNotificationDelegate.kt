/*
 * Passes NotificationDelegate implementations across the FFI through a callback handler, whose
 * foreignCallback register gives to the native library inside rustCall.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeNotificationDelegate : FfiConverterCallbackInterface<NotificationDelegate>(
    foreignCallback = ForeignCallbackTypeNotificationDelegate(),
) {
    internal override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_notificationdelegate(FfiConverterTypeNotificationDelegate.foreignCallback, status)
        }
    }
}
