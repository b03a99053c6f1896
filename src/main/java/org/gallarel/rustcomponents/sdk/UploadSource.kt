/*
 * Upload input: either a file named by its filename, or bytes held in memory with a filename.
 */
package org.gallarel.rustcomponents.sdk

sealed class UploadSource {
    
    data class File(
        val `filename`: kotlin.String
        ) : UploadSource() {
        companion object
    }
    
    /**
     * The generated equals and hashCode compare bytes by array identity, not by content.
     */
    data class Data(
        val `bytes`: kotlin.ByteArray, 
        val `filename`: kotlin.String
        ) : UploadSource() {
        companion object
    }
    
    companion object
}
