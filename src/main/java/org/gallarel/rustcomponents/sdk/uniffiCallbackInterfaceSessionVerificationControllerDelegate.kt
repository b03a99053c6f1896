/*
 * Routes calls from the native Matrix SDK library to a Kotlin session-verification delegate. Each
 * native call carries a Long handle, which is looked up in
 * FfiConverterTypeSessionVerificationControllerDelegate.handleMap to find the Kotlin object.
 * Buffer arguments are lifted into Kotlin types, and the call runs through
 * uniffiTraitInterfaceCall, which reports the result in the call status. The free and clone
 * entries keep that map in step with how many native references exist. All entries are packed into
 * one vtable, and register must hand that vtable over before the native side can call back.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSessionVerificationControllerDelegate {
    /**
     * Removes the handle's entry from the map, so the map no longer holds that delegate.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSessionVerificationControllerDelegate.handleMap.remove(handle)
        }
    }

    /**
     * Produces a second handle for the same delegate, so each native holder can free its own
     * handle without removing the others.
     */
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSessionVerificationControllerDelegate.handleMap.clone(handle)
        }
    }

    internal object didReceiveVerificationRequest: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0 {
        override fun callback(
            uniffiHandle: Long,
            details: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup happens outside makeCall, so a handle with no map entry is not routed
            // through uniffiTraitInterfaceCall's status reporting.
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            // Lifting the details buffer happens inside the lambda. A failure while decoding
            // therefore reaches uniffiTraitInterfaceCall and is written into uniffiCallStatus
            // instead of escaping into native code.
            val makeCall = { ->
                uniffiObj.`didReceiveVerificationRequest`(
                    FfiConverterTypeSessionVerificationRequestDetails.lift(details),
                )
            }
            // The delegate method returns Unit, so nothing is written and uniffiOutReturn stays
            // untouched. The same holds for every entry below.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didAcceptVerificationRequest: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // Takes no buffer arguments, so the only input is the handle. didStartSasVerification,
            // didFail, didCancel and didFinish follow the same pattern.
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`didAcceptVerificationRequest`(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didStartSasVerification: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`didStartSasVerification`(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didReceiveVerificationData: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3 {
        override fun callback(
            uniffiHandle: Long,
            data: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            // As above, the verification data buffer is converted only inside the lambda, so a
            // conversion failure is reported through the call status.
            val makeCall = { ->
                uniffiObj.`didReceiveVerificationData`(
                    FfiConverterTypeSessionVerificationData.lift(data),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didFail: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`didFail`(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didCancel: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`didCancel`(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object didFinish: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`didFinish`(
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * The argument order must match the native vtable's field order: free, clone, then the seven
     * delegate methods in method-number order 0 to 6. Swapping two entries would send native calls
     * to the wrong Kotlin method.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        didReceiveVerificationRequest,
        didAcceptVerificationRequest,
        didStartSasVerification,
        didReceiveVerificationData,
        didFail,
        didCancel,
        didFinish,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Passes the vtable by value. Until this runs, the native library has no entry points for
        // reaching any Kotlin delegate of this type.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(vtable)
    }
}
