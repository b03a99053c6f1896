/*
 * Five join rules a public room may have, and their order fixes each ordinal.
 */
package org.gallarel.rustcomponents.sdk

enum class PublicRoomJoinRule {
    
    PUBLIC,
    KNOCK,
    RESTRICTED,
    KNOCK_RESTRICTED,
    INVITE;

    companion object
}
