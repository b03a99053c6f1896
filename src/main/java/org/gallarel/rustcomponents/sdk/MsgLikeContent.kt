package org.gallarel.rustcomponents.sdk

/**
 * A hierarchy of structs containing metadata of a room message.
 */
data class MsgLikeContent (
    /**
     * The specific type of the message event.
     */
    var `kind`: org.gallarel.rustcomponents.sdk.MsgLikeKind, 
    /**
     * It's possible that this event is a reply of another event, it means we can also fetch the
     * replied event details.
     */
    var `inReplyTo`: org.gallarel.rustcomponents.sdk.InReplyToDetails?, 
    /**
     * The thread root event id if the message is an in-thread-reply, or `None` if it is in the main
     * thread.
     */
    var `threadRoot`: kotlin.String?, 
    /**
     * Thread summary.
     */
    var `threadSummary`: org.gallarel.rustcomponents.sdk.ThreadSummary?
) : Disposable {
    override fun destroy() {
        // Every field is passed, including the nullable ones and the plain string, so whatever
        // kind, inReplyTo or threadSummary hold is released along with this object.
        Disposable.destroy(
            this.`kind`, 
            this.`inReplyTo`, 
            this.`threadRoot`, 
            this.`threadSummary`
        )
    }
    
    /**
     * The empty companion lets extension functions be declared on MsgLikeContent.Companion.
     */
    companion object
}
