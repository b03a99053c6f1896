/*
 * Carries an account's pickle string with its user id, device id and shared flag.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class PickledAccount (
    var `userId`: kotlin.String, 
    var `deviceId`: kotlin.String, 
    var `pickle`: kotlin.String, 
    var `shared`: kotlin.Boolean
) {
    companion object
}
