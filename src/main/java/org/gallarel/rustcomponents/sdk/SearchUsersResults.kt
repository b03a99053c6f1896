package org.gallarel.rustcomponents.sdk

/**
 * Users found by a search, and whether the server cut the list short.
 */
data class SearchUsersResults (
    var `results`: List<UserProfile>,
    var `limited`: Boolean
) {
    companion object
}
