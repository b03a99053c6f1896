package org.gallarel.rustcomponents.sdk

/**
 * How a membership event changed a member.
 */
enum class MembershipChange {
    NONE,
    JOINED,
    LEFT,
    BANNED,
    UNBANNED,
    KICKED,
    INVITED,
    INVITATION_ACCEPTED,
    INVITATION_REJECTED,
    INVITATION_REVOKED,
    KNOCKED,
    KNOCK_ACCEPTED,
    KNOCK_RETRACTED,
    KNOCK_DENIED;

    companion object
}
