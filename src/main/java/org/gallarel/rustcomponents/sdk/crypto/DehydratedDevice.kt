/*
 * Wraps one native dehydrated device behind a Long handle and offers one call, keysForUpload,
 * which lowers a display name and a pickle key, runs the native function and lifts the upload
 * request it returns. Every native call passes through callWithHandle, which counts itself into
 * callCounter, hands the block a cloned handle and counts itself out again. destroy or close
 * removes the object's own count, and whichever step brings the count to zero runs clean() on the
 * registered cleanable, so the native object is not freed while a call is still running.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A device made to receive room keys while no device of the user is online.
 */
open class DehydratedDevice : Disposable, AutoCloseable {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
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
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: with one call running the count is 2; destroy makes it 1 and frees nothing,
            // then that call's finally makes it 0 and frees the object.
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
            // Zero means the object is freed or being freed, so no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            // On a NoHandle object uniffiCloneHandle throws here, and the finally still takes this
            // call's count back.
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
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_dehydrateddevice(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_dehydrateddevice(handle, status)
        }
    }

    @Throws(DehydrationException::class)
    fun `keysForUpload`(`deviceDisplayName`: kotlin.String, `pickleKey`: DehydratedDeviceKey): UploadDehydratedDeviceRequest {
        return FfiConverterTypeUploadDehydratedDeviceRequest.lift(
            callWithHandle {
                uniffiRustCallWithError(DehydrationException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevice_keys_for_upload(
                        it,
                        FfiConverterString.lower(`deviceDisplayName`),
                        FfiConverterTypeDehydratedDeviceKey.lower(`pickleKey`),
                        _status)
                }
            }
        )
    }

    companion object
}
