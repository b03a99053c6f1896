/*
 * Converts an UploadDehydratedDeviceRequest to and from a ByteBuffer by passing its single body
 * string to FfiConverterString. read, allocationSize and write each deal with only that one field.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeUploadDehydratedDeviceRequest : FfiConverterRustBuffer<UploadDehydratedDeviceRequest> {
    override fun read(buf: ByteBuffer): UploadDehydratedDeviceRequest {
        return UploadDehydratedDeviceRequest(
            body = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UploadDehydratedDeviceRequest) = (
            FfiConverterString.allocationSize(value.`body`)
            )

    override fun write(value: UploadDehydratedDeviceRequest, buf: ByteBuffer) {
            FfiConverterString.write(value.`body`, buf)
    }
}
