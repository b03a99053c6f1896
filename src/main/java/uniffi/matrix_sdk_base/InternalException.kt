/*
 * Raised for native panics and unknown call status codes.
 */
package uniffi.matrix_sdk_base

class InternalException(message: kotlin.String) : kotlin.Exception(message)
