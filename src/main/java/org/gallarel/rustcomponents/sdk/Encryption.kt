package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Encryption : Disposable, AutoCloseable, EncryptionInterface {
    /**
     * withHandle only selects this overload. The object takes over handle, and this class passes
     * it to the free function only through the registered clean action.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner is given only the handle wrapped in UniffiCleanAction, so registering does
        // not keep this wrapper reachable. The same Cleanable is invoked explicitly when the count
        // reaches 0.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // 0 marks a fake object. UniffiCleanAction skips the free for it, and uniffiCloneHandle
        // throws, so every method call on it fails with InternalException after the count has been
        // raised and given back.
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    /**
     * This is null only for fake objects, and the ?.clean() calls then do nothing.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * The count starts at 1 for the object's own reference, which destroy() gives back. Each call
     * in callWithHandle adds 1 while it runs. The native object is freed when the count first
     * reaches 0. Example: creation gives 1, two overlapping calls raise it to 3, and destroy()
     * drops it to 2. The two calls then finish, taking it to 1 and then 0, and the second one to
     * finish runs clean().
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * Later calls leave the count untouched, so a second destroy() or close() cannot take away a
     * count that in-flight calls still hold.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This is reached only when no call is in flight. Otherwise the last call to
                // finish in callWithHandle runs clean().
                cleanable?.clean()
            }
        }
    }

    /**
     * destroy() already guards itself with compareAndSet. The lock only serializes concurrent
     * close() calls on this instance.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Every method goes through here, so the stored handle is never used once its count has
     * reached 0. The count can reach 0 only once. The loop refuses to increment from 0, destroy()
     * decrements at most once, and each decrement in the finally pairs with one successful
     * increment.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the native object has been, or is being, freed, and incrementing from
            // here would hand out a freed handle. While calls are still in flight after destroy(),
            // the count stays above 0, so new calls are still accepted until the last one
            // finishes.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing at Long.MAX_VALUE would wrap to a negative count that never comes back
            // down to 0 through the paired decrements. The call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is taken only after the increment, so the stored handle cannot be freed
            // between the destroyed check and the clone. Each call gets its own cloned handle, and
            // the stored handle is passed only to the free function in UniffiCleanAction. If the
            // clone or the block throws, the finally below still gives the count back.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran while this call was in flight, this call is the last user, and
                // the free happens here on the caller's thread rather than in destroy().
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_encryption(handle, status)
            }
        }
    }

    /**
     * Outside callWithHandle, nothing stops destroy() from freeing the stored handle while this
     * runs. Every method in this class calls it only inside callWithHandle.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_encryption(handle, status)
        }
    }

    /**
     * All suspend methods follow this shape. callWithHandle wraps only the scaffolding call that
     * creates the Rust future, so the count is given back as soon as the future is returned, not
     * when it completes. The poll, complete and free functions must use the same suffix as the
     * scaffolding's return type. Here Boolean comes back as i8 and is lifted by
     * FfiConverterBoolean.
     */
    @Throws(ClientException::class)
    override suspend fun backupExistsOnServer() : Boolean {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    /**
     * This is the synchronous shape. uniffiRustCall runs inside callWithHandle, and the returned
     * raw value is lifted into BackupState only after the count has been given back.
     */
    override fun backupState() : BackupState {
            return FfiConverterTypeBackupState.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(it,
                    _status)
            }
        }
            )
    }
    
    /**
     * Same shape as backupState, with the listener lowered inside the guarded block and the
     * returned value lifted into a TaskHandle.
     */
    override fun backupStateListener(listener: BackupStateListener) : TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(it,
                    FfiConverterTypeBackupStateListener.lower(listener),
                    _status)
            }
        }
            )
    }
    
    /**
     * Arguments are lowered inside the callWithHandle block, after the count is raised, so a
     * throwing lower still gives the count back through the finally. The String result travels
     * through the rust_buffer poll, complete and free functions.
     */
    @Throws(DehydratedDeviceException::class)
    override suspend fun createDehydratedDevice(displayName: kotlin.String?, pickleKey: kotlin.String) : kotlin.String {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_create_dehydrated_device(
                    uniffiHandle,
                    
    FfiConverterOptionalString.lower(displayName),FfiConverterString.lower(pickleKey),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    
    /**
     * No error type is declared, so UniffiNullRustCallStatusErrorHandler is passed. A null from
     * FfiConverterOptionalString is a normal result, not a failure.
     */
    override suspend fun curve25519Key() : kotlin.String? {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    /**
     * Same shape as backupStateListener, with a DehydratedDeviceEventListener lowered before the
     * call.
     */
    override fun dehydratedDeviceEventListener(listener: DehydratedDeviceEventListener) : TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_dehydrated_device_event_listener(it,
                    FfiConverterTypeDehydratedDeviceEventListener.lower(listener),
                    _status)
            }
        }
            )
    }
    
    @Throws(DehydratedDeviceException::class)
    override suspend fun deleteDehydratedDevice() {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_delete_dehydrated_device(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun disableRecovery() {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    /**
     * Like curve25519Key, it has no declared error type, and null is a normal result.
     */
    override suspend fun ed25519Key() : kotlin.String? {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun enableBackups() {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    /**
     * The three arguments are lowered in declaration order, which has to match the scaffolding's
     * parameter order. The String result travels in a rust_buffer.
     */
    @Throws(RecoveryException::class)
    override suspend fun enableRecovery(waitForBackupsToUpload: kotlin.Boolean, passphrase: kotlin.String?, progressListener: EnableRecoveryProgressListener) : kotlin.String {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(
                    uniffiHandle,
                    
    FfiConverterBoolean.lower(waitForBackupsToUpload),FfiConverterOptionalString.lower(passphrase),FfiConverterTypeEnableRecoveryProgressListener.lower(progressListener),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    @Throws(ClientException::class)
    override suspend fun hasDevicesToVerifyAgainst() : Boolean {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    @Throws(ClientException::class)
    override suspend fun importSecretsBundle(secretsBundle: SecretsBundleWithUserId) {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(
                    uniffiHandle,
                    FfiConverterTypeSecretsBundleWithUserId.lower(secretsBundle),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    @Throws(DehydratedDeviceException::class)
    override suspend fun isDehydratedDeviceSupported() : Boolean {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_is_dehydrated_device_supported(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun isLastDevice() : Boolean {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun recover(recoveryKey: kotlin.String) {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_recover(
                    uniffiHandle,
                    FfiConverterString.lower(recoveryKey),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun recoverAndFixBackup(recoveryKey: kotlin.String) {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(
                    uniffiHandle,
                    FfiConverterString.lower(recoveryKey),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun recoverAndReset(oldRecoveryKey: kotlin.String) : kotlin.String {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_reset(
                    uniffiHandle,
                    FfiConverterString.lower(oldRecoveryKey),
                )
            },
            RecoverAndResetPoll,
            RecoverAndResetComplete,
            RecoverAndResetFree,
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    override fun recoveryState() : RecoveryState {
            return FfiConverterTypeRecoveryState.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(it,
                    _status)
            }
        }
            )
    }
    
    /**
     * Same shape as backupStateListener, with a RecoveryStateListener lowered before the call.
     */
    override fun recoveryStateListener(listener: RecoveryStateListener) : TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(it,
                    FfiConverterTypeRecoveryStateListener.lower(listener),
                    _status)
            }
        }
            )
    }
    
    @Throws(DehydratedDeviceException::class)
    override suspend fun rehydrateDehydratedDevice(pickleKey: kotlin.String) : kotlin.Boolean {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(
                    uniffiHandle,
                    FfiConverterString.lower(pickleKey),
                )
            },
            RehydrateDehydratedDevicePoll,
            RehydrateDehydratedDeviceComplete,
            RehydrateDehydratedDeviceFree,
            // lift function
            RehydrateDehydratedDeviceLift,
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    
    /**
     * A null lifted by FfiConverterOptionalTypeIdentityResetHandle is a regular result. Failures
     * arrive as ClientException through the error handler instead.
     */
    @Throws(ClientException::class)
    override suspend fun resetIdentity() : IdentityResetHandle? {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(
                    uniffiHandle,
                )
            },
            ResetIdentityPoll,
            ResetIdentityComplete,
            ResetIdentityFree,
            // lift function
            ResetIdentityLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    @Throws(RecoveryException::class)
    override suspend fun resetRecoveryKey() : kotlin.String {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(
                    uniffiHandle,
                )
            },
            ResetRecoveryKeyPoll,
            ResetRecoveryKeyComplete,
            ResetRecoveryKeyFree,
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    
    @Throws(DehydratedDeviceException::class)
    override suspend fun startDehydratedDevices(recoveryKey: kotlin.String, settings: StartDehydratedDevicesSettings) {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_start_dehydrated_devices(
                    uniffiHandle,
                    
    FfiConverterString.lower(recoveryKey),FfiConverterTypeStartDehydratedDevicesSettings.lower(settings),
                )
            },
            StartDehydratedDevicesPoll,
            StartDehydratedDevicesComplete,
            StartDehydratedDevicesFree,
            // lift function
            StartDehydratedDevicesConsume,
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    
    /**
     * Nothing is returned or lifted, and the guarded call is made only for its effect.
     */
    override fun stopDehydratedDevices() {
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_stop_dehydrated_devices(it,
                    _status)
            }
        }
    }
    
    /**
     * userId and fallbackToServer are lowered in this order to match the scaffolding's parameters.
     * A null UserIdentity is a regular result, not an error.
     */
    @Throws(ClientException::class)
    override suspend fun userIdentity(userId: kotlin.String, fallbackToServer: kotlin.Boolean) : UserIdentity? {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(
                    uniffiHandle,
                    FfiConverterString.lower(userId),FfiConverterBoolean.lower(fallbackToServer),
                )
            },
            UserIdentityPoll,
            UserIdentityComplete,
            UserIdentityFree,
            // lift function
            UserIdentityLift,
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    override fun verificationState() : VerificationState {
            return FfiConverterTypeVerificationState.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(it,
                    _status)
            }
        }
            )
    }
    
    /**
     * Same shape as backupStateListener, with a VerificationStateListener lowered before the call.
     */
    override fun verificationStateListener(listener: VerificationStateListener) : TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(it,
                    FfiConverterTypeVerificationStateListener.lower(listener),
                    _status)
            }
        }
            )
    }
    
    /**
     * The listener is optional. A null is lowered through
     * FfiConverterOptionalTypeBackupSteadyStateListener and still passed as an argument.
     */
    @Throws(SteadyStateException::class)
    override suspend fun waitForBackupUploadSteadyState(progressListener: BackupSteadyStateListener?) {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(
                    uniffiHandle,
                    FfiConverterOptionalTypeBackupSteadyStateListener.lower(progressListener),
                )
            },
            WaitForBackupUploadSteadyStatePoll,
            WaitForBackupUploadSteadyStateComplete,
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            SteadyStateException.ErrorHandler,
        )
    }
    
    /**
     * No error type is declared here, so UniffiNullRustCallStatusErrorHandler is passed, as for
     * the key getters.
     */
    override suspend fun waitForE2eeInitializationTasks() {
        // Suspend the function and call the scaffolding function,
        // registering `continuation` to be called by Rust when the async function completes (and then
        // `pollFunc`, etc).
        // Make sure to hold on to a reference to the continuation in the top-level of the future,
        // so that it's not dropped until the Rust future is dropped.

        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    
    /**
     * The companion object is empty, but it lets callers declare extension members on
     * Encryption.Companion.
     */
    companion object
    
}
