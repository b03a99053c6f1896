/*
 * Implements RawX509Signer by forwarding to a native object held through a 64-bit handle. Each
 * method runs inside callWithHandle, which raises callCounter for the length of the native call
 * and passes a freshly cloned handle. destroy or close drops the starting count of 1, and
 * whichever step brings the count to 0 runs the registered clean action, which frees the native
 * object. Once the count is 0, callWithHandle throws IllegalStateException.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A RawX509Signer implemented on the Rust side, reached through its handle.
 */
open class RawX509SignerImpl : Disposable, AutoCloseable, RawX509Signer {
    /**
     * Takes over handle and registers UniffiCleanAction with UniffiLib.CLEANER, so that a later
     * clean() on the returned Cleanable frees it.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds a placeholder with handle 0 and no cleanable. destroy then frees nothing, and sign
     * and validityNotAfter throw InternalException because uniffiCloneHandle refuses handle 0.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Example: the count is 1 at start, 2 while sign runs and back to 1 afterwards; a later
     * destroy takes it to 0 and frees the native signer.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // wasDestroyed turns a second destroy or close into a no-op, so the starting count is
        // dropped at most once.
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

    /**
     * If destroy lands in the middle of a call, the count goes from 2 to 1, and the free waits
     * until this call's finally takes it to 0.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val c = this.callCounter.get()
            // A count of 0 means the native verifier was already released, so no native call is
            // attempted.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment before c + 1 would wrap past Long.MAX_VALUE.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A handle of 0 has no native object behind it, so freeing is skipped.
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_rawx509signer(handle, status)
            }
        }
    }

    /**
     * Asks the native side for a new handle to the same object; callWithHandle passes this clone
     * into each method, not the stored handle.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_rawx509signer(handle, status)
        }
    }

    /**
     * The message bytes are lowered through FfiConverterByteArray, and the result is lifted by the
     * signature converter from the matrix_sdk_crypto package, not from this package.
     */
    override fun `sign`(`message`: kotlin.ByteArray): uniffi.matrix_sdk_crypto.RawX509Signature {
        return uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_rawx509signer_sign(it, FfiConverterByteArray.lower(`message`), _status)
                }
            }
        )
    }

    override fun `validityNotAfter`(): kotlin.ULong {
        return FfiConverterULong.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_rawx509signer_validity_not_after(it, _status)
                }
            }
        )
    }

    companion object
}
