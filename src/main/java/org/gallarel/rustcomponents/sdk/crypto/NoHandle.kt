package org.gallarel.rustcomponents.sdk.crypto

/**
 * Marks an object built with no native object behind it.
 */
object NoHandle
