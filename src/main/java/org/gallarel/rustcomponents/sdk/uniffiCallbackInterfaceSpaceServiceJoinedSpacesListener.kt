/*
 * Lets Rust call into a Kotlin joined-spaces listener through a Long handle that each callback
 * object resolves via the converter's shared handle map. onUpdate lifts the Rust buffer into a
 * list of space-list updates and forwards it. Free and clone remove or duplicate map entries as
 * Rust drops or copies its handle. register passes the vtable to the native library so Rust can
 * invoke these callbacks.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSpaceServiceJoinedSpacesListener {

    internal object onUpdate: UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0 {
        override fun callback(
                uniffiHandle: Long,
                roomUpdates: RustBuffer.ByValue,
                uniffiOutReturn: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup sits outside the try, so anything it throws is not recorded in the call
            // status.
            val uniffiObj = FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onUpdate(
                    FfiConverterSequenceTypeSpaceListUpdate.lift(roomUpdates)
                )
            }

            fun makeCallAndHandleReturn() {
                val returnValue = makeCall()

                // The listener returns Unit, so nothing is written to uniffiOutReturn.
                @Suppress("UNREACHABLE_CODE")
                val writeReturn = { _: Unit -> Unit }
                writeReturn(returnValue)
            }

            // Failures are reported to Rust as unexpected errors carrying the stack trace
            try {
                makeCallAndHandleReturn()
            } catch (e: Exception) {
                // If building the trace itself throws, an empty message is sent; only Exception is
                // caught, so other Throwables propagate.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.clone(handle)
        }
    }

    /**
     * The vtable arguments are positional, so free, clone and onUpdate must stay in this order.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener.UniffiByValue(uniffiFree,uniffiClone,onUpdate)

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(vtable)
    }
}
