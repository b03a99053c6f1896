/*
 * Wraps a native sync-service builder handle so Kotlin code can configure it and then build a
 * SyncService. A shared call counter and a destroyed flag decide when the handle is freed. Each
 * method borrows the handle through callWithHandle, which hands native code a cloned handle. Each
 * configuration method returns a new builder wrapping the handle that native code gives back.
 * finish starts a native future and lifts its result into a SyncService.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class SyncServiceBuilder : Disposable,
    AutoCloseable, SyncServiceBuilderInterface {

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, which stands for the object's own reference. Each call in progress adds one,
     * and reaching 0 frees the native handle through the cleanable.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Captures only the handle, not the outer object, so the cleaner can free the native side
     * either on an explicit clean or once this wrapper becomes unreachable.
     */
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't free
                return
            }

            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_syncservicebuilder(handle, status)
            }
        }
    }

    /**
     * Builds a placeholder with handle 0 and no cleaner, so nothing is ever freed and
     * uniffiCloneHandle refuses it.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0.toLong()
        this.cleanable = null
    }

    /**
     * Takes ownership of a native handle and registers the free action, so the handle is released
     * even if destroy is never called.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Marks this object as destroyed and frees the native handle once no
     * calls are in progress. Calling it more than once has no further effect.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Drops the construction reference. If a call is still running, its finally block
            // performs the free instead. For example, during a call the counter is 2; destroy
            // makes it 1, and the call's exit makes it 0 and frees.
            if (this.callCounter.decrementAndGet() == 0.toLong()) {
                this.cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // When retaining an object, increase the call counter so that it is not destroyed while in use
        var c: Long
        // Increments only from a live, non-maximal count. Once destroy has brought the counter to
        // 0, no new call can revive it and use a freed handle.
        do {
            c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a freshly cloned native handle rather than the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // Decrease the call counter, freeing the object if no references remain
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_syncservicebuilder(handle, status)
        }
    }

    /**
     * callWithHandle covers only starting the native future, so the counter is released before the
     * future is polled. The u64 result is lifted into a SyncService, and failures go through
     * ClientException.ErrorHandler.
     */
    @Throws(ClientException::class) override suspend fun finish(): SyncService {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_finish(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeSyncService.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    /**
     * Native code gets a cloned handle and returns another handle, which is wrapped as a new
     * SyncServiceBuilder. Callers should chain on the returned object.
     */
    override fun withOfflineMode(): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_offline_mode(it, _status)
            }
        })
    }

    override fun withParentSpan(span: Span): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_parent_span(it, FfiConverterTypeSpan.lower(span), _status)
            }
        })
    }

    override fun withProfilesExtension(): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_profiles_extension(it, _status)
            }
        })
    }

    /**
     * The connection id is lowered with FfiConverterString before crossing into native code. The
     * returned handle becomes a new builder, as in withOfflineMode.
     */
    override fun withRoomListConnectionId(`connectionId`: String): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_connection_id(it, FfiConverterString.lower(`connectionId`), _status)
            }
        })
    }

    /**
     * The limit is lowered through FfiConverterUInt, and the builder that comes back carries the
     * setting.
     */
    override fun withRoomListTimelineLimit(`limit`: UInt): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_timeline_limit(it, FfiConverterUInt.lower(`limit`), _status)
            }
        })
    }

    /**
     * The flag is lowered with FfiConverterBoolean. Both true and false are sent, so this can
     * switch the option either way.
     */
    override fun withSharePos(`enable`: Boolean): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_share_pos(it, FfiConverterBoolean.lower(`enable`), _status)
            }
        })
    }

    
    companion object

}
