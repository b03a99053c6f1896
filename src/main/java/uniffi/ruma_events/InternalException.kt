/*
 * Exception subclass that carries only a message, with no cause.
 */
package uniffi.ruma_events

class InternalException(message: kotlin.String) : kotlin.Exception(message)
