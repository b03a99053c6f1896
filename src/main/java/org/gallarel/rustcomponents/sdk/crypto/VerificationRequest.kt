/*
 * Wraps a native verification request, referred to by a Long handle, and guards its lifetime with
 * a reference count. callCounter starts at 1 for the owner. Every interface method runs through
 * callWithHandle, which raises the count, passes a handle from the clone function to one native
 * call, and lowers the count again. Arguments are converted with lower and results with lift on
 * the FfiConverter objects. destroy or close drops the owner's count. Whichever decrement reaches
 * zero runs the cleanable, which calls the native free function; the cleaner also runs it once the
 * object is unreachable.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class VerificationRequest : Disposable, AutoCloseable, VerificationRequestInterface {

    @Suppress("UNUSED_PARAMETER")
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
        // With handle 0 and no cleanable, uniffiCloneHandle throws, so every interface method
        // fails, and destroy frees nothing.
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owning reference, and each call in progress adds 1. For example, destroy
     * during one running call takes 2 to 1, and the finally block in callWithHandle then takes 1
     * to 0 and frees the native object.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Repeated calls do nothing after the first, so the owner's count of 1 is removed only once.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This runs only when no call is in progress; otherwise the last finishing call
                // frees the object.
                cleanable?.clean()
            }
        }
    }

    /**
     * AutoCloseable lets callers release the native object with use { }, which calls close and
     * then destroy.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Calls block with a cloned handle while the count is held above zero, so a concurrent destroy
     * cannot free the native object during the call.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the object was destroyed and its cleanup has already run or is
            // running, so a new call must not start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This guard stops c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives the result of the clone function, not the stored handle.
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
            // A handle of 0 means there is no Rust object to free.
            if (handle == 0.toLong()) {
                return
            }
            // Calls the native free function once for this handle; status collects any error the
            // native side reports.
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_verificationrequest(handle, status)
            }
        }
    }

    /**
     * Handle 0 marks an object made with the NoHandle constructor, which has no native object to
     * clone.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_verificationrequest(handle, status)
        }
    }

    /**
     * The list of methods is lowered before the call, and a null result comes back as null.
     */
    override fun `accept`(`methods`: List<String>): OutgoingVerificationRequest? {
        return FfiConverterOptionalTypeOutgoingVerificationRequest.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_accept(
        it,
        FfiConverterSequenceString.lower(`methods`),
        status)
}
        }
        )
    }
    

    override fun `cancel`(): OutgoingVerificationRequest? {
        return FfiConverterOptionalTypeOutgoingVerificationRequest.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_cancel(
        it,
        status)
}
        }
        )
    }
    

    override fun `cancelInfo`(): CancelInfo? {
        return FfiConverterOptionalTypeCancelInfo.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_cancel_info(
        it,
        status)
}
        }
        )
    }
    

    /**
     * A null result is not expected here, since the lift uses a non-optional string converter.
     */
    override fun `flowId`(): String {
        return FfiConverterString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_flow_id(
        it,
        status)
}
        }
        )
    }
    

    override fun `isCancelled`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_cancelled(
        it,
        status)
}
        }
        )
    }
    

    override fun `isDone`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_done(
        it,
        status)
}
        }
        )
    }
    

    override fun `isPassive`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_passive(
        it,
        status)
}
        }
        )
    }
    

    override fun `isReady`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_ready(
        it,
        status)
}
        }
        )
    }
    

    /**
     * Unlike otherUserId, this may return null, because the lift uses the optional string
     * converter.
     */
    override fun `otherDeviceId`(): String? {
        return FfiConverterOptionalString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_other_device_id(
        it,
        status)
}
        }
        )
    }
    

    override fun `otherUserId`(): String {
        return FfiConverterString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_other_user_id(
        it,
        status)
}
        }
        )
    }
    

    /**
     * Returns null when the native side reports no list; compare theirSupportedMethods.
     */
    override fun `ourSupportedMethods`(): List<String>? {
        return FfiConverterOptionalSequenceString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_our_supported_methods(
        it,
        status)
}
        }
        )
    }
    

    override fun `roomId`(): String? {
        return FfiConverterOptionalString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_room_id(
        it,
        status)
}
        }
        )
    }
    

    // Scan a QR code.
    override fun `scanQrCode`(`data`: String): ScanResult? {
        // The scanned data string is lowered and passed together with the cloned handle.
        return FfiConverterOptionalTypeScanResult.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_scan_qr_code(
        it,
        FfiConverterString.lower(`data`),
        status)
}
        }
        )
    }
    

    /**
     * The listener is lowered into a native form before the call, and nothing is returned.
     */
    override fun `setChangesListener`(`listener`: VerificationRequestListener) {
        return callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_set_changes_listener(
        it,
        FfiConverterTypeVerificationRequestListener.lower(`listener`),
        status)
}
        }
    }
    

    /**
     * Unlike the plain calls, this one uses CryptoStoreException.ErrorHandler, so a native store
     * error is thrown here as CryptoStoreException.
     */
    @Throws(CryptoStoreException::class)
    override fun `startQrVerification`(): QrCode? {
        return FfiConverterOptionalTypeQrCode.lift(
            callWithHandle {
    uniffiRustCallWithError(CryptoStoreException.ErrorHandler) { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_start_qr_verification(
        it,
        status)
}
        }
        )
    }
    

    /**
     * Like startQrVerification, native store errors are thrown as CryptoStoreException, and a null
     * result lifts to null.
     */
    @Throws(CryptoStoreException::class)
    override fun `startSasVerification`(): StartSasResult? {
        return FfiConverterOptionalTypeStartSasResult.lift(
            callWithHandle {
    uniffiRustCallWithError(CryptoStoreException.ErrorHandler) { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_start_sas_verification(
        it,
        status)
}
        }
        )
    }
    

    /**
     * The returned state is lifted into a new Kotlin value on each call.
     */
    override fun `state`(): VerificationRequestState {
        return FfiConverterTypeVerificationRequestState.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_state(
        it,
        status)
}
        }
        )
    }
    

    override fun `theirSupportedMethods`(): List<String>? {
        return FfiConverterOptionalSequenceString.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_their_supported_methods(
        it,
        status)
}
        }
        )
    }
    

    override fun `weStarted`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_we_started(
        it,
        status)
}
        }
        )
    }
    

    /**
     * The empty companion object gives other code a place to declare extension members on
     * VerificationRequest.Companion.
     */
    companion object
}
