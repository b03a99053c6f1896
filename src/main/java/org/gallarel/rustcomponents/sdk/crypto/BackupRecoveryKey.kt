/*
 * Wraps a native recovery key reached by handle. The key can be made fresh, parsed from base58,
 * written back to base58, asked for its Megolm v1 public key, or used to decrypt v1 messages.
 * Instance calls go through callWithHandle, which holds a count on callCounter for the length of
 * the call; the last decrement to reach 0 runs the free action. decryptV1 and fromBase58 pass
 * DecodeException as their error handler and declare it with @Throws.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The private key of a room key backup.
 */
open class BackupRecoveryKey : Disposable, AutoCloseable {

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

    /**
     * Creates a new key natively. The native constructor runs first, and its handle goes to the
     * handle-taking constructor, which registers the free action.
     */
    constructor() :
        this(UniffiWithHandle, uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_new(
                _status)
        })

    /**
     * 0 marks a NoHandle object, which uniffiCloneHandle rejects and the clean action skips.
     */
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // The object's own reference, plus one for each call in flight; the last one out frees it.
    private val callCounter = AtomicLong(1)

    /**
     * Drops the initial count once. If no call is in flight, this reaches 0 and frees now;
     * otherwise the last call to finish frees.
     */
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
        // Compare-and-set loop: two racing callers that both read 1 cannot both write 2, so the
        // loser rereads and retries. 0 means freed; Long.MAX_VALUE would overflow.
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
            // Pairs with the increment above on every path, including exceptions from the block or
            // the clone.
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
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_backuprecoverykey(handle, status)
            }
        }
    }

    /**
     * Returns a new handle from the native clone call; the stored handle stays with this object
     * and is freed only by the clean action.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_backuprecoverykey(handle, status)
        }
    }

    fun `megolmV1PublicKey`(): MegolmV1BackupKey {
        return FfiConverterTypeMegolmV1BackupKey.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_megolm_v1_public_key(
                        it,
                        _status)
                }
            }
        )
    }

    fun `toBase58`(): kotlin.String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_to_base58(
                        it,
                        _status)
                }
            }
        )
    }

    // Decrypts a message that PkEncryption encrypted to this key's public key.
    @Throws(DecodeException::class)
    fun `decryptV1`(`ephemeralKey`: kotlin.String, `mac`: kotlin.String, `ciphertext`: kotlin.String): kotlin.String {
        // Lowers ephemeralKey, mac and ciphertext in that order as native arguments, then lifts
        // the decrypted string.
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(DecodeException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_decrypt_v1(
                        it,
                        FfiConverterString.lower(`ephemeralKey`),
                        FfiConverterString.lower(`mac`),
                        FfiConverterString.lower(`ciphertext`),
                        _status)
                }
            }
        )
    }

    /**
     * fromBase58 lives here so it needs no instance; it lifts the native result through the
     * converter rather than calling a constructor.
     */
    companion object {
        // A key from its base58 form, as toBase58 gives it.
        @Throws(DecodeException::class)
        fun `fromBase58`(`key`: kotlin.String): BackupRecoveryKey {
            return FfiConverterTypeBackupRecoveryKey.lift(uniffiRustCallWithError(DecodeException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_from_base58(
                        FfiConverterString.lower(`key`),
                        _status)
                })
        }
    }
}
