/*
 * Suspending queries on homeserver capabilities, mostly boolean checks plus the extended profile
 * fields, and a refresh method that returns nothing.
 */
package org.gallarel.rustcomponents.sdk

interface HomeserverCapabilitiesInterface {
    suspend fun canChangeAvatar(): Boolean

    suspend fun canChangeDisplayname(): Boolean

    suspend fun canChangePassword(): Boolean

    suspend fun canChangeThirdpartyIds(): Boolean

    suspend fun canGetLoginToken(): Boolean

    suspend fun extendedProfileFields(): ExtendedProfileFields

    suspend fun forgetsRoomWhenLeaving(): Boolean

    suspend fun refresh()

    companion object
}
