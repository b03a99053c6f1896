/*
 * Wraps a native encryption-sync object reached through a JNA Pointer that is handed to the
 * FFIObject base. stop passes that pointer through callWithPointer to the native stop function,
 * and freeRustArcPtr passes it to the native free function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

@OptIn(ExperimentalStdlibApi::class)
public class EncryptionSync: FFIObject, EncryptionSyncInterface {
    constructor(pointer: Pointer): super(pointer)

    override fun freeRustArcPtr() {
        rustCall(callback = { status: RustCallStatus ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_encryptionsync(this.pointer, status)
        })
    }

    /**
     * Takes no arguments and returns nothing; the whole effect happens in the native call.
     */
    override fun `stop`()
        =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryptionsync_stop(it, status)
            }
        }

    

}
