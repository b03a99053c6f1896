/*
 * Exposes a native space service object as Kotlin suspend functions. Each method passes a block to
 * callWithHandle. That block raises a shared call counter, clones the handle and starts a native
 * future with the lowered arguments. uniffiRustCallAsync then drives the given poll, complete and
 * free functions, lifts the result and routes failures through the supplied error handler. destroy
 * and close release the starting count of 1, and whichever release brings the counter to zero runs
 * the cleanable that frees the native object. Instances built with NoHandle hold handle 0, free
 * nothing and throw on any method call.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Open, with protected handle and cleanable, so subclasses can reach the native state; both
 * constructors must assign these vals because they have no initializers.
 */
open class SpaceService : Disposable, AutoCloseable, SpaceServiceInterface
{

    // Handle 0 is the fake marker: uniffiCloneHandle throws InternalException for it, and with a
    // null cleanable destroy has nothing to clean.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    // Native methods never receive this value directly; they get clones from uniffiCloneHandle,
    // and only UniffiCleanAction passes this original to the free function.
    protected val handle: Long
    // Null only for NoHandle objects, which is why every clean() call uses a safe call.
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the reference that destroy releases, and each call in progress adds 1.
    // Example: one call running gives 2; destroy drops it to 1, and that call's finally block
    // drops it to 0 and cleans.
    private val callCounter = AtomicLong(1L)

    // Registers this instance with UniffiLib.CLEANER together with an action holding only the Long
    // handle, so the action can free the native object.
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Only the first call decrements. If calls are in flight the counter stays above zero, so the
    // last call's finally block cleans instead of destroy freeing a handle still in use.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Makes the object usable with Kotlin's use {}. After the first call, further close calls do
    // nothing because destroy's compareAndSet fails.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Throws IllegalStateException once the counter has reached zero. The block gets a fresh clone
    // rather than handle itself, and the counter is released as soon as the block returns, before
    // the caller awaits the started future.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the object has already been cleaned, so a new call must fail instead of
            // using a freed handle.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // If uniffiCloneHandle or the block throws, the finally below still undoes the
            // increment made by the loop.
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
        /**
         * Invoked through the cleanable. uniffiRustCall supplies the status argument that the
         * native free function reports into.
         */
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_spaceservice(handle, status)
            }
        }
    }

    // Each call returns a new handle from the native clone function, leaving the original handle
    // for the final free. Throws for NoHandle objects, which is what makes their methods fail.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_spaceservice(handle, status)
        }
    }


    // Unit-returning: AddChildToSpaceUnitResult takes the lift position, and failures surface as
    // ClientException through its ErrorHandler. Arguments are lowered as childId, then spaceId.
    @Throws(ClientException::class)
    override suspend fun `addChildToSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String) {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(
                    it,
                        FfiConverterString.lower(`childId`),
                        FfiConverterString.lower(`spaceId`),
                )
            },
            AddChildToSpacePoll,
            AddChildToSpaceComplete,
            AddChildToSpaceFree,
            // lift function
            AddChildToSpaceUnitResult,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // Declares no @Throws and passes UniffiNullRustCallStatusErrorHandler instead of
    // ClientException's handler.
    override suspend fun `editableSpaces`(): List<SpaceRoom> {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_editable_spaces(
                    it,
                )
            },
            EditableSpacesPoll,
            EditableSpacesComplete,
            EditableSpacesFree,
            // lift function
            EditableSpacesLift,
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
        }

    
    // The nullable SpaceRoom? comes from GetSpaceRoomLift, so the native result can yield null.
    @Throws(ClientException::class)
    override suspend fun `getSpaceRoom`(`roomId`: kotlin.String): SpaceRoom? {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_get_space_room(
                    it,
                        FfiConverterString.lower(`roomId`),
                )
            },
            GetSpaceRoomPoll,
            GetSpaceRoomComplete,
            GetSpaceRoomFree,
            // lift function
            GetSpaceRoomLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // Same shape as getSpaceRoom, but JoinedParentsOfChildLift builds a list of SpaceRoom for the
    // given child.
    @Throws(ClientException::class)
    override suspend fun `joinedParentsOfChild`(`childId`: kotlin.String): List<SpaceRoom> {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parents_of_child(
                    it,
                        FfiConverterString.lower(`childId`),
                )
            },
            JoinedParentsOfChildPoll,
            JoinedParentsOfChildComplete,
            JoinedParentsOfChildFree,
            // lift function
            JoinedParentsOfChildLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // Methods returning an object (LeaveSpaceHandle, SpaceRoomList, TaskHandle) use the u64
    // variants. Unit results use void, and lists and records use rust_buffer.
    @Throws(ClientException::class)
    override suspend fun `leaveSpace`(`spaceId`: kotlin.String): LeaveSpaceHandle {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_leave_space(
                    it,
                        FfiConverterString.lower(`spaceId`),
                )
            },
            LeaveSpacePoll,
            LeaveSpaceComplete,
            LeaveSpaceFree,
            // lift function
            LeaveSpaceLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // Uses the same argument order as addChildToSpace, childId before spaceId. Swapping the two
    // Strings would still compile but would send them in the wrong order.
    @Throws(ClientException::class)
    override suspend fun `removeChildFromSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String) {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(
                    it,
                        FfiConverterString.lower(`childId`),
                        FfiConverterString.lower(`spaceId`),
                )
            },
            RemoveChildFromSpacePoll,
            RemoveChildFromSpaceComplete,
            RemoveChildFromSpaceFree,
            // lift function
            RemoveChildFromSpaceUnitResult,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // Here poll, complete and free are inline lambdas over the rust_buffer future functions.
    // FfiConverterSequenceTypeSpaceFilter lifts the completed buffer into the list.
    override suspend fun `spaceFilters`(): List<SpaceFilter> {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_filters(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterSequenceTypeSpaceFilter.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
        }

    
    // Uses the u64 future functions; FfiConverterTypeSpaceRoomList.lift wraps the completed value
    // as a SpaceRoomList.
    @Throws(ClientException::class)
    override suspend fun `spaceRoomList`(`spaceId`: kotlin.String): SpaceRoomList {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(
                    it,
                        FfiConverterString.lower(`spaceId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeSpaceRoomList.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
        }

    
    // The listener is lowered by FfiConverterTypeSpaceServiceSpaceFiltersListener before the
    // future starts. The TaskHandle is lifted from the u64 result.
    override suspend fun `subscribeToSpaceFilters`(`listener`: SpaceServiceSpaceFiltersListener): TaskHandle {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_space_filters(
                    it,
                        FfiConverterTypeSpaceServiceSpaceFiltersListener.lower(`listener`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
        }

    
    // Same pattern as subscribeToSpaceFilters, with
    // FfiConverterTypeSpaceServiceJoinedSpacesListener lowering the listener.
    override suspend fun `subscribeToTopLevelJoinedSpaces`(`listener`: SpaceServiceJoinedSpacesListener): TaskHandle {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_top_level_joined_spaces(
                    it,
                        FfiConverterTypeSpaceServiceJoinedSpacesListener.lower(`listener`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeTaskHandle.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
        }

    
    // Declares no @Throws and uses UniffiNullRustCallStatusErrorHandler. The rust_buffer result is
    // lifted by FfiConverterSequenceTypeSpaceRoom.
    override suspend fun `topLevelJoinedSpaces`(): List<SpaceRoom> {
            return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterSequenceTypeSpaceRoom.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
        }

    
    
    // Empty, but its presence allows extension members to be declared on SpaceService.Companion.
    companion object
    
}
