package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a Rust SQLite store builder handle. The handle is freed once, after destroy or close and
 * after every call in flight has finished.
 */
open class SqliteStoreBuilder : Disposable, AutoCloseable, SqliteStoreBuilderInterface {
    @Suppress("UNUSED_PARAMETER")
    /**
     * This constructor can be used instead of the default constructor to make a constructor
     * private.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner frees the handle if this object becomes unreachable without destroy or close
        // being called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object.
     *
     * @param noHandle Placeholder value so we can have a constructor separate from the default
     * constructor.
     */
    constructor(noHandle: NoHandle) {
        // A zero handle marks a fake object: cloning it throws, and the clean action skips the
        // free.
        this.handle = 0
        this.cleanable = null
    }

    constructor(dataPath: kotlin.String, cachePath: kotlin.String) : this(
        UniffiWithHandle,
        uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(FfiConverterString.lower(dataPath), FfiConverterString.lower(cachePath), status)
        })
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference. Each call adds one while it runs, and destroy
     * removes the initial one. Whichever decrement reaches zero frees the handle.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the initial count of 1.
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
        // Retry until the count is bumped atomically. Zero means destroyed and drained, and
        // Long.MAX_VALUE would overflow on increment.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a cloned handle rather than the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement matches the increment performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(handle, status)
        }
    }

    // This cleaner holds the handle in a separate instance,
    // so that we do not create a reference from the cleaner to the FFIObject itself.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_sqlitestorebuilder(handle, status)
            }
        }
    }

    
    /**
     * The result is lifted from the handle Rust returns, so chain on that value. A null size is
     * passed as an absent option.
     */
    override fun cacheSize(cacheSize: kotlin.UInt?): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_cache_size(it,
        FfiConverterOptionalUInt.lower(cacheSize),status)
}
}
    )
    }

    
    override fun journalSizeLimit(limit: kotlin.UInt?): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_journal_size_limit(it,
        FfiConverterOptionalUInt.lower(limit),status)
}
}
    )
    }

    
    /**
     * A null key is lowered as an absent optional byte array.
     */
    override fun key(key: kotlin.ByteArray?): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_key(it,
        FfiConverterOptionalByteArray.lower(key),status)
}
}
    )
    }

    
    override fun passphrase(passphrase: kotlin.String?): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_passphrase(it,
        FfiConverterOptionalString.lower(passphrase),status)
}
}
    )
    }

    
    override fun poolMaxSize(poolMaxSize: kotlin.UInt?): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_pool_max_size(it,
        FfiConverterOptionalUInt.lower(poolMaxSize),status)
}
}
    )
    }

    
    override fun systemIsMemoryConstrained(): SqliteStoreBuilder {
            return FfiConverterTypeSqliteStoreBuilder.lift(
        callWithHandle() {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_system_is_memory_constrained(it,
        status)
}
}
    )
    }

    

}
