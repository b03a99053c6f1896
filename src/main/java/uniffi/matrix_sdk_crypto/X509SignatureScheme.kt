package uniffi.matrix_sdk_crypto

/**
 * X.509 signature algorithm to use
 */
enum class X509SignatureScheme {
    /**
     * Default RSA signing scheme
     */
    RSA_PSS_SHA512;

    
    /**
     * Kept so extension functions can hang off X509SignatureScheme.Companion.
     */
    companion object
}
