/*
 * Wraps the native manager of an account's dehydrated devices behind a Long handle. create makes a
 * new DehydratedDevice, rehydrate builds a RehydratedDevice from a pickle key, device id and
 * device data, and three calls get, save and delete the stored pickle key. Each method lowers its
 * arguments, runs the native function inside callWithHandle on a cloned handle and lifts the
 * result, with native failures thrown as DehydrationException. callCounter and wasDestroyed
 * together make sure the native object is freed once, and only after destroy or close and after
 * every running call has finished.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Creates, stores and rehydrates the dehydrated devices of an account.
 */
open class DehydratedDevices : Disposable, AutoCloseable {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action registered here is what clean() runs, from destroy or from the last
        // call to finish.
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
        // Only the first destroy or close gets past this check, so the object's own count is
        // dropped exactly once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // If calls are still running the count stays above zero, and the last of them frees
            // the object instead.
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
        // Loops until this call's increment lands; compareAndSet fails when another thread moved
        // the count after get.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops at Long.MAX_VALUE because adding one more would wrap the count negative.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a handle cloned for this call, not the stored handle itself.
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
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_dehydrateddevices(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_dehydrateddevices(handle, status)
        }
    }

    @Throws(DehydrationException::class)
    fun `create`(): DehydratedDevice {
        // FfiConverterTypeDehydratedDevice lifts the native result into a new DehydratedDevice
        // object.
        return FfiConverterTypeDehydratedDevice.lift(
            callWithHandle {
                uniffiRustCallWithError(DehydrationException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_create(
                        it,
                        _status)
                }
            }
        )
    }

    @Throws(DehydrationException::class)
    fun `rehydrate`(`pickleKey`: DehydratedDeviceKey, `deviceId`: kotlin.String, `deviceData`: kotlin.String): RehydratedDevice {
        // pickleKey, deviceId and deviceData are lowered in that order, the order the native
        // function takes them.
        return FfiConverterTypeRehydratedDevice.lift(
            callWithHandle {
                uniffiRustCallWithError(DehydrationException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_rehydrate(
                        it,
                        FfiConverterTypeDehydratedDeviceKey.lower(`pickleKey`),
                        FfiConverterString.lower(`deviceId`),
                        FfiConverterString.lower(`deviceData`),
                        _status)
                }
            }
        )
    }

    @Throws(DehydrationException::class)
    fun `getDehydratedDeviceKey`(): DehydratedDeviceKey? {
        // Returns null when the optional converter reads a zero presence byte from the native
        // result.
        return FfiConverterOptionalTypeDehydratedDeviceKey.lift(
            callWithHandle {
                uniffiRustCallWithError(DehydrationException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_get_dehydrated_device_key(
                        it,
                        _status)
                }
            }
        )
    }

    @Throws(DehydrationException::class)
    fun `saveDehydratedDeviceKey`(`pickleKey`: DehydratedDeviceKey) {
        // Nothing is returned; success is simply that no DehydrationException was thrown.
        callWithHandle {
            uniffiRustCallWithError(DehydrationException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_save_dehydrated_device_key(
                    it,
                    FfiConverterTypeDehydratedDeviceKey.lower(`pickleKey`),
                    _status)
            }
        }
    }

    @Throws(DehydrationException::class)
    fun `deleteDehydratedDeviceKey`() {
        // Like save, this returns nothing and reports failure only by throwing
        // DehydrationException.
        callWithHandle {
            uniffiRustCallWithError(DehydrationException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_delete_dehydrated_device_key(
                    it,
                    _status)
            }
        }
    }

    companion object
}
