/*
 * Models one change to a list of SearchServiceResult values as a sealed set of variants. The
 * variants cover replacing or extending the list with many values, editing one position by index,
 * popping from either end, trimming to a length or clearing it. Variants that carry results or
 * numbers hand them to Disposable.destroy when destroy runs, so a consumer should read the payload
 * before calling destroy.
 */
package org.gallarel.rustcomponents.sdk

sealed class SearchServiceResultsUpdate: Disposable {
    
    data class Append(
        val values: kotlin.collections.List<SearchServiceResult>) : SearchServiceResultsUpdate() {
        companion object
    }
    
    
    /**
     * Clear, PopFront and PopBack carry no payload and are singletons, so their destroy branches
     * have nothing to release.
     */
    object Clear : SearchServiceResultsUpdate() 
    
    data class PushFront(
        val value: SearchServiceResult) : SearchServiceResultsUpdate() {
        companion object
    }
    
    data class PushBack(
        val value: SearchServiceResult) : SearchServiceResultsUpdate() {
        companion object
    }
    
    
    object PopFront : SearchServiceResultsUpdate() 
    
    
    object PopBack : SearchServiceResultsUpdate() 
    
    /**
     * Insert and Set have the same shape, an unsigned position plus one result, and destroy
     * forwards both fields.
     */
    data class Insert(
        val index: kotlin.UInt, 
        val value: SearchServiceResult) : SearchServiceResultsUpdate() {
        companion object
    }
    
    data class Set(
        val index: kotlin.UInt, 
        val value: SearchServiceResult) : SearchServiceResultsUpdate() {
        companion object
    }
    
    data class Remove(
        val index: kotlin.UInt) : SearchServiceResultsUpdate() {
        companion object
    }
    
    /**
     * Truncate carries only a target length and no results, so destroy forwards just that number.
     */
    data class Truncate(
        val length: kotlin.UInt) : SearchServiceResultsUpdate() {
        companion object
    }
    
    data class Reset(
        val values: kotlin.collections.List<SearchServiceResult>) : SearchServiceResultsUpdate() {
        companion object
    }
    

    /**
     * Each branch forwards all of that variant's fields to Disposable.destroy, so any new variant
     * with fields needs a matching branch here.
     */
    override fun destroy() {
        // Using the `when` as an expression (via `.let`) forces it to be exhaustive.
        when(this) {
            is Append -> {
                Disposable.destroy(this.values)
                Unit
            }
            is Clear -> {
                
                Unit
            }
            is PushFront -> {
                Disposable.destroy(this.value)
                Unit
            }
            is PushBack -> {
                Disposable.destroy(this.value)
                Unit
            }
            is PopFront -> {
                
                Unit
            }
            is PopBack -> {
                
                Unit
            }
            is Insert -> {
                Disposable.destroy(this.index, this.value)
                Unit
            }
            is Set -> {
                Disposable.destroy(this.index, this.value)
                Unit
            }
            is Remove -> {
                Disposable.destroy(this.index)
            }
            is Truncate -> {
                Disposable.destroy(this.length)
            }
            is Reset -> {
                Disposable.destroy(this.values)
                Unit
            }
        }.let { }
    }
    
    
    companion object {
    }
}
