/*
 * Describes a native record of nine entries: free and clone, then seven more named
 * didReceiveVerificationRequest through didFinish, each with its own type numbered Method0 to
 * Method6 in declaration order. The base class is passed by pointer, UniffiByValue passes the same
 * layout inline, and uniffiSetValue copies all of a record's entries into an existing instance.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Entry positions follow this list, so the seven named entries sit at the offsets listed after
 * free and clone; adding or moving one means changing this list, the fields, uniffiSetValue and
 * UniffiByValue together.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "didReceiveVerificationRequest", "didAcceptVerificationRequest", "didStartSasVerification", "didReceiveVerificationData", "didFail", "didCancel", "didFinish")
internal open class UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `didReceiveVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0? = null,
    @JvmField internal var `didAcceptVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1? = null,
    @JvmField internal var `didStartSasVerification`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2? = null,
    @JvmField internal var `didReceiveVerificationData`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3? = null,
    @JvmField internal var `didFail`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4? = null,
    @JvmField internal var `didCancel`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5? = null,
    @JvmField internal var `didFinish`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6? = null,
) : Structure() {
    /**
     * Must assign all nine fields; a field left out here would keep its previous value and leave
     * the record mixing entries from two instances.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `didReceiveVerificationRequest` = other.`didReceiveVerificationRequest`
        `didAcceptVerificationRequest` = other.`didAcceptVerificationRequest`
        `didStartSasVerification` = other.`didStartSasVerification`
        `didReceiveVerificationData` = other.`didReceiveVerificationData`
        `didFail` = other.`didFail`
        `didCancel` = other.`didCancel`
        `didFinish` = other.`didFinish`
    }

    /**
     * Takes the same nine parameters in the same order and forwards them by position, so any
     * change in the order would put an entry into the wrong field.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `didReceiveVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0? = null,
        `didAcceptVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1? = null,
        `didStartSasVerification`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2? = null,
        `didReceiveVerificationData`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3? = null,
        `didFail`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4? = null,
        `didCancel`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5? = null,
        `didFinish`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6? = null,
    ): UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate(`uniffiFree`, `uniffiClone`, `didReceiveVerificationRequest`, `didAcceptVerificationRequest`, `didStartSasVerification`, `didReceiveVerificationData`, `didFail`, `didCancel`, `didFinish`), Structure.ByValue
}
