/*
 * Reports failures of parsing a URL as eleven message-only subclasses. They cover host, port,
 * address and domain-character errors, relative URLs without a usable base, and Overflow, with
 * Other for anything else.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Each variant carries only its message text.
 */
sealed class ParseException(message: String): kotlin.Exception(message) {
    
    class EmptyHost(message: String) : ParseException(message)
    
    class IdnaError(message: String) : ParseException(message)
    
    class InvalidPort(message: String) : ParseException(message)
    
    class InvalidIpv4Address(message: String) : ParseException(message)
    
    class InvalidIpv6Address(message: String) : ParseException(message)
    
    class InvalidDomainCharacter(message: String) : ParseException(message)
    
    class RelativeUrlWithoutBase(message: String) : ParseException(message)
    
    class RelativeUrlWithCannotBeABaseBase(message: String) : ParseException(message)
    
    class SetHostOnCannotBeABaseUrl(message: String) : ParseException(message)
    
    class Overflow(message: String) : ParseException(message)
    
    class Other(message: String) : ParseException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ParseException> {
        /**
         * Native calls that can fail with this error type pass ErrorHandler to the call wrapper;
         * lift reads the error buffer through FfiConverterTypeParseError to build the
         * ParseException that is thrown.
         */
        override fun lift(error_buf: RustBuffer.ByValue): ParseException = FfiConverterTypeParseError.lift(error_buf)
    }
}
