package org.gallarel.rustcomponents.sdk

/**
 * Holds the stores sizes of a client.
 */
data class StoreSizes (
    /**
     * The crypto store size.
     */
    var /* `u64` */ `cryptoStore`: kotlin.ULong?, 
    /**
     * The state store size.
     */
    var /* `u64` */ `stateStore`: kotlin.ULong?, 
    /**
     * The event cache store size.
     */
    var /* `u64` */ `eventCacheStore`: kotlin.ULong?, 
    /**
     * The media store size.
     */
    var /* `u64` */ `mediaStore`: kotlin.ULong?, 
    var /* `u64` */ `searchIndex`: kotlin.ULong?, 
) {
    
    /**
     * The empty companion lets extension members be declared on StoreSizes itself.
     */
    companion object
}
