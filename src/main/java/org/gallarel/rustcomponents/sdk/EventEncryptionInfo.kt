package org.gallarel.rustcomponents.sdk

/**
 * Who sent an encrypted event, from which device.
 */
data class EventEncryptionInfo (
    var `sender`: String,
    var `senderDevice`: String?
) {
    companion object
}
