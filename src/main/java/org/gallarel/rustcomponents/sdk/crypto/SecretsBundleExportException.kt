/*
 * Represents secrets-bundle export failures as a sealed exception whose cases build their message
 * from their own fields, while the companion lifts a Rust error buffer into one case.
 */
package org.gallarel.rustcomponents.sdk.crypto

sealed class SecretsBundleExportException: kotlin.Exception() {
    
    class CryptoStore(
        val v1: CryptoStoreException

    ) : SecretsBundleExportException() {
        /**
         * The base constructor gets no message, so each case overrides it; here it shows the
         * wrapped store error.
         */
        override val message
            get() = "v1=${ v1 }"
    }
    
    public class MissingCrossSigningKeys: SecretsBundleExportException() {
        override val message
            get() = ""
    }
    
    public class MissingBackupVersion: SecretsBundleExportException() {
        override val message
            get() = ""
    }
    
    class Serialization(
        val error: kotlin.String

    ) : SecretsBundleExportException() {
        /**
         * For an error text of bad json the message reads error=bad json.
         */
        override val message
            get() = "error=${ error }"
    }
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SecretsBundleExportException> {
        override fun lift(error_buf: RustBuffer.ByValue): SecretsBundleExportException = FfiConverterTypeSecretsBundleExportError.lift(error_buf)
    }
}
