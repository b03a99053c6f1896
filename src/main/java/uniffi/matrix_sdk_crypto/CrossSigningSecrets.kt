package uniffi.matrix_sdk_crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A native object held by its handle. The handle is freed once, by destroy() or close(), or by
 * the cleaner when this wrapper becomes unreachable.
 */
public open class CrossSigningSecrets: Disposable, AutoCloseable {

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as the object disposable will never be freed if so.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_fn_free_crosssigningsecrets(handle, status)
            }
        }
    }

    // The native side gets its own handle to the same object
    fun uniffiCloneHandle(): Long {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            return uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_fn_clone_crosssigningsecrets(handle, status)
            }
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean()
            }
        }
    }
}
