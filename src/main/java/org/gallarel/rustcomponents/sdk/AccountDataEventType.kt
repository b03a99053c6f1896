/*
 * Five payload-free singleton variants plus SecretStorageKey form a closed set; the singletons
 * compare by identity, while SecretStorageKey instances are equal when their keyId matches.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountDataEventType {
    
    object Direct : AccountDataEventType()
    
    object IdentityServer : AccountDataEventType()
    
    object IgnoredUserList : AccountDataEventType()
    
    object PushRules : AccountDataEventType()
    
    object SecretStorageDefaultKey : AccountDataEventType()
    
    data class SecretStorageKey(
        val `keyId`: kotlin.String
        
        ) : AccountDataEventType() {
        companion object
    }
    
    companion object
}
