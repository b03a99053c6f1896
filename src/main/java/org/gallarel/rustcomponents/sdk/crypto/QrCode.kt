/*
 * Wraps a native QR code verification behind a Long handle and forwards each query or action to
 * it. Every method goes through callWithHandle, which refuses to run once the object is destroyed
 * and otherwise holds a count that keeps the handle alive until the call ends. destroy or close
 * gives up the object's own count, and whoever brings it to zero frees the native object. State
 * can be read with state and isDone, or a listener can be passed to setChangesListener.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * One side of a verification by QR code.
 */
open class QrCode : Disposable, AutoCloseable {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The handle is freed by UniffiCleanAction when clean is invoked on this cleanable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // An object with no native object behind it: it frees nothing, and every call fails.
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // The object's own reference, plus one for each call in flight; the last one out frees it.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // compareAndSet lets only the first destroy drop the count, so repeated close calls cannot
        // free the handle while a call is in flight.
        if (this.wasDestroyed.compareAndSet(false, true)) {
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
        do {
            // Retries until the count goes up from the value it read, so concurrent callers and
            // destroy never lose an update.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a fresh clone of the handle, not the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Holds only the handle, so that it does not keep this object reachable.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle belongs to a NoHandle object, which has nothing to free.
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_qrcode(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_qrcode(handle, status)
        }
    }

    // The data to show as a QR code, for the other side to scan.
    fun `generateQrCode`(): kotlin.String? {
        // A null from the native side comes back as a null string.
        return FfiConverterOptionalString.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_generate_qr_code(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * Native failures surface as CryptoStoreException; a null result means no
     * ConfirmVerificationResult was returned.
     */
    @Throws(CryptoStoreException::class)
    fun `confirm`(): ConfirmVerificationResult? {
        return FfiConverterOptionalTypeConfirmVerificationResult.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_confirm(
                        it,
                        _status)
                }
            }
        )
    }

    fun `isDone`(): kotlin.Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_is_done(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * The listener is lowered and passed to the native side along with the cloned handle.
     */
    fun `setChangesListener`(`listener`: QrCodeListener) {
        callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_set_changes_listener(
                    it,
                    FfiConverterTypeQrCodeListener.lower(`listener`),
                    _status)
            }
        }
    }

    fun `state`(): QrCodeState {
        return FfiConverterTypeQrCodeState.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_state(
                        it,
                        _status)
                }
            }
        )
    }

    companion object
}
