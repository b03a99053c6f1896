package org.gallarel.rustcomponents.sdk

/**
 * Whether a call is meant as an audio or a video call.
 */
enum class RtcCallIntent {
    AUDIO,
    VIDEO;

    companion object
}
