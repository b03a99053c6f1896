/*
 * Binds EncryptionSyncListener to a ForeignCallbackTypeEncryptionSyncListener instance. register
 * passes that callback to the native init function through rustCall.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
public object FfiConverterTypeEncryptionSyncListener: FfiConverterCallbackInterface<EncryptionSyncListener>(
    foreignCallback = ForeignCallbackTypeEncryptionSyncListener()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_matrix_sdk_ffi_fn_init_callback_encryptionsynclistener(this.foreignCallback, status)
        }
    }
}
