/*
 * Declares the single stop operation that EncryptionSync implements through a native call.
 */
package org.gallarel.rustcomponents.sdk

@OptIn(ExperimentalStdlibApi::class)
interface EncryptionSyncInterface {
    
    fun `stop`()
    
}
