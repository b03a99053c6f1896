package org.gallarel.rustcomponents.sdk.crypto

/**
 * The kind of an outgoing Request, named when marking it sent.
 */
enum class RequestType {
    KEYS_QUERY,
    KEYS_UPLOAD,
    TO_DEVICE,
    SIGNATURE_UPLOAD,
    KEYS_BACKUP;
    companion object
}
