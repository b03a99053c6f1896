/*
 * Sealed family of errors from the dehydration calls; each of the six subclasses carries only a
 * message, and the companion lifts a native error buffer into one of them for
 * uniffiRustCallWithError.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * Why a device could not be dehydrated or rehydrated.
 */
sealed class DehydrationException(message: String) : kotlin.Exception(message) {

    class Pickle(message: String) : DehydrationException(message)

    class LegacyPickle(message: String) : DehydrationException(message)

    class MissingSigningKey(message: String) : DehydrationException(message)

    class Json(message: String) : DehydrationException(message)

    class Store(message: String) : DehydrationException(message)

    class PickleKeyLength(message: String) : DehydrationException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<DehydrationException> {
        override fun lift(error_buf: RustBuffer.ByValue): DehydrationException = FfiConverterTypeDehydrationError.lift(error_buf)
    }
}
