package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of the media preview config.
 */
interface MediaPreviewConfigListener {
    fun `onChange`(`mediaPreviewConfig`: MediaPreviewConfig?)

    companion object
}
