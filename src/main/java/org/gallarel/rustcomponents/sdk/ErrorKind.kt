/*
 * Classifies an error answer from the server. Most kinds carry no data, while UnknownToken tells
 * whether the logout is soft, LimitExceeded may give a wait in milliseconds, and Custom keeps the
 * raw error code.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The kind of an error that the server answered with.
 */
sealed class ErrorKind {
    
    object Forbidden : ErrorKind()
    
    data class UnknownToken(
        val `softLogout`: Boolean
        ) : ErrorKind() {
        companion object
    }
    
    object MissingToken : ErrorKind()
    
    object BadJson : ErrorKind()
    
    object NotJson : ErrorKind()
    
    object NotFound : ErrorKind()
    
    data class LimitExceeded(
        val `retryAfterMs`: ULong?
        ) : ErrorKind() {
        companion object
    }
    
    object Unknown : ErrorKind()
    
    object UserDeactivated : ErrorKind()
    
    object UserInUse : ErrorKind()
    
    object InvalidUsername : ErrorKind()
    
    data class Custom(
        val `errcode`: String
        ) : ErrorKind() {
        companion object
    }
    
    companion object
}
