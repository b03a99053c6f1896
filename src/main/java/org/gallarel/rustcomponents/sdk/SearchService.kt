/*
 * Wraps a native search service object, known only by a Long handle, so Kotlin callers can set a
 * query, paginate, read the pagination state and subscribe to state and result updates. Every
 * native method goes through callWithHandle, which raises a shared call counter so the native
 * object cannot be freed mid-call, then passes a cloned handle to the native function. The counter
 * starts at 1 for the owning reference; destroy or close removes that count once, and whichever
 * decrement reaches zero runs the registered clean action. Async methods hand the native future to
 * uniffiRustCallAsync together with poll, complete and free functions that match the result type.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState
import uniffi.matrix_sdk_ui.SearchServicePaginationState

public open class SearchService : Disposable, AutoCloseable, SearchServiceInterface {
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for ownership and adds 1 per active call, so reaching 0 means destroyed with no
     * call running; e.g. destroy during one call leaves 1 until that call ends.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Registers a clean action that holds only the handle; cleanable.clean() runs it once the
     * counter drops to zero.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Handle 0 marks an object with no native side: nothing is registered for cleanup, and
     * uniffiCloneHandle throws on it.
     */
    constructor(noHandle: NoHandle) {
        handle = 0L
        cleanable = null
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call is in flight; otherwise the last call leaving
                // callWithHandle does the cleaning.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the owning count was already removed and the last call finished, so the
            // native object may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle, and the raised counter keeps the
            // original handle valid while it is cloned.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // A static nested class, so the cleanup action doesn't capture `this`.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object with `NoHandle`, no need to clean it up.
                return
            }
            // Frees the native object through the FFI free function, using the null error handler.
            uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_searchservice(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long =
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        } else {
            uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_searchservice(handle, status)
            }
        }

    /**
     * The native future resolves to nothing, so the void poll, complete and free functions are
     * used and the lift returns Unit; failures surface as ClientException.
     */
    @Throws(ClientException::class) override suspend fun `paginate`(): Unit =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_searchservice_paginate(
                    handle,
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

    /**
     * Synchronous call; `it` is the cloned handle, and the returned native value is lifted into a
     * SearchServicePaginationState.
     */
    override fun `paginationState`(): SearchServicePaginationState =
        FfiConverterTypeSearchServicePaginationState.lift(
            callWithHandle {
                uniffiRustCall { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_searchservice_pagination_state(
                        it, _status
                    )
                }
            },
        )

    /**
     * The query string is lowered to its FFI form before the call, and the future is handled like
     * paginate's.
     */
    @Throws(ClientException::class) override suspend fun `setQuery`(`query`: kotlin.String): Unit =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_searchservice_set_query(
                    handle,
                    FfiConverterString.lower(`query`),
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

    /**
     * The listener is lowered for the native side, and the returned value is lifted into a
     * TaskHandle.
     */
    override fun `subscribeToPaginationStateUpdates`(`listener`: SearchServicePaginationStateListener): TaskHandle =
        FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_pagination_state_updates(
                        it,
                        FfiConverterTypeSearchServicePaginationStateListener.lower(`listener`),
                        _status,
                    )
                }
            },
        )

    /**
     * The future yields a u64, hence the u64 future functions, and it is lifted into a TaskHandle;
     * the null error handler maps no typed error.
     */
    override suspend fun `subscribeToResults`(`listener`: SearchServiceResultsListener): TaskHandle =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_results(
                    handle,
                    FfiConverterTypeSearchServiceResultsListener.lower(`listener`),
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

    companion object
}
