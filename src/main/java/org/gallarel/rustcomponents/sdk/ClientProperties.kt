package org.gallarel.rustcomponents.sdk

/**
 * The client that hosts a widget.
 */
data class ClientProperties (
    var `clientId`: String,
    var `languageTag`: String?,
    var `theme`: String?
) {
    companion object
}
