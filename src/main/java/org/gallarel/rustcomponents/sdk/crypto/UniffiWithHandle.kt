package org.gallarel.rustcomponents.sdk.crypto

/**
 * Marks an object built around a handle that the native library handed over.
 */
object UniffiWithHandle
