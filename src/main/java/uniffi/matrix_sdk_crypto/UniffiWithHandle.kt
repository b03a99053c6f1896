package uniffi.matrix_sdk_crypto

/**
 * Placeholder object used to signal that we're constructing an interface with a FFI handle.
 */
object UniffiWithHandle
