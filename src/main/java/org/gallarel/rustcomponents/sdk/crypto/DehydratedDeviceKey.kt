/*
 * Holds the raw key bytes passed as pickleKey to the dehydration calls.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class DehydratedDeviceKey (
    var `inner`: kotlin.ByteArray
) {
    companion object
}
