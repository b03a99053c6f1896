/*
 * A location message: body text, a geo URI, an optional description and zoom, and the asset type.
 */
package org.gallarel.rustcomponents.sdk

data class LocationContent (
    var `body`: kotlin.String,
    var `geoUri`: kotlin.String,
    var `description`: kotlin.String?,
    var `zoomLevel`: kotlin.UByte?,
    var `asset`: AssetType
) {
    companion object
}
