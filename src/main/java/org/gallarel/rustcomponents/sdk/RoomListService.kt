package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RoomListService: Disposable, AutoCloseable, RoomListServiceInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner frees the handle if the object becomes unreachable without destroy or close.
        // The action holds only the handle, so registering it does not keep this object reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle));
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // Handle 0 marks an object with nothing to free. Method calls on it fail in
        // uniffiCloneHandle, and the counter is still restored.
        this.handle = 0
        this.cleanable = null;
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy gives up, and each call in flight
    // adds 1. With two calls running the count is 3, destroy drops it to 2, and whichever call
    // finishes last brings it to 0 and triggers the clean.
    private val callCounter = AtomicLong(1)

    open override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // destroy already guards itself with a compare-and-set, so every close after the first does
    // nothing.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy ran and every call has finished, so the handle may already be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh handle from the clone function, not the stored one. If
            // cloning throws, the finally block still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Matches the 0 handle set by the NoHandle constructor.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_roomlistservice(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            // Call the FFI function to do a clone, which will return a new handle.
            // Needing to call a framework/foreign function to do this is not ideal,
            // since is means that if it fails for some reason (like a bug has been
            // introduced) we don't really have a mechanism to deal with the failure.
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_roomlistservice(handle, status)
        }
    }

    
    @Throws(RoomListException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override suspend fun `allRooms`(): RoomList {
        // callWithHandle returns as soon as the future is created, so the counter is released
        // before the future is polled. Awaiting the result does not keep the count raised.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_all_rooms(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeRoomList.lift(it) },
            // Error FFI converter
            RoomListException.ErrorHandler,
        )
    }

    
    @Throws(RoomListException::class)@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override fun removeRoomSubscriptions(roomIds: List<String>) =
        
    callWithHandle {
        // Errors are raised as RoomListException through its ErrorHandler.
        uniffiRustCallWithError(RoomListException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_remove_room_subscriptions(
        it, FfiConverterSequenceString.lower(roomIds),_status)
}
    }
    
    @Throws(RoomListException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override suspend fun `resetAndAddRoomSubscriptions`(roomIds: List<String>) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_reset_and_add_room_subscriptions(
                    handle,
                    FfiConverterSequenceString.lower(roomIds),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RoomListException.ErrorHandler,
        )
    }

    
    @Throws(RoomListException::class)@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override fun `room`(roomId: String): Room {
            // Lifting to Room happens after callWithHandle has returned and released the counter.
            return FfiConverterTypeRoom.lift(
    callWithHandle {
        uniffiRustCallWithError(RoomListException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_room(
        it, FfiConverterString.lower(roomId),_status)
}
    })
    }
    
    @Throws(RoomListException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override suspend fun `setRoomSubscriptions`(roomIds: List<String>) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_set_room_subscriptions(
                    handle,
                    FfiConverterSequenceString.lower(roomIds),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RoomListException.ErrorHandler,
        )
    }

    
    @Suppress("UNUSED_VARIABLE")
    open override fun `state`(listener: RoomListServiceStateListener): TaskHandle =
            FfiConverterTypeTaskHandle.lift(
    callWithHandle {
        uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_state(
        it, FfiConverterTypeRoomListServiceStateListener.lower(listener),_status)
}
    })
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    open override fun `syncIndicator`(delayBeforeShowingInMs: UInt, delayBeforeHidingInMs: UInt, listener: RoomListServiceSyncIndicatorListener): TaskHandle =
            FfiConverterTypeTaskHandle.lift(
    callWithHandle {
        uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomlistservice_sync_indicator(
        it, FfiConverterUInt.lower(delayBeforeShowingInMs),FfiConverterUInt.lower(delayBeforeHidingInMs),FfiConverterTypeRoomListServiceSyncIndicatorListener.lower(listener),_status)
}
    })
    
    companion object

    
}
