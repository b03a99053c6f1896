package org.gallarel.rustcomponents.sdk

/**
 * A pair of a `WidgetDriver` and a handle to it.
 */
data class WidgetDriverAndHandle (
    var `driver`: WidgetDriver, 
    var `handle`: WidgetDriverHandle
    ) : Disposable {
    /**
     * Driver and handle are handed over together; keep neither after destroying the pair.
     */
    override fun destroy() {
        Disposable.destroy(
            `driver`, 
            `handle`)
    }
    
    

    companion object
}
