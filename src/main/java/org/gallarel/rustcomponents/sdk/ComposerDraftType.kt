/*
 * Draft kinds: a plain new message, or a reply or an edit, each holding the ID of the event it
 * targets.
 */
package org.gallarel.rustcomponents.sdk

sealed class ComposerDraftType {
    
    object NewMessage : ComposerDraftType()
    
    data class Reply(
        val `eventId`: kotlin.String
        ) : ComposerDraftType() {
        companion object
    }
    
    data class Edit(
        val `eventId`: kotlin.String
        ) : ComposerDraftType() {
        companion object
    }
    
    companion object
}
