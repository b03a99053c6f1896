/*
 * Sealed search result type whose single variant, Message, pairs a message search result with the
 * id of the room it belongs to.
 */
package org.gallarel.rustcomponents.sdk

sealed class SearchServiceResult : Disposable {
    /**
     * Hands each field of the variant to Disposable.destroy.
     */
    override fun destroy() {
        when (this) {
            
            is `Message` -> {
                Disposable.destroy(
                    this.`roomId`,
                    this.`result`
                )
            }
        }.let {
            // used as an expression so the when stays exhaustive
        }
    }

    
    data class Message(
        val `roomId`: String, 
        val `result`: MessageSearchResult) : SearchServiceResult() {
        
        companion object
    }

    

    companion object
}
