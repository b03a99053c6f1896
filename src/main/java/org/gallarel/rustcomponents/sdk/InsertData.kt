/*
 * Pairs a UInt index with a TimelineItem, and destroy passes both fields to Disposable.destroy,
 * index before item.
 */
package org.gallarel.rustcomponents.sdk

public data class InsertData (
    var `index`: kotlin.UInt, 
    var `item`: TimelineItem
) : Disposable {
    public companion object {}
    override fun destroy() {
        this.`index`.let { Disposable.destroy(it) }
        this.`item`.let { Disposable.destroy(it) }
    }
    

    
}
