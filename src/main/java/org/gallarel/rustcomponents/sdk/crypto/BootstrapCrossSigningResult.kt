/*
 * Holds three bootstrap requests; only the keys upload request can be null.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class BootstrapCrossSigningResult (
    var `uploadKeysRequest`: Request?, 
    var `uploadSigningKeysRequest`: UploadSigningKeysRequest, 
    var `uploadSignatureRequest`: SignatureUploadRequest
) {
    companion object
}
