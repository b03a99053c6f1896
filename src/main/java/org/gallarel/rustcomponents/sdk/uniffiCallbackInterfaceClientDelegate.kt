/*
 * Lets the native library call a Kotlin ClientDelegate by handle. didReceiveAuthError finds the
 * object in FfiConverterTypeClientDelegate.handleMap and runs the call through
 * uniffiTraitInterfaceCall, which fills the call status. uniffiFree and uniffiClone drop or
 * duplicate handles in that map. register hands the vtable to the native library, so these
 * callbacks can only arrive after it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceClientDelegate {
    internal object `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0 {
        override fun callback(`uniffiHandle`: Long,`isSoftLogout`: Byte, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeClientDelegate.handleMap.get(uniffiHandle)
            // The soft-logout flag crosses the boundary as a byte, and FfiConverterBoolean.lift
            // turns it back into a Boolean.
            val makeCall = { ->
                uniffiObj.`didReceiveAuthError`(
                    FfiConverterBoolean.lift(`isSoftLogout`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeClientDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeClientDelegate.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceClientDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `didReceiveAuthError`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientdelegate(vtable)
    }
}
