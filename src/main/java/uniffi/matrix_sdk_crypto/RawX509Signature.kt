package uniffi.matrix_sdk_crypto

/**
 * A signature made with an X.509 certificate, with the certificate chain that vouches for it.
 */
data class RawX509Signature (
    var `signatureBytes`: kotlin.ByteArray,
    var `certificateChain`: kotlin.String,
    var `signatureScheme`: X509SignatureScheme
) {
    companion object
}
