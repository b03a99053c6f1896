/*
 * Holds the mutable identifier, password and session strings that AuthData.Password carries.
 */
package org.gallarel.rustcomponents.sdk

data class AuthDataPasswordDetails (
    var `identifier`: kotlin.String, 
    var `password`: kotlin.String, 
    var `session`: kotlin.String
) {
    companion object
}
