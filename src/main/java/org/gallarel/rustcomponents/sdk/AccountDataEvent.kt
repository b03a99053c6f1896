/*
 * Six immutable data-class variants, each carrying its own payload, form a closed set, so a `when`
 * over AccountDataEvent can be exhaustive without an else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountDataEvent {
    
    data class Direct(
        val `map`: Map<kotlin.String, List<kotlin.String>>
        
        ) : AccountDataEvent() {
        companion object
    }
    /**
     * baseUrl is nullable, so this variant can exist without any URL.
     */
    data class IdentityServer(
        val `baseUrl`: kotlin.String?
        
        ) : AccountDataEvent() {
        companion object
    }
    data class IgnoredUserList(
        val `ignoredUsers`: Map<kotlin.String, IgnoredUser>
        
        ) : AccountDataEvent() {
        companion object
    }
    data class PushRules(
        val `global`: Ruleset
        
        ) : AccountDataEvent() {
        companion object
    }
    data class SecretStorageDefaultKey(
        val `keyId`: kotlin.String
        
        ) : AccountDataEvent() {
        companion object
    }
    /**
     * Only name and passphrase may be null; keyId and algorithm are always present.
     */
    data class SecretStorageKey(
        val `keyId`: kotlin.String, 
        val `name`: kotlin.String?, 
        val `algorithm`: SecretStorageEncryptionAlgorithm, 
        val `passphrase`: PassPhrase?
        ) : AccountDataEvent() {
        companion object
    }
    
    companion object
}
