/*
 * Wraps a handle to a native space room list and forwards each method across the FFI boundary,
 * lifting the native results into Kotlin types. A call counter starts at 1 for the owner. Each
 * call through callWithHandle raises it while the call runs, and destroy drops the owner's share.
 * The native object is freed by the cleaner only when the counter reaches zero. Suspend methods
 * hand a native future to uniffiRustCallAsync along with the matching poll, complete and free
 * functions, while the other methods return at once. Objects built with NoHandle carry handle 0,
 * and any method that clones the handle throws.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk_ui.FfiConverterTypeSpaceRoomListPaginationState
import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

/**
 * A `SpaceRoomList` represents a list of rooms for a given space.
 */
open class SpaceRoomList: Disposable, AutoCloseable, SpaceRoomListInterface
{

    // The cleaner runs UniffiCleanAction when this wrapper becomes unreachable, or earlier when
    // clean() is called from destroy or callWithHandle.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // 0 means destroyed, and each in-flight call adds 1. Example: the owner plus two running calls
    // gives 3, and destroy drops it to 2. The last call to finish then brings it to 0 and triggers
    // the clean.
    private val callCounter: AtomicLong = AtomicLong(1L)

    // A nested (not inner) class that holds only the handle, so registering it with the cleaner
    // does not keep the wrapper itself reachable.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_spaceroomlist(handle, status)
            }
        }
    }

    // After the first call, compareAndSet turns repeated destroy or close calls into no-ops. If
    // calls are still running, the counter stays above 0 and the final decrement in callWithHandle
    // performs the clean instead.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Delegates to destroy so the wrapper can be released through AutoCloseable, for example in a
    // use block.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // The compare-and-set loop only increments from a nonzero value, so no call can start once the
    // count has reached zero. The Long.MAX_VALUE check stops the increment from wrapping to a
    // negative count.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle rather than the stored one, and the
            // finally decrement runs even if the block throws.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Asks native code for a new handle to the same object. It throws on a NoHandle object, whose
    // handle 0 cannot be cloned.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(handle, status)
        }
    }

    
    // callWithHandle returns as soon as the native method has produced a future, so the counter
    // guards only the start of the call, not the await. Errors are mapped through
    // ClientException.ErrorHandler, unlike the other async methods in this class.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(ClientException::class)override suspend fun `paginate`() {
        // Suspend and call the scaffolding function, sorting out the FutureHandle
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_paginate(uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error handler
            ClientException.ErrorHandler,
        )
    }

    
    // The native call returns synchronously. With the null error handler, no checked exception is
    // declared here.
    override fun `paginationState`(): SpaceRoomListPaginationState {
            return FfiConverterTypeSpaceRoomListPaginationState.lift(
            callWithHandle {
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(
                    it,
                    _status)
                }
            }
        )
    }
    
    // Uses the same void poll, complete and free trio as paginate and completes with Unit.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `reset`() {
        // Suspend and call the scaffolding function, sorting out the FutureHandle
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_reset(uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error handler
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    
    // Uses the rust_buffer future variants. The finished buffer is lifted into a List of
    // SpaceRoom.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `rooms`(): List<SpaceRoom> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterSequenceTypeSpaceRoom.lift(it) },
            // Error handler
            UniffiNullRustCallStatusErrorHandler,
        )
        
    }

    
    // The result is lifted as optional, so this returns null when the native side reports no
    // space.
    override fun `space`(): SpaceRoom? {
            return FfiConverterOptionalTypeSpaceRoom.lift(
            callWithHandle {
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_space(
                    it,
                    _status)
                }
            }
        )
    }
    
    // The listener is lowered to its FFI form before the call, and the native result is lifted
    // into a TaskHandle.
    override fun `subscribeToPaginationStateUpdates`(`listener`: SpaceRoomListPaginationStateListener): TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_pagination_state_updates(
                    it, FfiConverterTypeSpaceRoomListPaginationStateListener.lower(`listener`),
                    _status)
                }
            }
        )
    }
    
    // The u64 future carries the raw value that is lifted into a TaskHandle once the await
    // completes.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `subscribeToRoomUpdate`(`listener`: SpaceRoomListEntriesListener): TaskHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(uniffiHandle,
                        FfiConverterTypeSpaceRoomListEntriesListener.lower(`listener`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
            // Error handler
            UniffiNullRustCallStatusErrorHandler,
        )
        
    }

    
    // Follows the same synchronous pattern as subscribeToPaginationStateUpdates, with a space
    // listener instead.
    override fun `subscribeToSpaceUpdates`(`listener`: SpaceRoomListSpaceListener): TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_space_updates(
                    it, FfiConverterTypeSpaceRoomListSpaceListener.lower(`listener`),
                    _status)
                }
            }
        )
    }

    companion object
}
