package org.gallarel.rustcomponents.sdk

/**
 * The type of a relation between events.
 */
enum class RelationType {
    ANNOTATION,
    REFERENCE,
    REPLACEMENT,
    THREAD;

    companion object
}
