package org.gallarel.rustcomponents.sdk

/**
 * Marks an object built with no native object behind it.
 */
object NoHandle
