/*
 * A profile is in one of four closed cases, so a when over them needs no else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class ProfileDetails {
    
    object Unavailable: ProfileDetails()
    
    object Pending: ProfileDetails()
    
    /**
     * Only displayNameAmbiguous is non-null, so the other fields may be absent even here.
     */
    data class Ready(val `displayName`: kotlin.String?, val `displayNameAmbiguous`: kotlin.Boolean, val `avatarUrl`: kotlin.String?, val `status`: UserStatus?, val `call`: UserCall?) : ProfileDetails() {
        companion object
    }
    
    data class Error(val `message`: kotlin.String) : ProfileDetails() {
        companion object
    }
    

    companion object
}
