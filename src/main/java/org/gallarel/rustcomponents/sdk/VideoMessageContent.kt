/*
 * Pairs a required filename and media source with an optional caption, formatted caption and
 * VideoInfo metadata; circle defaults to false.
 */
package org.gallarel.rustcomponents.sdk

data class VideoMessageContent (
    var `filename`: kotlin.String, 
    var `caption`: kotlin.String?, 
    var `formattedCaption`: FormattedBody?, 
    var `source`: MediaSource, 
    var `info`: VideoInfo?, 
    var `circle`: kotlin.Boolean = false
) : Disposable {
    /**
     * Passes all six fields, the nested VideoInfo included, to Disposable.destroy.
     */
    override fun destroy() {
        Disposable.destroy(
            `filename`, 
            `caption`, 
            `formattedCaption`, 
            `source`, 
            `info`, 
            `circle`
        )
    }
    
    companion object
}
