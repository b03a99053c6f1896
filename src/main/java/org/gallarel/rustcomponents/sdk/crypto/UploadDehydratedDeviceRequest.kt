/*
 * Holds only the body of a dehydrated device upload, as a string.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class UploadDehydratedDeviceRequest (
    var `body`: kotlin.String
) {
    companion object
}
