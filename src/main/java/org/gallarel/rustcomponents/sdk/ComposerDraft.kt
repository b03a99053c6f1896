package org.gallarel.rustcomponents.sdk

/**
 * The content of a composer draft.
 */
data class ComposerDraft (
    /**
     * The draft content in plain text.
     */
    var `plainText`: kotlin.String, 
    /**
     * The draft content in HTML formatted text.
     */
    var `htmlText`: kotlin.String?, 
    /**
     * Determines if this draft is a reply. The event id will be used to send the reply event.
     */
    var `draftType`: ComposerDraftType, 
    var `attachments`: List<DraftAttachment>) : Disposable {
    /**
     * Every field is passed to Disposable.destroy. A field added to the class must be added here
     * too, or it is skipped.
     */
    override fun destroy() {
        Disposable.destroy(
            this.`plainText`, 
            this.`htmlText`, 
            this.`draftType`, 
            this.`attachments`)
    }

    companion object
}
