/*
 * Mutable data class pairing an event id with a UtdCause, timings, a trust flag and homeservers;
 * only timeToDecryptMs and ownHomeserver are nullable.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_crypto.UtdCause

data class UnableToDecryptInfo (
    var `eventId`: kotlin.String, 
    var `timeToDecryptMs`: kotlin.ULong?, 
    var `cause`: UtdCause, 
    var `eventLocalAgeMillis`: kotlin.Long, 
    var `userTrustsOwnIdentity`: kotlin.Boolean, 
    var `senderHomeserver`: kotlin.String, 
    var `ownHomeserver`: kotlin.String?
) {
    companion object
}
