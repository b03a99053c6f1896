/*
 * Serializes a MediaPreviewConfig as its media previews value followed by its invite avatars
 * value, with nothing marking the boundary, so read must consume the fields in the order write
 * emits them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaPreviewConfig: FfiConverterRustBuffer<MediaPreviewConfig> {
    override fun read(buf: ByteBuffer): MediaPreviewConfig {
        return MediaPreviewConfig(
            FfiConverterTypeMediaPreviews.read(buf),
            FfiConverterTypeInviteAvatars.read(buf),
        )
    }

    /**
     * The two field sizes added together; this must match what write emits so the buffer is sized
     * exactly.
     */
    override fun allocationSize(value: MediaPreviewConfig) = (
            FfiConverterTypeMediaPreviews.allocationSize(value.mediaPreviews)
                    + FfiConverterTypeInviteAvatars.allocationSize(value.inviteAvatars)
            )

    override fun write(value: MediaPreviewConfig, buf: ByteBuffer) {
        FfiConverterTypeMediaPreviews.write(value.mediaPreviews, buf)
        FfiConverterTypeInviteAvatars.write(value.inviteAvatars, buf)
    }
}
