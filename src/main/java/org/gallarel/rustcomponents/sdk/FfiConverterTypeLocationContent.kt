/*
 * Converts LocationContent to and from a byte buffer by handing each field to that field's own
 * converter. read, allocationSize and write must all go through body, geoUri, description,
 * zoomLevel and asset in this same order, because the buffer holds only the values one after
 * another, with no field names.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeLocationContent: FfiConverterRustBuffer<LocationContent> {
    override fun read(buf: ByteBuffer): LocationContent {
        return LocationContent(
            body = FfiConverterString.read(buf),
            geoUri = FfiConverterString.read(buf),
            description = FfiConverterOptionalString.read(buf),
            zoomLevel = FfiConverterOptionalUByte.read(buf),
            asset = FfiConverterTypeAssetType.read(buf),
        )
    }

    /**
     * The size is the sum of each field's own size, so optional and variable-length fields add
     * whatever their converters report.
     */
    override fun allocationSize(value: LocationContent) =
        (
            FfiConverterString.allocationSize(value.body) +
            FfiConverterString.allocationSize(value.geoUri) +
            FfiConverterOptionalString.allocationSize(value.description) +
            FfiConverterOptionalUByte.allocationSize(value.zoomLevel) +
            FfiConverterTypeAssetType.allocationSize(value.asset)
            )

    override fun write(value: LocationContent, buf: ByteBuffer) {
        FfiConverterString.write(value.body, buf)
        FfiConverterString.write(value.geoUri, buf)
        FfiConverterOptionalString.write(value.description, buf)
        FfiConverterOptionalUByte.write(value.zoomLevel, buf)
        FfiConverterTypeAssetType.write(value.asset, buf)
    }
}
