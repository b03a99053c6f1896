/*
 * Models a prompt as three fixed singletons, plus Unknown, which keeps the raw string of any other
 * value.
 */
package org.gallarel.rustcomponents.sdk

sealed class OAuthPrompt {
    
    object Create : OAuthPrompt()
    
    object Login : OAuthPrompt()
    
    object Consent : OAuthPrompt()
    
    data class Unknown(
        val `value`: kotlin.String
        ) : OAuthPrompt() {
        companion object
    }
    
    companion object
}
