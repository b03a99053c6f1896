/*
 * Lets the native library call a Kotlin ClientSessionDelegate by handle, through two methods.
 * retrieveSessionFromKeychain lifts the user id, calls the delegate and writes the lowered Session
 * into the return slot. saveSessionInKeychain lifts a Session and returns nothing. Both run
 * through uniffiTraitInterfaceCall, which fills the call status. uniffiFree and uniffiClone manage
 * handles in FfiConverterTypeClientSessionDelegate.handleMap, and register hands the vtable to the
 * native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceClientSessionDelegate {
    internal object `retrieveSessionFromKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod0 {
        override fun callback(`uniffiHandle`: Long,`userId`: RustBuffer.ByValue, `uniffiOutReturn`: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeClientSessionDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`retrieveSessionFromKeychain`(
                    FfiConverterString.lift(`userId`),
                )
            }
            // The return slot here is a RustBuffer, so the Session is lowered and stored in it for
            // the native caller to read.
            val writeReturn = { value: Session -> uniffiOutReturn.setValue(FfiConverterTypeSession.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `saveSessionInKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod1 {
        override fun callback(`uniffiHandle`: Long,`session`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeClientSessionDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`saveSessionInKeychain`(
                    FfiConverterTypeSession.lift(`session`),
                )
            }
            // saveSessionInKeychain returns Unit, so nothing is written back.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeClientSessionDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeClientSessionDelegate.handleMap.clone(handle)
        }
    }

    /**
     * The methods are listed in the same order the vtable declares them, retrieve first and then
     * save.
     */
    internal var vtable = UniffiVTableCallbackInterfaceClientSessionDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `retrieveSessionFromKeychain`,
        `saveSessionInKeychain`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientsessiondelegate(vtable)
    }
}
