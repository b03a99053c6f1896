/*
 * Lists four cases, NONE through COMPLETE, describing a detected secrets bundle.
 */
package org.gallarel.rustcomponents.sdk

enum class DetectedSecretsBundle {
    
    NONE,
    
    WITHOUT_BACKUP,
    
    UNUSED_BACKUP,
    
    COMPLETE;
    companion object
}
