/*
 * Implements RawX509Verifier on top of a native verifier reached through a 64-bit handle, with the
 * same lifetime scheme as RawX509SignerImpl. callCounter counts the object's own reference plus
 * the calls in flight. destroy removes the own reference once, and the clean action frees the
 * native object when the count reaches 0.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A RawX509Verifier implemented on the Rust side, reached through its handle.
 */
open class RawX509VerifierImpl : Disposable, AutoCloseable, RawX509Verifier {
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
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
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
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
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_rawx509verifier(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_rawx509verifier(handle, status)
        }
    }

    /**
     * Lowers both the message and the signature before the call, then lifts the native answer into
     * a Kotlin Boolean.
     */
    override fun `verify`(`message`: kotlin.ByteArray, `sig`: uniffi.matrix_sdk_crypto.RawX509Signature): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_rawx509verifier_verify(it, FfiConverterByteArray.lower(`message`), uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature.lower(`sig`), _status)
                }
            }
        )
    }

    companion object
}
