/*
 * Holds the preview and invite avatar settings that MediaPreviewConfigListener.onChange reports,
 * possibly as null.
 */
package org.gallarel.rustcomponents.sdk

data class MediaPreviewConfig (
    var `mediaPreviews`: MediaPreviews,
    var `inviteAvatars`: InviteAvatars
) {
    companion object
}
