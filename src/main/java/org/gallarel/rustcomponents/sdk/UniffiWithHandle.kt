package org.gallarel.rustcomponents.sdk

/**
 * Placeholder object used to signal that we're constructing an interface with a FFI handle.
 */
object UniffiWithHandle
