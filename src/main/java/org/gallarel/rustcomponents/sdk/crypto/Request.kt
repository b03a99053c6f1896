/*
 * Each variant is one kind of outgoing request and carries a requestId, which ties the
 * homeserver's answer back to it. ToDevice, KeysUpload and SignatureUpload carry their payload as
 * a body string. KeysQuery carries only the list of users, and KeysBackup carries a version and
 * the rooms.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * A request that the Olm machine wants sent to the homeserver; its answer goes back through markRequestAsSent.
 */
sealed class Request {
    data class ToDevice(
        val `requestId`: kotlin.String, 
        val `eventType`: kotlin.String, 
        val `body`: kotlin.String
    ) : Request() {
        companion object
    }

    data class KeysUpload(
        val `requestId`: kotlin.String, 
        val `body`: kotlin.String
    ) : Request() {
        companion object
    }

    data class KeysQuery(
        val `requestId`: kotlin.String, 
        val `users`: List<kotlin.String>
    ) : Request() {
        companion object
    }

    data class SignatureUpload(
        val `requestId`: kotlin.String, 
        val `body`: kotlin.String
    ) : Request() {
        companion object
    }

    /**
     * The backup version and the rooms payload travel as two separate strings.
     */
    data class KeysBackup(
        val `requestId`: kotlin.String, 
        val `version`: kotlin.String, 
        val `rooms`: kotlin.String
    ) : Request() {
        companion object
    }

    companion object
}
