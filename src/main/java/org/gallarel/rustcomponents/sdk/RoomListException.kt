/*
 * Errors of the room list service, decoded from Rust error buffers.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Each variant carries only its message text.
 */
sealed class RoomListException(message: String): kotlin.Exception(message) {
    
    class RoomNotFound(message: String) : RoomListException(message)
    
    class InvalidRoomId(message: String) : RoomListException(message)
    
    class SlidingSync(message: String) : RoomListException(message)
    
    class Generic(message: String) : RoomListException(message)
    
    /**
     * Acts as the handler for failing Rust calls: lift decodes the buffer through
     * FfiConverterTypeRoomListError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RoomListException> {
        override fun lift(error_buf: RustBuffer.ByValue): RoomListException = FfiConverterTypeRoomListError.lift(error_buf)
    }
}
