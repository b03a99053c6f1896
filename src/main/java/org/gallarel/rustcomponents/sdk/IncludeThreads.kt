package org.gallarel.rustcomponents.sdk

/**
 * Which threads a thread list includes: all of them, or those the user took part in.
 */
enum class IncludeThreads {
    ALL,
    PARTICIPATED;

    companion object
}
