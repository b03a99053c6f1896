/*
 * Holds an audio message's filename, optional caption, media source and optional audio and voice
 * details, and releases them together through destroy.
 */
package org.gallarel.rustcomponents.sdk

data class AudioMessageContent(
    var `filename`: kotlin.String, 
    var `caption`: kotlin.String?, 
    var `formattedCaption`: FormattedBody?, 
    var `source`: MediaSource, 
    var `info`: AudioInfo?, 
    var `audio`: UnstableAudioDetailsContent?, 
    var `voice`: UnstableVoiceContent?
) : Disposable  {
    companion object {}
    /**
     * Passes every field, nullable ones included, to Disposable.destroy in declaration order.
     */
    override fun destroy() {
        Disposable.destroy(this.`filename`)
        Disposable.destroy(this.`caption`)
        Disposable.destroy(this.`formattedCaption`)
        Disposable.destroy(this.`source`)
        Disposable.destroy(this.`info`)
        Disposable.destroy(this.`audio`)
        Disposable.destroy(this.`voice`)
    }
}
