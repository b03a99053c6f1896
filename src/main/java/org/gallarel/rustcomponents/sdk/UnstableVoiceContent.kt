package org.gallarel.rustcomponents.sdk

/**
 * Marks an audio message as a voice message; it carries no fields.
 */
class UnstableVoiceContent {
    companion object
}
