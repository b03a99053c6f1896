/*
 * Declares the operations a room timeline offers: paging history, reading and marking events,
 * sending, replying and editing messages, reactions, polls, attachments and locations, redaction,
 * pinning, and aborting or retrying sends. Most calls suspend. createMessageContent,
 * retryDecryption and the attachment and gallery sends are plain calls, and the sends return join
 * handles. Listener registrations return a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

interface TimelineInterface {
    suspend fun fetchDetailsForEvent(eventId: String)

    suspend fun getEventTimelineItemByEventId(eventId: String): EventTimelineItem

    /**
     * The listener receives back-pagination status, and the returned TaskHandle is the caller's
     * handle on that subscription.
     */
    suspend fun subscribeToBackPaginationStatus(listener: PaginationStatusListener): TaskHandle

    suspend fun fetchMembers()

    /**
     * UShort limits each request to 65535 events, and the result is a Boolean, not a count of
     * events loaded.
     */
    suspend fun paginateBackwards(numEvents: UShort): Boolean

    suspend fun paginateForwards(numEvents: UShort): Boolean

    /**
     * Nullable, so callers must handle a timeline with no latest event id.
     */
    suspend fun latestEventId(): String?

    suspend fun sendReadReceipt(receiptType: ReceiptType, eventId: String)

    suspend fun markAsRead(receiptType: ReceiptType)

    suspend fun sendReply(msg: RoomMessageEventContentWithoutRelation, eventId: String): SendHandle

    /**
     * Accepts either an event id or a transaction id to identify the item.
     */
    suspend fun toggleReaction(itemId: EventOrTransactionId, key: String): Boolean

    suspend fun toggleReactionWithExtraContent(
        itemId: EventOrTransactionId,
        key: String,
        extraContentJson: String?
    ): Boolean

    suspend fun send(msg: RoomMessageEventContentWithoutRelation): SendHandle

    /**
     * Not suspending and nullable: a MessageType may yield no content, so callers must check for
     * null before sending.
     */
    fun createMessageContent(msgType: MessageType): RoomMessageEventContentWithoutRelation?

    suspend fun edit(
        eventOrTransactionId: EventOrTransactionId,
        newContent: EditedContent
    )

    suspend fun editRevisions(eventId: String): List<EditRevisionRecord>

    suspend fun editWithAttachment(
        eventId: String,
        params: UploadParameters,
        attachment: AttachmentKind
    )

    /**
     * maxSelections is a UByte, so it ranges from 0 to 255.
     */
    suspend fun createPoll(
        question: String,
        answers: List<String>,
        maxSelections: UByte,
        pollKind: PollKind,
    )

    suspend fun sendPollResponse(
        pollStartEventId: String,
        answers: List<String>,
    )

    suspend fun endPoll(
        pollStartEventId: String,
        text: String,
    )

    /**
     * Not a suspend function, so callers get neither completion nor a result from it.
     */
    fun retryDecryption(sessionIds: List<String>)

    suspend fun addListener(listener: TimelineListener): TaskHandle

    suspend fun redactEvent(eventOrTransactionId: EventOrTransactionId, reason: String?)

    suspend fun pinEvent(eventId: String): Boolean

    suspend fun unpinEvent(eventId: String): Boolean

    /**
     * abortSend and retrySend both address an item plus a SendTarget and report the outcome only
     * as a Boolean.
     */
    suspend fun abortSend(
        itemId: EventOrTransactionId,
        target: SendTarget,
    ): Boolean

    suspend fun retrySend(
        itemId: EventOrTransactionId,
        target: SendTarget,
    ): Boolean

    /**
     * Attachment sends do not suspend. They return a join handle at once, which the caller keeps
     * or waits on.
     */
    fun sendAttachment(
        params: UploadParameters,
        attachment: AttachmentKind
    ): SendAttachmentJoinHandle

    fun sendImage(
        params: UploadParameters,
        thumbnailSource: UploadSource?,
        imageInfo: ImageInfo
    ): SendAttachmentJoinHandle

    fun sendVideo(
        params: UploadParameters,
        thumbnailSource: UploadSource?,
        videoInfo: VideoInfo
    ): SendAttachmentJoinHandle

    fun sendAudio(
        params: UploadParameters,
        audioInfo: AudioInfo
    ): SendAttachmentJoinHandle

    fun sendVoiceMessage(
        params: UploadParameters,
        audioInfo: AudioInfo,
        waveform: List<Float>
    ): SendAttachmentJoinHandle

    fun sendFile(
        params: UploadParameters,
        fileInfo: FileInfo
    ): SendAttachmentJoinHandle

    /**
     * Gallery sends take their own parameter type and one GalleryItemInfo per item, and return a
     * separate handle type.
     */
    fun sendGallery(
        params: GalleryUploadParameters,
        itemInfos: List<GalleryItemInfo>
    ): SendGalleryJoinHandle

    /**
     * Only body and geoUri are required, and the other four arguments are nullable.
     */
    suspend fun sendLocation(
        body: String,
        geoUri: String,
        description: String?,
        zoomLevel: UByte?,
        assetType: AssetType?,
        repliedToEventId: String?,
    )

    suspend fun sendWithExtraContent(msg: RoomMessageEventContentWithoutRelation, extraContentJson: String?): SendHandle

    suspend fun loadReplyDetails(eventIdStr: String): InReplyToDetails

    companion object
}
