package org.gallarel.rustcomponents.sdk

/**
 * Whether avatars are shown for invites.
 */
enum class InviteAvatars {
    ON,
    OFF;

    companion object
}
