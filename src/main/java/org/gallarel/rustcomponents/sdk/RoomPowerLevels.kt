package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType
import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

open class RoomPowerLevels: Disposable, AutoCloseable, RoomPowerLevelsInterface
{

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action holds only the handle, so this registration does not keep the object
        // reachable. If close() is never called, the registered cleaner frees the handle once the
        // object is unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }
    /**
     * @suppress
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        // With no cleanable there is nothing to free for a fake object.
        this.cleanable = null
    }
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy() releases. Free happens when the
    // count reaches 0. For example, two calls in flight raise it to 3, destroy() drops it to 2,
    // and the last call to finish brings it to 0 and frees the handle.
    private val callCounter: AtomicLong = AtomicLong(1)

    // Safe to call more than once. Only the first call decrements the counter.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement corresponds to the initial call counter value.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the last finishing call in
                // callWithHandle does the clean.
                cleanable?.clean()
            }
        }
    }

    // destroy() is already idempotent through compareAndSet, so repeated close() calls have no
    // further effect.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // 0 means destroy() already released the initial reference and every call has
            // finished, so the handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuse to increment past Long.MAX_VALUE rather than wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh clone from uniffiCloneHandle, not the stored handle itself.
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
            // 0 only for objects built with NoHandle.
            if (handle != 0L) {
                uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_free_roompowerlevels(handle, status)
                }
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_roompowerlevels(handle, status)
        }
    }

    override fun `canOwnUserBan`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_ban(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserInvite`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_invite(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserKick`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_kick(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserPinUnpin`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_pin_unpin(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserRedactOther`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_other(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserRedactOwn`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_own(
        it, 
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserSendMessage`(`message`: MessageLikeEventType): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_message(
        it, 
        FfiConverterTypeMessageLikeEventType.lower(`message`),
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserSendState`(`stateEvent`: StateEventType): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_state(
        it, 
        FfiConverterTypeStateEventType.lower(`stateEvent`),
        _status)
}
    )
    }
        }
    
    override fun `canOwnUserTriggerRoomNotification`(): Boolean {
            return callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_trigger_room_notification(
        it, 
        _status)
}
    )
    }
        }
    
    // Unlike the canOwnUser* checks, these take a user id, and a failure reported through the call
    // status surfaces as ClientException.
    @Throws(ClientException::class)
    override fun `canUserBan`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_ban(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserInvite`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_invite(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserKick`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_kick(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserPinUnpin`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_pin_unpin(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserRedactOther`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_other(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserRedactOwn`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_own(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserSendMessage`(`userId`: kotlin.String, `message`: MessageLikeEventType)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_message(
        it, 
        FfiConverterString.lower(`userId`),
        FfiConverterTypeMessageLikeEventType.lower(`message`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserSendState`(`userId`: kotlin.String, `stateEvent`: StateEventType)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_state(
        it, 
        FfiConverterString.lower(`userId`),
        FfiConverterTypeStateEventType.lower(`stateEvent`),
        _status)
}
    )
    }
        
    
    
    @Throws(ClientException::class)
    override fun `canUserTriggerRoomNotification`(`userId`: kotlin.String)  : Boolean =
        callWithHandle {
    FfiConverterBoolean.lift(
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_trigger_room_notification(
        it, 
        FfiConverterString.lower(`userId`),
        _status)
}
    )
    }
        
    
    
    override fun `userPowerLevels`(): Map<kotlin.String, kotlin.Long> {
            // The Map is built after callWithHandle returns, so the call counter is already
            // released during the conversion.
            return FfiConverterMapStringLong.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_user_power_levels(
        it, _status)
}
    }
    )
    }
        
    
    
    override fun `values`(): org.gallarel.rustcomponents.sdk.RoomPowerLevelsValues {
            // As with userPowerLevels, lifting to RoomPowerLevelsValues happens outside
            // callWithHandle.
            return FfiConverterTypeRoomPowerLevelsValues.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_values(
        it, _status)
}
    }
    )
    }
        
    

    

    companion object
    
}
