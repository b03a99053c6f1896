package org.gallarel.rustcomponents.sdk

/**
 * Whether poll results are shown before the poll ends.
 */
enum class PollKind {
    DISCLOSED,
    UNDISCLOSED;

    companion object
}
