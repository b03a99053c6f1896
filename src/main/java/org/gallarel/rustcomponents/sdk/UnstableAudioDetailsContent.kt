package org.gallarel.rustcomponents.sdk

/**
 * Duration and waveform of an audio message.
 */
data class UnstableAudioDetailsContent (
    var `duration`: java.time.Duration,
    var `waveform`: List<UShort>
) {
    companion object
}
