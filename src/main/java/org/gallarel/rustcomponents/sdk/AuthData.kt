/*
 * Models authentication input as a closed choice: password credentials in AuthDataPasswordDetails,
 * or an OAuth session string.
 */
package org.gallarel.rustcomponents.sdk

sealed class AuthData {
    
    data class Password(
        val passwordDetails: AuthDataPasswordDetails) : AuthData() {
        companion object
    }

    data class OAuth(
        val session: String) : AuthData() {
        companion object
    }

    

    companion object
}
