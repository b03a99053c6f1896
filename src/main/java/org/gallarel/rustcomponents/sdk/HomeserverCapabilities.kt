/*
 * Wraps a native homeserver capabilities object behind a handle and frees it only after the owner
 * has let go and every call in flight has finished. callCounter starts at 1 for the owner. Each
 * method call raises it in callWithHandle and lowers it afterwards, and destroy or close drops the
 * owner's unit once. Whichever decrement reaches zero runs the cleaner's free action. Each suspend
 * method hands a cloned handle to a native function that returns a future; uniffiRustCallAsync
 * polls, completes and frees it, then lifts the result or maps the error through
 * ClientException.ErrorHandler.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public open class HomeserverCapabilities: Disposable, AutoCloseable, HomeserverCapabilitiesInterface
{

    // Registers a clean action that holds only the handle, so calling clean() later frees the
    // native object without the action keeping this wrapper reachable.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Builds an object with handle 0 and no cleanable. Nothing is ever freed for it, and any
    // method call fails in uniffiCloneHandle before reaching native code.
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Worked example: with one call in flight the counter is 2. destroy lowers it to 1, and the
    // call's finally block lowers it to 0 and frees the object.
    private val callCounter = AtomicLong(1L)

    override fun destroy() {
        // The flag makes repeated destroy or close calls remove the owner's unit only once, so
        // extra calls cannot pull the counter below the number of calls in flight.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Call decrement and check we can destroy.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    // Serializes concurrent close calls on this instance. destroy itself already guards against a
    // double release with the atomic flag.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Between get and compareAndSet another thread may change the counter, so the loop retries
    // until the increment lands on the value it checked. A count of 0 means the object was already
    // freed. Refusing at Long.MAX_VALUE stops the count from wrapping negative.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment call counter, to keep the object alive.
        do {
            val c = this.callCounter.get()
            if(c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a freshly cloned handle rather than the stored one. The raised
            // counter keeps the stored handle alive while the clone and the call happen.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was active, this is the last decrement, so the
                // native object is freed here instead of in destroy.
                this.cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as the object disposable will never be freed if so.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // The free goes through uniffiRustCall, which supplies the status out-parameter the
            // native free function fills in.
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_homeservercapabilities(handle, status)
            }
        }
    }

    // Asks the native side for a new handle to the same object. It refuses handle 0, so a NoHandle
    // instance can never reach native methods.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
    
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_homeservercapabilities(handle, status)
        }
    }

    // Suspend function can_change_avatar
    @Throws(ClientException::class)override suspend fun canChangeAvatar(): kotlin.Boolean {
        // Because callWithHandle is inline, this suspend call runs inside its try block, so the
        // counter stays raised until the future completes. The boolean comes back as an i8, so the
        // i8 poll, complete and free functions are used and FfiConverterBoolean lifts the value.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_avatar(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function can_change_displayname
    @Throws(ClientException::class)override suspend fun canChangeDisplayname(): kotlin.Boolean {
        // Follows the same i8 future pattern as canChangeAvatar. Native errors surface as
        // ClientException through the error handler.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_displayname(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function can_change_password
    @Throws(ClientException::class)override suspend fun canChangePassword(): kotlin.Boolean {
        // Same i8 future and boolean lifting as the other capability checks, with the handle
        // pinned until completion.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_password(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function can_change_thirdparty_ids
    @Throws(ClientException::class)override suspend fun canChangeThirdpartyIds(): kotlin.Boolean {
        // Same i8 future pattern; only the native method differs.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_thirdparty_ids(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function can_get_login_token
    /**
     * Returns `true` if the current account can get a login token on the
     * current homeserver.
     */
    @Throws(ClientException::class)override suspend fun canGetLoginToken(): kotlin.Boolean {
        // Same i8 future pattern, with ClientException raised when the native call reports an
        // error.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_get_login_token(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function extended_profile_fields
    @Throws(ClientException::class)override suspend fun extendedProfileFields(): ExtendedProfileFields {
        // The result is a structured value, so the rust_buffer poll, complete and free functions
        // are used and FfiConverterTypeExtendedProfileFields lifts the buffer.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_extended_profile_fields(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeExtendedProfileFields.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function forgets_room_when_leaving
    /**
     * Returns `true` if the homeserver forgets a room when it is left.
     */
    @Throws(ClientException::class)override suspend fun forgetsRoomWhenLeaving(): kotlin.Boolean {
        // Same i8 future pattern, lifting the boolean the homeserver capability reports.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_forgets_room_when_leaving(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
}

    // Suspend function refresh
    /**
     * Refreshes the capabilities from the homeserver.
     */
    @Throws(ClientException::class)override suspend fun refresh() {
        // Uses the void future functions. The lift lambda just returns Unit, so only success or a
        // ClientException comes back.
        return this.callWithHandle { uniffiHandle -> uniffiRustCallAsync(
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_refresh(
                uniffiHandle
            ),
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
                
            // Error FFI converter
                ClientException.ErrorHandler,
        )
    }
}

    
    
    // Declared with no members, so it adds no static helpers or factories here.
    companion object
    
}
