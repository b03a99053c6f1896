/*
 * Gallery message data with a plain body, an optional formatted body and item types; destroy
 * passes all three fields to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

data class GalleryMessageContent (
    var `body`: kotlin.String, 
    var `formatted`: FormattedBody?, 
    var `itemtypes`: List<GalleryItemType>
) : Disposable {
    companion object {}
    override fun destroy() {
        Disposable.destroy(this.`body`)
        Disposable.destroy(this.`formatted`)
        Disposable.destroy(this.`itemtypes`)
    }
    
}
