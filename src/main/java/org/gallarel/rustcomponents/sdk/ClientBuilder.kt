package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk.BackupDownloadStrategy
import uniffi.matrix_sdk.FfiConverterTypeBackupDownloadStrategy
import uniffi.matrix_sdk_crypto.CollectStrategy
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.FfiConverterTypeCollectStrategy
import uniffi.matrix_sdk_crypto.FfiConverterTypeDecryptionSettings

open class ClientBuilder: Disposable, AutoCloseable, ClientBuilderInterface
 {

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner frees the Rust object if this wrapper is collected without destroy() or
        // close() having been called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        // A zero handle marks a fake object, and nothing is registered to free it.
        this.cleanable = null
    }

    // Asks Rust for a fresh builder and wraps the returned handle through the primary
    // constructor.
    constructor() :
        this(UniffiWithHandle,
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new( _status)
})

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // The initial 1 stands for the object itself. It is removed only by destroy(), and a count of
    // 0 means the Rust side has been or is being freed.
    private val callCounter: AtomicLong = AtomicLong(1)

    // Drops the count of 1 the object holds for itself. The flag keeps a second call from
    // decrementing again, which could reach 0 while a call is still running.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the last callWithHandle to
                // finish does the clean.
                cleanable?.clean()
            }
        }
    }

    // destroy() already guards itself with the atomic flag, so close() only adds a lock around it.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Runs block with the object kept alive. callCounter starts at 1 for the object itself, and
    // each call in flight adds 1. For example, one call running gives 2; destroy() during it drops
    // this to 1, and the call's own decrement reaches 0 and frees. The free therefore waits for
    // the last call to return.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means clean() has already run or is about to, so the handle must not be handed
            // out again.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count, which
            // would break the zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call gets its own clone from uniffiCloneHandle rather than the stored handle.
            // For an object built with NoHandle, uniffiCloneHandle throws here, and the finally
            // still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a nested class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle comes only from the NoHandle constructor, and there is nothing to
            // free for it.
            if (handle != 0L) {
                uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handle, status)
                }
            }
        }
    }

    // Requires a non-zero handle. Outside callWithHandle nothing holds the counter, so the
    // stored handle may already have been freed.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(handle, status)
        }
    }

    // Every setter returns the ClientBuilder lifted from the Rust result. Chain on the returned
    // value, which is a separate wrapper with its own counter and its own destroy().
    override fun `addRootCertificates`(`certificates`: List<ByteArray>): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_add_root_certificates(it,
        FfiConverterSequenceByteArray.lower(`certificates`), _status)
}
    )
    }
    }
    
    override fun `autoEnableBackups`(`autoEnableBackups`: Boolean): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(it,
        FfiConverterBoolean.lower(`autoEnableBackups`), _status)
}
    )
    }
    }
    
    override fun `autoEnableCrossSigning`(`autoEnableCrossSigning`: Boolean): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(it,
        FfiConverterBoolean.lower(`autoEnableCrossSigning`), _status)
}
    )
    }
    }
    
    override fun `backupDownloadStrategy`(`backupDownloadStrategy`: BackupDownloadStrategy): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_backup_download_strategy(it,
        FfiConverterTypeBackupDownloadStrategy.lower(`backupDownloadStrategy`), _status)
}
    )
    }
    }
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(ClientBuildException::class) override suspend fun `build`(): Client {
        // callWithHandle only covers starting the Rust future, so the counter is released before
        // the future is polled. A failure is turned into ClientBuildException by its ErrorHandler,
        // and a success is lifted into a Client.
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(
                    it,
                    )
        },
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeClient.lift(it) },
        // Error FFI converter
        ClientBuildException.ErrorHandler,
    )
    }
    
    
    // Marked suspend because the work runs as a Rust future. The progressListener is lowered
    // before that future starts.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(HumanQrLoginException::class) override suspend fun `buildWithQrCode`(`qrCodeData`: QrCodeData, `oidcConfiguration`: OidcConfiguration, `progressListener`: QrLoginProgressListener): Client {
        // Same flow as build(), except the three arguments are lowered before the future starts
        // and errors map through HumanQrLoginException.ErrorHandler.
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build_with_qr_code(
                    it,
                    FfiConverterTypeQrCodeData.lower(`qrCodeData`),FfiConverterTypeOidcConfiguration.lower(`oidcConfiguration`),FfiConverterTypeQrLoginProgressListener.lower(`progressListener`),
                    )
        },
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeClient.lift(it) },
        // Error FFI converter
        HumanQrLoginException.ErrorHandler,
    )
    }
    
    
    // Chooses whether the stores are locked for a single process or shared by several.
    override fun `crossProcessLockConfig`(`crossProcessLockConfig`: CrossProcessLockConfig): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(it,
        FfiConverterTypeCrossProcessLockConfig.lower(`crossProcessLockConfig`), _status)
}
    )
    }
    }
    
    override fun `crossProcessStoreLocksHolderName`(`holderName`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_store_locks_holder_name(it,
        FfiConverterString.lower(`holderName`), _status)
}
    )
    }
    }
    
    override fun `decryptionSettings`(`decryptionSettings`: DecryptionSettings): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(it,
        FfiConverterTypeDecryptionSettings.lower(`decryptionSettings`), _status)
}
    )
    }
    }
    
    override fun `disableAutomaticTokenRefresh`(): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_automatic_token_refresh(it, _status)
}
    )
    }
    }
    
    override fun `disableBuiltInRootCertificates`(): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_built_in_root_certificates(it, _status)
}
    )
    }
    }
    
    override fun `disableSslVerification`(): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_ssl_verification(it, _status)
}
    )
    }
    }
    
    override fun `enableOidcRefreshLock`(): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_oidc_refresh_lock(it, _status)
}
    )
    }
    }
    
    override fun `enableShareHistoryOnInvite`(`enableShareHistoryOnInvite`: Boolean): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(it,
        FfiConverterBoolean.lower(`enableShareHistoryOnInvite`), _status)
}
    )
    }
    }
    
    override fun `homeserverUrl`(`url`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(it,
        FfiConverterString.lower(`url`), _status)
}
    )
    }
    }
    
    override fun `proxy`(`url`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(it,
        FfiConverterString.lower(`url`), _status)
}
    )
    }
    }
    
    override fun `requestConfig`(`config`: RequestConfig): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(it,
        FfiConverterTypeRequestConfig.lower(`config`), _status)
}
    )
    }
    }
    
    override fun `roomKeyRecipientStrategy`(`strategy`: CollectStrategy): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(it,
        FfiConverterTypeCollectStrategy.lower(`strategy`), _status)
}
    )
    }
    }
    
    override fun `serverName`(`serverName`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(it,
        FfiConverterString.lower(`serverName`), _status)
}
    )
    }
    }
    
    override fun `serverNameOrHomeserverUrl`(`serverNameOrUrl`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(it,
        FfiConverterString.lower(`serverNameOrUrl`), _status)
}
    )
    }
    }
    
    // A null cacheSize is sent as an absent option, not as zero.
    override fun `sessionCacheSize`(`cacheSize`: kotlin.UInt?): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_cache_size(it,
        FfiConverterOptionalUInt.lower(`cacheSize`), _status)
}
    )
    }
    }
    
    // A null limit is sent as an absent option, not as zero.
    override fun `sessionJournalSizeLimit`(`limit`: kotlin.UInt?): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_journal_size_limit(it,
        FfiConverterOptionalUInt.lower(`limit`), _status)
}
    )
    }
    }
    
    // A null passphrase is sent as an absent option, which is distinct from an empty string.
    override fun `sessionPassphrase`(`passphrase`: String?): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_passphrase(it,
        FfiConverterOptionalString.lower(`passphrase`), _status)
}
    )
    }
    }
    
    // Both paths are required, and they are lowered in the order dataPath, then cachePath.
    override fun `sessionPaths`(`dataPath`: String, `cachePath`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_paths(it,
        FfiConverterString.lower(`dataPath`),FfiConverterString.lower(`cachePath`), _status)
}
    )
    }
    }
    
    // A null poolMaxSize is sent as an absent option, not as zero.
    override fun `sessionPoolMaxSize`(`poolMaxSize`: kotlin.UInt?): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_pool_max_size(it,
        FfiConverterOptionalUInt.lower(`poolMaxSize`), _status)
}
    )
    }
    }
    
    // The delegate is lowered across the boundary so that the Rust side can call back into it.
    override fun `setSessionDelegate`(`sessionDelegate`: ClientSessionDelegate): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(it,
        FfiConverterTypeClientSessionDelegate.lower(`sessionDelegate`), _status)
}
    )
    }
    }
    
    override fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(it,
        FfiConverterTypeSlidingSyncVersionBuilder.lower(`versionBuilder`), _status)
}
    )
    }
    }
    
    // The SQLite store settings (paths, passphrase, sizes) come from the given builder.
    override fun `sqliteStore`(`config`: SqliteStoreBuilder): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(it,
        FfiConverterTypeSqliteStoreBuilder.lower(`config`), _status)
}
    )
    }
    }
    
    override fun `systemIsMemoryConstrained`(): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_system_is_memory_constrained(it, _status)
}
    )
    }
    }
    
    override fun `userAgent`(`userAgent`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(it,
        FfiConverterString.lower(`userAgent`), _status)
}
    )
    }
    }
    
    override fun `username`(`username`: String): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_username(it,
        FfiConverterString.lower(`username`), _status)
}
    )
    }
    }
    
    // The signer is lowered as a callback handle, so Rust can ask it to sign.
    override fun `withRawX509Signer`(`signer`: RawX509Signer): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_signer(it,
        FfiConverterTypeRawX509Signer.lower(`signer`), _status)
}
    )
    }
    }
    
    // The verifier is lowered as a callback handle, so Rust can ask it to check certificates.
    override fun `withRawX509Verifier`(`verifier`: RawX509Verifier): ClientBuilder {
        return callWithHandle {
    FfiConverterTypeClientBuilder.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_verifier(it,
        FfiConverterTypeRawX509Verifier.lower(`verifier`), _status)
}
    )
    }
    }
    

    

    companion object
    
}
