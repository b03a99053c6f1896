/*
 * Lists the operations on a verification request: state queries, accept and cancel, and the start
 * of SAS or QR verification. Actions return nullable results that may hold an outgoing request to
 * send, and the two start methods may throw CryptoStoreException.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * What a VerificationRequest offers; VerificationRequest implements it over the native object.
 */
interface VerificationRequestInterface {
    /**
     * The methods are passed as plain strings, and the result is nullable.
     */
    fun `accept`(`methods`: List<String>): OutgoingVerificationRequest?

    fun `cancel`(): OutgoingVerificationRequest?

    fun `cancelInfo`(): CancelInfo?

    fun `flowId`(): String

    fun `isCancelled`(): Boolean

    fun `isDone`(): Boolean

    fun `isPassive`(): Boolean

    fun `isReady`(): Boolean

    fun `otherDeviceId`(): String?

    fun `otherUserId`(): String

    fun `ourSupportedMethods`(): List<String>?

    fun `roomId`(): String?

    fun `scanQrCode`(`data`: String): ScanResult?

    fun `setChangesListener`(`listener`: VerificationRequestListener)

    @Throws(CryptoStoreException::class)
    fun `startQrVerification`(): QrCode?

    @Throws(CryptoStoreException::class)
    fun `startSasVerification`(): StartSasResult?

    fun `state`(): VerificationRequestState

    fun `theirSupportedMethods`(): List<String>?

    fun `weStarted`(): Boolean

    companion object
}
