/*
 * Sealed values naming why a queue is wedged; they are plain data, not exceptions. InsecureDevices
 * maps user strings to lists of device strings, and IdentityViolations lists user strings.
 * InvalidMimeType and GenericApiError each hold one string, and the two singletons carry nothing.
 */
package org.gallarel.rustcomponents.sdk

sealed class QueueWedgeError {
    
    data class InsecureDevices(
        val `userDeviceMap`: Map<kotlin.String, List<kotlin.String>>
        ) : QueueWedgeError() {
        companion object
    }
    
    data class IdentityViolations(
        val `users`: List<kotlin.String>
        ) : QueueWedgeError() {
        companion object
    }
    
    object CrossVerificationRequired : QueueWedgeError()
    
    object MissingMediaContent : QueueWedgeError()
    
    data class InvalidMimeType(
        val `mimeType`: kotlin.String
        ) : QueueWedgeError() {
        companion object
    }
    
    data class GenericApiError(
        val `msg`: kotlin.String
        ) : QueueWedgeError() {
        companion object
    }
    
    companion object
}
