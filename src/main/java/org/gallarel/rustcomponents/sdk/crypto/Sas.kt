/*
 * Wraps a native SAS verification object, reached through a Long handle, and exposes its queries
 * and actions as Kotlin methods. Each interface method except destroy and close goes through
 * callWithHandle, which raises a reference counter, clones the native handle and runs one native
 * call with a status object. FfiConverter objects then lift the raw result into Kotlin types. The
 * counter starts at 1 for the owner; destroy or close drops that count once, and whichever
 * decrement reaches zero runs the registered cleaner that frees the native handle. Objects built
 * with NoHandle carry handle 0 and no cleanable, so nothing is freed for them and any method that
 * clones the handle throws.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Sas : Disposable, AutoCloseable, SasInterface
 {

    // The cleaner's action holds only the handle, so it can free native memory once this object
    // becomes unreachable even if destroy is never called.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    // Zero marks a NoHandle object; both the clean action and uniffiCloneHandle test for it.
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Counts the owner's reference plus calls in flight: two concurrent calls after construction
    // raise it to 3, a destroy during them lowers it to 2, and the last call's finally block then
    // reaches 0 and cleans.
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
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
            // Zero means the owner reference is gone and no call is running, so the native object
            // may already be freed.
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
            // The block receives a fresh clone obtained through a native call, not the stored
            // handle itself.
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
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't free it.
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_sas(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            // A NoHandle object has nothing to clone, so a method call on it fails here, before
            // the method's own native function is reached.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_sas(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }


    // The raw native result is turned into a Kotlin value inside let; an absent request lifts to
    // null.
    override fun `accept`(): OutgoingVerificationRequest? =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_accept(
            it, _status) }
    }.let {
        FfiConverterOptionalTypeOutgoingVerificationRequest.lift(it)
    }

    

    override fun `cancel`(`cancelCode`: String): OutgoingVerificationRequest? =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_cancel(
            it,
                FfiConverterString.lower(`cancelCode`),_status) }
    }.let {
        FfiConverterOptionalTypeOutgoingVerificationRequest.lift(it)
    }

    

    // Only this method passes an error type, so native errors from confirm surface as
    // CryptoStoreException.
    @Throws(CryptoStoreException::class)override 
    fun `confirm`(): ConfirmVerificationResult? =
    
    callWithHandle {
        uniffiRustCallWithError(CryptoStoreException) { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_confirm(
            it, _status) }
    }.let {
        FfiConverterOptionalTypeConfirmVerificationResult.lift(it)
    }

    

    override fun `flowId`(): String =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_flow_id(
            it, _status) }
    }.let {
        FfiConverterString.lift(it)
    }

    

    // Lifts an optional sequence, so the result is null when the native side reports none.
    override fun `getDecimals`(): List<Int>? =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_get_decimals(
            it, _status) }
    }.let {
        FfiConverterOptionalSequenceInt.lift(it)
    }

    

    override fun `getEmojiIndices`(): List<Int>? =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_get_emoji_indices(
            it, _status) }
    }.let {
        FfiConverterOptionalSequenceInt.lift(it)
    }

    

    override fun `isDone`(): Boolean =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_is_done(
            it, _status) }
    }.let {
        FfiConverterBoolean.lift(it)
    }

    

    override fun `otherDeviceId`(): String =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_other_device_id(
            it, _status) }
    }.let {
        FfiConverterString.lift(it)
    }

    

    override fun `otherUserId`(): String =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_other_user_id(
            it, _status) }
    }.let {
        FfiConverterString.lift(it)
    }

    

    override fun `roomId`(): String? =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_room_id(
            it, _status) }
    }.let {
        FfiConverterOptionalString.lift(it)
    }

    

    // The listener is lowered into its native form before the call, and nothing is lifted back.
    override fun `setChangesListener`(`listener`: SasListener) =
        
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_set_changes_listener(
            it,
                FfiConverterTypeSasListener.lower(`listener`),_status) }
    }

    

    override fun `state`(): SasState =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_state(
            it, _status) }
    }.let {
        FfiConverterTypeSasState.lift(it)
    }

    

    override fun `weStarted`(): Boolean =
    
    callWithHandle {
        uniffiRustCall() { _status -> UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_sas_we_started(
            it, _status) }
    }.let {
        FfiConverterBoolean.lift(it)
    }

    
    
    companion object
    
}
