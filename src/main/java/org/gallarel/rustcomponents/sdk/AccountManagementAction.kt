/*
 * Sealed set of account management targets: four singletons plus two data classes that carry a
 * deviceId. Client.accountUrl takes one of these, or null, when it asks for a URL.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountManagementAction {
    
    object Profile : AccountManagementAction()
    
    object DevicesList : AccountManagementAction()
    
    data class DeviceView(
        val `deviceId`: kotlin.String
        ) : AccountManagementAction() {
        companion object
    }
    
    data class DeviceDelete(
        val `deviceId`: kotlin.String
        ) : AccountManagementAction() {
        companion object
    }
    
    object AccountDeactivate : AccountManagementAction()
    
    object CrossSigningReset : AccountManagementAction()
    
    companion object
}
