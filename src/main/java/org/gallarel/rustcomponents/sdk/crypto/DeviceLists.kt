package org.gallarel.rustcomponents.sdk.crypto

/**
 * Users whose devices changed, or who left, since the last sync.
 */
data class DeviceLists (
    var `changed`: List<kotlin.String>, 
    var `left`: List<kotlin.String>
) {
    companion object
}
