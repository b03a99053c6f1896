/*
 * Lets Rust report sync service state changes to a Kotlin observer held in
 * FfiConverterTypeSyncServiceStateObserver.handleMap under a numeric handle. onUpdate looks up the
 * observer, lifts the state buffer and runs the call through uniffiTraitInterfaceCall. uniffiFree
 * drops the handle's map entry, and uniffiClone obtains another handle from the map. vtable
 * bundles these entries, and register passes it to the native library, which must happen before
 * Rust can call onUpdate.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSyncServiceStateObserver {

    internal object onUpdate : UniffiCallbackInterfaceSyncServiceStateObserverMethod0 {
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSyncServiceStateObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeSyncServiceState.lift(`state`),
                )
            }
            // No value comes back from onUpdate, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }

    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSyncServiceStateObserver.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSyncServiceStateObserver.handleMap.clone(handle)
        }
    }

    // The VTable for this callback interface.
    internal var vtable = UniffiVTableCallbackInterfaceSyncServiceStateObserver.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(vtable);
    }
}
