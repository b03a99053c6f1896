/*
 * Declares the chainable configuration calls of SqliteStoreBuilder; each returns a
 * SqliteStoreBuilder, so calls can be chained.
 */
package org.gallarel.rustcomponents.sdk

interface SqliteStoreBuilderInterface {
    
    fun cacheSize(cacheSize: kotlin.UInt?): SqliteStoreBuilder
    
    fun journalSizeLimit(limit: kotlin.UInt?): SqliteStoreBuilder
    
    fun key(key: kotlin.ByteArray?): SqliteStoreBuilder
    
    fun passphrase(passphrase: kotlin.String?): SqliteStoreBuilder
    
    fun poolMaxSize(poolMaxSize: kotlin.UInt?): SqliteStoreBuilder
    
    /**
     * Takes no argument, unlike the other calls, which each accept a nullable value.
     */
    fun systemIsMemoryConstrained(): SqliteStoreBuilder
    
    companion object
}
