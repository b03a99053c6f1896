/*
 * Represents a profile's loading state as one of four cases, serialized with integer tags 1 to 4
 * in declaration order.
 */
package org.gallarel.rustcomponents.sdk

sealed class ProfileTimelineDetails {
    object Unavailable : ProfileTimelineDetails()

    object Pending : ProfileTimelineDetails()

    /**
     * Both nullable fields are written as optional strings, so a missing name or avatar survives
     * serialization.
     */
    data class Ready(
        val displayName: String?,
        val displayNameAmbiguous: Boolean,
        val avatarUrl: String?
    ) : ProfileTimelineDetails()

    data class Error(
        val message: String
    ) : ProfileTimelineDetails()
}
