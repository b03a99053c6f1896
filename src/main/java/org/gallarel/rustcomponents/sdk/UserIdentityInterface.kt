/*
 * Declares a user identity contract: three boolean verification checks, a nullable master key, and
 * two suspending calls.
 */
package org.gallarel.rustcomponents.sdk

public interface UserIdentityInterface {
    
    fun hasVerificationViolation(): kotlin.Boolean
    
    fun isVerified(): kotlin.Boolean
    
    fun masterKey(): kotlin.String?
    
    suspend fun pin()
    
    fun wasPreviouslyVerified(): kotlin.Boolean
    
    suspend fun withdrawVerification()
    
    companion object
}
