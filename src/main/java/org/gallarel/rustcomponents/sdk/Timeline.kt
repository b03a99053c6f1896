package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin handle to a Rust timeline object. The stored handle is freed once, either by the cleaner
 * when this object becomes unreachable or after destroy() once no call is still using it.
 */
open class Timeline :
    Disposable,
    AutoCloseable,
    TimelineInterface {

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action holds only the raw handle, not this object, so the cleaner can still run
        // once the Kotlin object becomes unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // 0 marks a fake object: nothing is registered, so nothing is ever freed. Any method call
        // on such an object fails in uniffiCloneHandle.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * 0 only for objects built with the NoHandle constructor.
     */
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference held by the object itself. Each call in progress adds 1. The
     * count reaches 0 only after destroy() has dropped that first reference and every call has
     * finished. Example: one call in progress gives 2, destroy() lowers it to 1, and the call's
     * finally block lowers it to 0 and frees the handle.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Calling this again does nothing. If calls are still in progress, the free is left to the
     * last of them.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in progress at the moment of destroy().
                cleanable?.clean()
            }
        }
    }

    /**
     * Calls destroy(), so closing twice, or closing after destroy(), does nothing more.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the handle has been freed or is being freed. Going ahead would pass a
            // dangling handle to Rust, and raising the count from 0 would never free it again.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Raising the count past Long.MAX_VALUE would wrap it negative. Later decrements could
            // then reach zero early, or never reach it.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a handle from the clone function, not the stored one. The stored
            // handle stays owned by this object and is only freed through the cleaner.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // The count reaches zero here only when destroy() ran while this call was in
                // progress. The last call to finish then does the free.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Frees the handle captured at registration.
         */
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_timeline(handle, status)
            }
        }
    }

    /**
     * Throws InternalException for objects built with NoHandle. This does not check or change
     * callCounter, so callers outside callWithHandle must keep the object alive themselves.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_timeline(handle, status)
        }
    }

    /**
     * Takes a local echo out of the send queue. False means that it can no longer be aborted.
     */
    @Throws(ClientException::class)
    override suspend fun abortSend(`itemId`: EventOrTransactionId, `target`: SendTarget): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_abort_send(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`itemId`),FfiConverterTypeSendTarget.lower(`target`),
                )
            },
            AbortSendPoll,
            AbortSendComplete,
            AbortSendFree,
            // lift function
            AbortSendLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Like fetchMembers, this uses the null error handler, so it declares no ClientException,
     * unlike most other async methods.
     */
    override suspend fun addListener(listener: TimelineListener) : TaskHandle {
        // callWithHandle returns as soon as the Rust side hands back a future. The call counter
        // therefore covers only the creation of the future, not the wait for it. The poll,
        // complete and free functions must match the return kind: u64 here, for the TaskHandle
        // object.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(
                    it,
                    FfiConverterTypeTimelineListener.lower(listener),
                )
            },
            AddListenerPoll,
            AddListenerComplete,
            AddListenerFree,
            // lift function
            AddListenerLift,
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    
    /**
     * Returns null when the Rust side gives back an empty optional for this message type.
     */
    override fun createMessageContent(msgType: MessageType)
        : RoomMessageEventContentWithoutRelation? {
        return FfiConverterOptionalTypeRoomMessageEventContentWithoutRelation.lift(
        callWithHandle {
    // Synchronous call. The nullable result is lifted outside callWithHandle, after the counter
    // has been lowered again, because lifting does not use this object's handle.
    uniffiRustCall { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_create_message_content(it,
        FfiConverterTypeMessageType.lower(msgType),
        _status)
}
        }
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun createPoll(`question`: kotlin.String, `answers`: List<kotlin.String>, `maxSelections`: kotlin.UByte, `pollKind`: PollKind)
        {
        // Methods that return Unit use the void poll, complete and free trio, and their lift
        // function just returns Unit.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(
                    it,
                    FfiConverterString.lower(`question`),FfiConverterSequenceString.lower(`answers`),FfiConverterUByte.lower(`maxSelections`),FfiConverterTypePollKind.lower(`pollKind`),
                )
            },
            CreatePollPoll,
            CreatePollComplete,
            CreatePollFree,
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun edit(`eventOrTransactionId`: EventOrTransactionId, `newContent`: EditedContent)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`eventOrTransactionId`),FfiConverterTypeEditedContent.lower(`newContent`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * The revisions of an edited event, as a list of records.
     */
    @Throws(ClientException::class)
    override suspend fun editRevisions(`eventId`: kotlin.String): List<EditRevisionRecord> {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit_revisions(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            EditRevisionsPoll,
            EditRevisionsComplete,
            EditRevisionsFree,
            // lift function
            EditRevisionsLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun editWithAttachment(`eventId`: kotlin.String, `params`: UploadParameters, `attachment`: AttachmentKind) {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit_with_attachment(
                    it,
                    FfiConverterString.lower(`eventId`),FfiConverterTypeUploadParameters.lower(`params`),FfiConverterTypeAttachmentKind.lower(`attachment`),
                )
            },
            EditWithAttachmentPoll,
            EditWithAttachmentComplete,
            EditWithAttachmentFree,
            // lift function
            EditWithAttachmentLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun endPoll(`pollStartEventId`: kotlin.String, `text`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(
                    it,
                    FfiConverterString.lower(`pollStartEventId`),FfiConverterString.lower(`text`),
                )
            },
            EndPollPoll,
            EndPollComplete,
            EndPollFree,
            // lift function
            EndPollLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun fetchDetailsForEvent(`eventId`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * No error type is declared, so a Rust error status is not turned into a ClientException here.
     */
    override suspend fun fetchMembers()
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(
                    it,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun getEventTimelineItemByEventId(`eventId`: kotlin.String): EventTimelineItem {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            TimelineGetEventTimelineItemByEventIdComplete,
            TimelineGetEventTimelineItemByEventIdFree,
            // lift function
            TimelineGetEventTimelineItemByEventIdLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Null while the timeline holds no event. No error type is declared.
     */
    override suspend fun latestEventId(): kotlin.String? {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_latest_event_id(
                    it,
                    
                )
            },
            TimelineLatestEventIdPoll,
            TimelineLatestEventIdComplete,
            TimelineLatestEventIdFree,
            // lift function
            TimelineLatestEventIdLift,
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun loadReplyDetails(`eventIdStr`: kotlin.String): InReplyToDetails {
        // InReplyToDetails is an object, so it comes back as a u64 handle and is lifted with the
        // InReplyToDetails converter.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(
                    it,
                    FfiConverterString.lower(`eventIdStr`),
                )
            },
            TimelineLoadReplyDetailsPoll,
            TimelineLoadReplyDetailsComplete,
            TimelineLoadReplyDetailsFree,
            // lift function
            TimelineLoadReplyDetailsLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Marks the room this timeline is showing as read.
     */
    @Throws(ClientException::class)
    override suspend fun markAsRead(`receiptType`: ReceiptType)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(
                    it,
                    FfiConverterTypeReceiptType.lower(`receiptType`),
                )
            },
            TimelineMarkAsReadPoll,
            TimelineMarkAsReadComplete,
            TimelineMarkAsReadFree,
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Booleans cross the boundary as an i8 and are turned back by FfiConverterBoolean. numEvents
     * is unsigned 16-bit, so 0 to 65535.
     */
    @Throws(ClientException::class)
    override suspend fun paginateBackwards(`numEvents`: kotlin.UShort): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(
                    it,
                    FfiConverterUShort.lower(`numEvents`),
                )
            },
            TimelinePaginateBackwardsPoll,
            TimelinePaginateBackwardsComplete,
            TimelinePaginateBackwardsFree,
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun paginateForwards(`numEvents`: kotlin.UShort): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(
                    it,
                    FfiConverterUShort.lower(`numEvents`),
                )
            },
            TimelinePaginateForwardsPoll,
            TimelinePaginateForwardsComplete,
            TimelinePaginateForwardsFree,
            // lift function
            TimelinePaginateForwardsLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun pinEvent(`eventId`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            TimelinePinEventPoll,
            TimelinePinEventComplete,
            TimelinePinEventFree,
            // lift function
            TimelinePinEventLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * A null reason is sent as an empty optional string.
     */
    @Throws(ClientException::class)
    override suspend fun redactEvent(`eventOrTransactionId`: EventOrTransactionId, `reason`: kotlin.String?)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`eventOrTransactionId`),FfiConverterOptionalString.lower(`reason`),
                )
            },
            TimelineRedactEventPoll,
            TimelineRedactEventComplete,
            TimelineRedactEventFree,
            // lift function
            TimelineRedactEventUnitHandler,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Synchronous, with no error type. It returns whatever uniffiRustCall yields for this Rust
     * function.
     */
    override fun retryDecryption(`sessionIds`: List<kotlin.String>) =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(it,
        FfiConverterSequenceString.lower(`sessionIds`),
        _status)
}
        }
        

    /**
     * Puts a local echo whose sending failed back into the send queue.
     */
    @Throws(ClientException::class)
    override suspend fun retrySend(`itemId`: EventOrTransactionId, `target`: SendTarget): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_retry_send(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`itemId`),FfiConverterTypeSendTarget.lower(`target`),
                )
            },
            TimelineRetrySendPoll,
            TimelineRetrySendComplete,
            TimelineRetrySendFree,
            // lift function
            TimelineRetrySendLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Returns a SendHandle lifted from a u64 handle result, so it uses the u64 poll, complete and
     * free trio.
     */
    @Throws(ClientException::class)
    override suspend fun send(msg: RoomMessageEventContentWithoutRelation): SendHandle {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send(
                    it,
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(msg),
                )
            },
            TimelineSendPoll,
            TimelineSendComplete,
            TimelineSendFree,
            // lift function
            TimelineSendLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * The attachment kind tells which info the upload carries (image, video, audio, file).
     */
    @Throws(RoomException::class)
    override fun sendAttachment(params: UploadParameters, attachment: AttachmentKind): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_attachment(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeAttachmentKind.lower(attachment),
        _status)
}
        }
        )
    

    /**
     * Synchronous, unlike the message-sending methods. It returns a join handle at once, and
     * errors come as RoomException rather than ClientException.
     */
    @Throws(RoomException::class)
    override fun sendAudio(params: UploadParameters, audioInfo: AudioInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeAudioInfo.lower(audioInfo),
        _status)
}
        }
        )
    

    @Throws(RoomException::class)
    override fun sendFile(params: UploadParameters, fileInfo: FileInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeFileInfo.lower(fileInfo),
        _status)
}
        }
        )
    

    /**
     * The item infos are lowered as one sequence, so an empty list is passed on as an empty
     * sequence.
     */
    @Throws(RoomException::class)
    override fun sendGallery(params: GalleryUploadParameters, itemInfos: List<GalleryItemInfo>): SendGalleryJoinHandle =
        FfiConverterTypeSendGalleryJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(it,
        FfiConverterTypeGalleryUploadParameters.lower(params),
        FfiConverterSequenceTypeGalleryItemInfo.lower(itemInfos),
        _status)
}
        }
        )
    

    /**
     * A null thumbnailSource is passed as an empty optional.
     */
    @Throws(RoomException::class)
    override fun sendImage(params: UploadParameters, thumbnailSource: UploadSource?, imageInfo: ImageInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterOptionalTypeUploadSource.lower(thumbnailSource),
        FfiConverterTypeImageInfo.lower(imageInfo),
        _status)
}
        }
        )
    

    /**
     * Each nullable argument uses its own Optional converter, so null is sent as an empty value,
     * not as an empty string or zero.
     */
    @Throws(ClientException::class)
    override suspend fun sendLocation(`body`: kotlin.String, `geoUri`: kotlin.String, `description`: kotlin.String?, `zoomLevel`: kotlin.UByte?, `assetType`: AssetType?, `repliedToEventId`: kotlin.String?)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(
                    it,
                    FfiConverterString.lower(`body`),FfiConverterString.lower(`geoUri`),FfiConverterOptionalString.lower(`description`),FfiConverterOptionalUByte.lower(`zoomLevel`),FfiConverterOptionalTypeAssetType.lower(`assetType`),FfiConverterOptionalString.lower(`repliedToEventId`),
                )
            },
            TimelineSendLocationPoll,
            TimelineSendLocationComplete,
            TimelineSendLocationFree,
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun sendPollResponse(`pollStartEventId`: kotlin.String, `answers`: List<kotlin.String>)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(
                    it,
                    FfiConverterString.lower(`pollStartEventId`),FfiConverterSequenceString.lower(`answers`),
                )
            },
            TimelineSendPollResponsePoll,
            TimelineSendPollResponseComplete,
            TimelineSendPollResponseFree,
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Sends a read receipt for the given event.
     */
    @Throws(ClientException::class)
    override suspend fun sendReadReceipt(`receiptType`: ReceiptType, `eventId`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(
                    it,
                    FfiConverterTypeReceiptType.lower(`receiptType`),FfiConverterString.lower(`eventId`),
                )
            },
            SendReadReceiptPollVoid,
            SendReadReceiptCompleteVoid,
            SendReadReceiptFreeVoid,
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun sendReply(msg: RoomMessageEventContentWithoutRelation, eventId: kotlin.String): SendHandle {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(
                    it,
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(msg),FfiConverterString.lower(eventId),
                )
            },
            SendReplyPollU64,
            SendReplyCompleteU64,
            SendReplyFreeU64,
            // lift function
            SendReplyLiftHandle,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(RoomException::class)
    override fun sendVideo(params: UploadParameters, thumbnailSource: UploadSource?, videoInfo: VideoInfo): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterOptionalTypeUploadSource.lower(thumbnailSource),
        FfiConverterTypeVideoInfo.lower(videoInfo),
        _status)
}
        }
        )
    

    /**
     * The waveform is sent as a sequence of 32-bit floats.
     */
    @Throws(RoomException::class)
    override fun sendVoiceMessage(params: UploadParameters, audioInfo: AudioInfo, waveform: List<kotlin.Float>): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithHandle {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeAudioInfo.lower(audioInfo),
        FfiConverterSequenceFloat.lower(waveform),
        _status)
}
        }
        )
    

    /**
     * A null extraContentJson sends the content as it is.
     */
    @Throws(ClientException::class)
    override suspend fun sendWithExtraContent(msg: RoomMessageEventContentWithoutRelation, extraContentJson: kotlin.String?): SendHandle {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_with_extra_content(
                    it,
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(msg),FfiConverterOptionalString.lower(extraContentJson),
                )
            },
            SendWithExtraContentPollU64,
            SendWithExtraContentCompleteU64,
            SendWithExtraContentFreeU64,
            // lift function
            SendWithExtraContentLiftHandle,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Subscribe to pagination status changes.
     */
    @Throws(ClientException::class)
    override suspend fun subscribeToBackPaginationStatus(`listener`: PaginationStatusListener) : TaskHandle {
        // The listener is lowered into a form the Rust side can call back. The returned TaskHandle
        // is lifted from a u64 handle result, like the one from addListener.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(
                    it,
                    FfiConverterTypePaginationStatusListener.lower(listener),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun toggleReaction(`itemId`: EventOrTransactionId, `key`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`itemId`),FfiConverterString.lower(`key`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun toggleReactionWithExtraContent(`itemId`: EventOrTransactionId, `key`: kotlin.String, `extraContentJson`: kotlin.String?): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction_with_extra_content(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`itemId`),FfiConverterString.lower(`key`),FfiConverterOptionalString.lower(`extraContentJson`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun unpinEvent(`eventId`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    companion object

}
