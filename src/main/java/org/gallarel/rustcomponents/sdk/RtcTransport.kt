/*
 * Describes a call transport: LiveKit with two optional urls, or Custom with a type name and data.
 */
package org.gallarel.rustcomponents.sdk

sealed class RtcTransport {
    
    data class LiveKit(
        val `url`: kotlin.String?, 
        val `serviceUrl`: kotlin.String?
        ) : RtcTransport() {
        companion object
    }
    
    /**
     * data is kept as a plain string, not parsed here.
     */
    data class Custom(
        val `transportType`: kotlin.String, 
        val `data`: kotlin.String
        ) : RtcTransport() {
        companion object
    }
    
    companion object
}
