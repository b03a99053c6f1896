package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaPreviewConfig: FfiConverterRustBuffer<MediaPreviewConfig> {
    /**
     * The order mediaPreviews then inviteAvatars must match write and this sum, since the buffer
     * carries no field names or separators.
     */
    override fun read(buf: ByteBuffer): MediaPreviewConfig {
        return MediaPreviewConfig(
            FfiConverterTypeMediaPreviews.read(buf),
            FfiConverterTypeInviteAvatars.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: MediaPreviewConfig) = (
            FfiConverterTypeMediaPreviews.allocationSize_I7RO_PI(value.mediaPreviews)
                    + FfiConverterTypeInviteAvatars.allocationSize_I7RO_PI(value.inviteAvatars)
            )

    override fun write(value: MediaPreviewConfig, buf: ByteBuffer) {
        FfiConverterTypeMediaPreviews.write(value.mediaPreviews, buf)
        FfiConverterTypeInviteAvatars.write(value.inviteAvatars, buf)
    }
}
