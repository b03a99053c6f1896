/*
 * Room errors, decoded from Rust error buffers into typed exceptions.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Sealed, so the set of room errors is closed, and each subclass carries only its message.
 */
sealed class RoomException(message: String): kotlin.Exception(message) {
    
    class InvalidAttachmentData(message: String) : RoomException(message)
    
    class InvalidAttachmentMimeType(message: String) : RoomException(message)
    
    class InvalidMediaInfo(message: String) : RoomException(message)
    
    class TimelineUnavailable(message: String) : RoomException(message)
    
    class InvalidThumbnailData(message: String) : RoomException(message)
    
    class InvalidRepliedToEventId(message: String) : RoomException(message)
    
    class FailedSendingAttachment(message: String) : RoomException(message)
    
    /**
     * Acts as the error handler for Rust calls: lift decodes the error buffer through
     * FfiConverterTypeRoomError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RoomException> {
        override fun lift(error_buf: RustBuffer.ByValue): RoomException = FfiConverterTypeRoomError.lift(error_buf)
    }
}
