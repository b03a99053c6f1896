/*
 * Lists the operations on a SAS verification. Actions such as accept and cancel return a nullable
 * OutgoingVerificationRequest, which the caller must send, and confirm can throw
 * CryptoStoreException.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * What a Sas offers; Sas implements it over the native object.
 */
interface SasInterface {
    fun `accept`(): OutgoingVerificationRequest?

    fun `cancel`(`cancelCode`: String): OutgoingVerificationRequest?

    @Throws(CryptoStoreException::class)
    fun `confirm`(): ConfirmVerificationResult?

    fun `flowId`(): String

    /**
     * The decimals and the emoji indices are both nullable, so callers must handle a missing
     * value.
     */
    fun `getDecimals`(): List<Int>?

    fun `getEmojiIndices`(): List<Int>?

    fun `isDone`(): Boolean

    fun `otherDeviceId`(): String

    fun `otherUserId`(): String

    fun `roomId`(): String?

    fun `setChangesListener`(`listener`: SasListener)

    fun `state`(): SasState

    fun `weStarted`(): Boolean

    companion object
}
