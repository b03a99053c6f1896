package org.gallarel.rustcomponents.sdk

/**
 * Each variant carries the reset info of its kind of authentication.
 */
sealed class CrossSigningResetAuthType {
    
    data class Uiaa(
        val info: UiaaCrossSigningResetInfo) : CrossSigningResetAuthType() {
        companion object
    }
    
    data class OAuth(
        val info: OAuthCrossSigningResetInfo) : CrossSigningResetAuthType() {
        companion object
    }
    
    companion object
}
