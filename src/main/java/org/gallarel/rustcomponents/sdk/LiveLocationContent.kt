/*
 * Live location content: a live flag, a timestamp, a timeout, the asset type and the beacon
 * locations.
 */
package org.gallarel.rustcomponents.sdk

data class LiveLocationContent (
    var `isLive`: kotlin.Boolean,
    var `ts`: kotlin.ULong,
    var `description`: kotlin.String?,
    var `timeoutMs`: kotlin.ULong,
    var `assetType`: AssetType,
    var `locations`: List<BeaconInfo>
) {
    companion object
}
