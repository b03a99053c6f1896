package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin handle to a Rust timeline object. The stored pointer is freed once, either by the cleaner
 * when this object becomes unreachable or after destroy() once no call is still using it.
 */
open class Timeline :
    Disposable,
    AutoCloseable,
    TimelineInterface {

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The action holds only the raw pointer, not this object, so the cleaner can still run
        // once the Kotlin object becomes unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // The pointer field is already null here, so the registered action holds null and never
        // frees anything. Any method call on such an object fails in uniffiClonePointer.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Null only for objects built with the NoPointer constructor.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference held by the object itself. Each call in progress adds 1. The
     * count reaches 0 only after destroy() has dropped that first reference and every call has
     * finished. Example: one call in progress gives 2, destroy() lowers it to 1, and the call's
     * finally block lowers it to 0 and frees the pointer.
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
                cleanable.clean()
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

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the pointer has been freed or is being freed. Going ahead would pass a
            // dangling pointer to Rust, and raising the count from 0 would never free it again.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Raising the count past Long.MAX_VALUE would wrap it negative. Later decrements could
            // then reach zero early, or never reach it.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a pointer from the clone function, not the stored one. The stored
            // pointer stays owned by this object and is only freed through the cleaner.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // The count reaches zero here only when destroy() ran while this call was in
                // progress. The last call to finish then does the free.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Frees the pointer captured at registration. A null pointer does nothing and makes no
         * Rust call.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_free_timeline(ptr, status)
                }
            }
        }
    }

    /**
     * Throws NullPointerException for objects built with NoPointer. This does not check or change
     * callCounter, so callers outside callWithPointer must keep the object alive themselves.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_timeline(pointer!!, status)
        }
    }

    /**
     * Like fetchMembers, this uses the null error handler, so it declares no ClientException,
     * unlike the other async methods.
     */
    override suspend fun addListener(listener: TimelineListener) : TaskHandle {
        // callWithPointer returns as soon as the Rust side hands back a future. The call counter
        // therefore covers only the creation of the future, not the wait for it. The poll,
        // complete and free functions must match the return kind: pointer here, for the TaskHandle
        // object.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(
                    it,
                    FfiConverterTypeTimelineListener.lower(listener),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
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
        callWithPointer {
    // Synchronous call. The nullable result is lifted outside callWithPointer, after the counter
    // has been lowered again, because lifting does not use this object's pointer.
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(
                    it,
                    FfiConverterString.lower(`question`),FfiConverterSequenceString.lower(`answers`),FfiConverterUByte.lower(`maxSelections`),FfiConverterTypePollKind.lower(`pollKind`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`eventOrTransactionId`),FfiConverterTypeEditedContent.lower(`newContent`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun endPoll(`pollStartEventId`: kotlin.String, `text`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(
                    it,
                    FfiConverterString.lower(`pollStartEventId`),FfiConverterString.lower(`text`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun fetchDetailsForEvent(`eventId`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(
                    it,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeEventTimelineItem.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun loadReplyDetails(`eventIdStr`: kotlin.String): InReplyToDetails {
        // Records come back as a Rust buffer, so this uses the rust_buffer trio, and the result is
        // lifted with the InReplyToDetails converter.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(
                    it,
                    FfiConverterString.lower(`eventIdStr`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeInReplyToDetails.lift(it) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(
                    it,
                    FfiConverterTypeReceiptType.lower(`receiptType`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(
                    it,
                    FfiConverterUShort.lower(`numEvents`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun paginateForwards(`numEvents`: kotlin.UShort): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(
                    it,
                    FfiConverterUShort.lower(`numEvents`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun pinEvent(`eventId`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`eventOrTransactionId`),FfiConverterOptionalString.lower(`reason`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Synchronous, with no error type. It returns whatever uniffiRustCall yields for this Rust
     * function.
     */
    override fun retryDecryption(`sessionIds`: List<kotlin.String>) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(it,
        FfiConverterSequenceString.lower(`sessionIds`),
        _status)
}
        }
        

    /**
     * Returns a SendHandle lifted from a pointer result, so it uses the pointer poll, complete and
     * free trio.
     */
    @Throws(ClientException::class)
    override suspend fun send(msg: RoomMessageEventContentWithoutRelation): SendHandle {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send(
                    it,
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(msg),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeSendHandle.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    /**
     * Synchronous, unlike the message-sending methods. It returns a join handle at once, and
     * errors come as RoomException rather than ClientException. A null progressWatcher is passed
     * as an empty optional.
     */
    @Throws(RoomException::class)
    override fun sendAudio(params: UploadParameters, audioInfo: AudioInfo, progressWatcher: ProgressWatcher?): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeAudioInfo.lower(audioInfo),
        FfiConverterOptionalTypeProgressWatcher.lower(progressWatcher),
        _status)
}
        }
        )
    

    @Throws(RoomException::class)
    override fun sendFile(params: UploadParameters, fileInfo: FileInfo, progressWatcher: ProgressWatcher?): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeFileInfo.lower(fileInfo),
        FfiConverterOptionalTypeProgressWatcher.lower(progressWatcher),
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
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(it,
        FfiConverterTypeGalleryUploadParameters.lower(params),
        FfiConverterSequenceTypeGalleryItemInfo.lower(itemInfos),
        _status)
}
        }
        )
    

    /**
     * A null thumbnailPath is passed as an empty optional string.
     */
    @Throws(RoomException::class)
    override fun sendImage(params: UploadParameters, thumbnailPath: kotlin.String?, imageInfo: ImageInfo, progressWatcher: ProgressWatcher?): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterOptionalString.lower(thumbnailPath),
        FfiConverterTypeImageInfo.lower(imageInfo),
        FfiConverterOptionalTypeProgressWatcher.lower(progressWatcher),
        _status)
}
        }
        )
    

    /**
     * Each nullable argument uses its own Optional converter, so null is sent as an empty value,
     * not as an empty string or zero.
     */
    @Throws(ClientException::class)
    override suspend fun sendLocation(`body`: kotlin.String, `geoUri`: kotlin.String, `description`: kotlin.String?, `zoomLevel`: kotlin.UByte?, `assetType`: AssetType?, `replyParams`: ReplyParameters?)
        {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(
                    it,
                    FfiConverterString.lower(`body`),FfiConverterString.lower(`geoUri`),FfiConverterOptionalString.lower(`description`),FfiConverterOptionalUByte.lower(`zoomLevel`),FfiConverterOptionalTypeAssetType.lower(`assetType`),FfiConverterOptionalTypeReplyParameters.lower(`replyParams`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(
                    it,
                    FfiConverterString.lower(`pollStartEventId`),FfiConverterSequenceString.lower(`answers`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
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
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(
                    it,
                    FfiConverterTypeReceiptType.lower(`receiptType`),FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun sendReply(msg: RoomMessageEventContentWithoutRelation, replyParams: ReplyParameters)
        {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(
                    it,
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(msg),FfiConverterTypeReplyParameters.lower(replyParams),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(RoomException::class)
    override fun sendVideo(params: UploadParameters, thumbnailPath: kotlin.String?, videoInfo: VideoInfo, progressWatcher: ProgressWatcher?): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterOptionalString.lower(thumbnailPath),
        FfiConverterTypeVideoInfo.lower(videoInfo),
        FfiConverterOptionalTypeProgressWatcher.lower(progressWatcher),
        _status)
}
        }
        )
    

    /**
     * The waveform is sent as a sequence of unsigned 16-bit values, each from 0 to 65535.
     */
    @Throws(RoomException::class)
    override fun sendVoiceMessage(params: UploadParameters, audioInfo: AudioInfo, waveform: List<kotlin.UShort>, progressWatcher: ProgressWatcher?): SendAttachmentJoinHandle =
        FfiConverterTypeSendAttachmentJoinHandle.lift(
    callWithPointer {
    uniffiRustCallWithError(RoomException) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(it,
        FfiConverterTypeUploadParameters.lower(params),
        FfiConverterTypeAudioInfo.lower(audioInfo),
        FfiConverterSequenceUShort.lower(waveform),
        FfiConverterOptionalTypeProgressWatcher.lower(progressWatcher),
        _status)
}
        }
        )
    

    /**
     * Subscribe to pagination status changes.
     */
    @Throws(ClientException::class)
    override suspend fun subscribeToBackPaginationStatus(`listener`: PaginationStatusListener) : TaskHandle {
        // The listener is lowered into a form the Rust side can call back. The returned TaskHandle
        // is lifted from a pointer result, like the one from addListener.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(
                    it,
                    FfiConverterTypePaginationStatusListener.lower(listener),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun toggleReaction(`itemId`: EventOrTransactionId, `key`: kotlin.String)
        {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(
                    it,
                    FfiConverterTypeEventOrTransactionId.lower(`itemId`),FfiConverterString.lower(`key`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    @Throws(ClientException::class)
    override suspend fun unpinEvent(`eventId`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(
                    it,
                    FfiConverterString.lower(`eventId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    companion object

}
