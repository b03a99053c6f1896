package org.gallarel.rustcomponents.sdk

/**
 * Uiaa is a data-free singleton; OAuth must carry its reset info.
 */
sealed class CrossSigningResetAuthType {
    
    object Uiaa : CrossSigningResetAuthType()
    
    data class OAuth(
        val info: OAuthCrossSigningResetInfo) : CrossSigningResetAuthType() {
        companion object
    }
    
    companion object
}
