/*
 * Mutable value holder for a verification request; only the device display name may be null.
 */
package org.gallarel.rustcomponents.sdk

data class SessionVerificationRequestDetails (
    var `senderProfile`: UserProfile, 
    var `flowId`: kotlin.String, 
    var `deviceId`: kotlin.String, 
    var `deviceDisplayName`: kotlin.String?, 
    var `firstSeenTimestamp`: kotlin.ULong
) {
    companion object
}
