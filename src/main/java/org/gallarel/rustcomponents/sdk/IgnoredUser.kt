package org.gallarel.rustcomponents.sdk

/**
 * Carries no fields: an ignored user is known only by the key it is stored under.
 */
class IgnoredUser {
    companion object
}
