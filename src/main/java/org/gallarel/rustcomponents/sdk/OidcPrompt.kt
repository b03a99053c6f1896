/*
 * Offers the same prompt choices as OAuthPrompt: Create, Login and Consent singletons, and Unknown
 * holding any other string.
 */
package org.gallarel.rustcomponents.sdk

sealed class OidcPrompt {
    
    object Create : OidcPrompt()
    
    object Login : OidcPrompt()
    
    object Consent : OidcPrompt()
    
    data class Unknown(
        val `value`: kotlin.String
        ) : OidcPrompt() {
        companion object
    }
    
    companion object
}
