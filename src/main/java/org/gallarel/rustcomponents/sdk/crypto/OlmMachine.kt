/*
 * Wraps one native machine behind a Long handle and forwards each method to a native function. A
 * call goes through callWithHandle, which counts itself in callCounter and passes a cloned handle.
 * The arguments are lowered by their FfiConverter objects, an error status becomes the exception
 * named in @Throws, and the returned value is lifted after the count is released. destroy or close
 * drops the object's own count, and the step that brings the count to zero runs cleanable, which
 * frees the native object. After that, every call throws IllegalStateException.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.FfiConverterTypeDecryptionSettings
import uniffi.matrix_sdk_crypto.FfiConverterTypeLocalTrust
import uniffi.matrix_sdk_crypto.LocalTrust

/**
 * The end-to-end encryption state of one device of one user, kept in a store at a path.
 */
open class OlmMachine : Disposable, AutoCloseable {

    /**
     * Takes ownership of an existing native handle, such as the ones that converters' lift and the
     * native constructor below supply; the UniffiWithHandle argument only selects this overload.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // cleanable is what destroy and callWithHandle invoke once the count reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // An object with no native object behind it: it frees nothing, and every call fails.
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 is the value that uniffiCloneHandle and UniffiCleanAction test for; with a null
        // cleanable, destroy only marks the object. A call on such an object raises the counter to
        // 2, fails in uniffiCloneHandle with InternalException, and the finally block lowers the
        // counter again.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Builds the machine in native code first; if that reports an error, uniffiRustCallWithError
     * throws CryptoStoreException before any Kotlin object or cleaner registration exists. A null
     * passphrase is lowered by FfiConverterOptionalString as absent.
     */
    @Throws(CryptoStoreException::class)
    constructor(`userId`: kotlin.String, `deviceId`: kotlin.String, `path`: kotlin.String, `passphrase`: kotlin.String?) :
        this(UniffiWithHandle, uniffiRustCallWithError(CryptoStoreException) { _status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_constructor_olmmachine_new(
                FfiConverterString.lower(`userId`),
                FfiConverterString.lower(`deviceId`),
                FfiConverterString.lower(`path`),
                FfiConverterOptionalString.lower(`passphrase`),
                _status)
        })

    /**
     * Owned by this object for its whole life; native calls never get it directly, only clones
     * from uniffiCloneHandle.
     */
    protected val handle: Long
    /**
     * Null only for NoHandle objects, which makes every cleanable?.clean() a no-op.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // The object's own reference, plus one for each call in flight; the last one out frees it.
    private val callCounter = AtomicLong(1)

    /**
     * compareAndSet lets only the first destroy drop the object's own count, so repeated destroy
     * or close calls cannot free twice. With one call in flight the counter goes from 2 to 1, and
     * that call's finally block does the freeing when it ends.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so a use block frees the native object at its end unless calls are
     * still running.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a cloned handle while holding one count, so that a destroy from another
     * thread cannot free the native object in the middle of a call.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // An optimistic increment: read, check, then compareAndSet; if another thread moved the
        // counter in between, the loop reads it again and retries.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and every call has finished, so the native object has
            // been freed or is being freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses rather than letting c + 1 wrap around to Long.MIN_VALUE.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            // block receives the clone, not handle; if cloning throws, the finally block still
            // returns the count.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs even when block throws. Example: the counter is 1, the call raises it to 2, a
            // destroy meanwhile brings it to 1, and this decrement reaches 0 and frees the native
            // object.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Holds only the handle, so that it does not keep this object reachable.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * A zero handle names no native object, so nothing is freed.
         */
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            // A panic status from the free function surfaces as InternalException inside clean().
            uniffiRustCall() { status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_free_olmmachine(handle, status)
            }
        }
    }

    /**
     * Asks native code for a new handle to the same object on each call and leaves handle itself
     * with this object; callWithHandle and the converters' lower both pass this clone on. For a
     * NoHandle object it fails with InternalException before any native call.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_clone_olmmachine(handle, status)
        }
    }

    // Hands over what a sync brought: to-device events, device list changes and key counts.
    @Throws(CryptoStoreException::class)
    fun `receiveSyncChanges`(`events`: kotlin.String, `deviceChanges`: DeviceLists, `keyCounts`: Map<kotlin.String, kotlin.Int>, `unusedFallbackKeys`: List<kotlin.String>?, `nextBatchToken`: kotlin.String, `decryptionSettings`: DecryptionSettings): SyncChangesResult {
        // The native call runs inside callWithHandle and yields a buffer. An error status throws
        // CryptoStoreException before any lifting; otherwise
        // FfiConverterTypeSyncChangesResult.lift decodes the buffer after the count is released. A
        // null unusedFallbackKeys is lowered as absent, not as an empty list.
        return FfiConverterTypeSyncChangesResult.lift(
            callWithHandle {
                // All arguments are lowered, in parameter order, before the native function runs;
                // if lowering fails, for example on a malformed string, the finally block in
                // callWithHandle still returns the count.
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_receive_sync_changes(
                        it,
                        FfiConverterString.lower(`events`),
                        FfiConverterTypeDeviceLists.lower(`deviceChanges`),
                        FfiConverterMapStringInt.lower(`keyCounts`),
                        FfiConverterOptionalSequenceString.lower(`unusedFallbackKeys`),
                        FfiConverterString.lower(`nextBatchToken`),
                        FfiConverterTypeDecryptionSettings.lower(`decryptionSettings`),
                        _status)
                }
            }
        )
    }

    // Starts tracking the devices of the users; their keys are queried with the next outgoing requests.
    @Throws(CryptoStoreException::class)
    fun `updateTrackedUsers`(`users`: List<kotlin.String>) {
        // No result is lifted; success is simply the absence of an exception.
        callWithHandle {
            uniffiRustCallWithError(CryptoStoreException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_update_tracked_users(
                    it,
                    FfiConverterSequenceString.lower(`users`),
                    _status)
            }
        }
    }

    /**
     * Each element is decoded with the Request tag encoding, and every Request variant carries a
     * requestId that markRequestAsSent takes back once the homeserver has answered.
     */
    @Throws(CryptoStoreException::class)
    fun `outgoingRequests`(): List<Request> {
        return FfiConverterSequenceTypeRequest.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_outgoing_requests(
                        it,
                        _status)
                }
            }
        )
    }

    // Hands over the homeserver's answer to an outgoing request.
    @Throws(CryptoStoreException::class)
    fun `markRequestAsSent`(`requestId`: kotlin.String, `requestType`: RequestType, `responseBody`: kotlin.String) {
        // requestType is sent as its ordinal plus one, so the first RequestType constant goes out
        // as 1; requestId and responseBody go as plain UTF-8 strings.
        callWithHandle {
            uniffiRustCallWithError(CryptoStoreException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_mark_request_as_sent(
                    it,
                    FfiConverterString.lower(`requestId`),
                    FfiConverterTypeRequestType.lower(`requestType`),
                    FfiConverterString.lower(`responseBody`),
                    _status)
            }
        }
    }

    // The to-device requests that share the room key with the users' devices.
    @Throws(CryptoStoreException::class)
    fun `shareRoomKey`(`roomId`: kotlin.String, `users`: List<kotlin.String>, `settings`: EncryptionSettings): List<Request> {
        // The returned list is decoded element by element with the Request encoding, after
        // callWithHandle has returned.
        return FfiConverterSequenceTypeRequest.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_share_room_key(
                        it,
                        FfiConverterString.lower(`roomId`),
                        FfiConverterSequenceString.lower(`users`),
                        FfiConverterTypeEncryptionSettings.lower(`settings`),
                        _status)
                }
            }
        )
    }

    // Encrypts the content of a room event with the room's shared key.
    @Throws(CryptoStoreException::class)
    fun `encrypt`(`roomId`: kotlin.String, `eventType`: kotlin.String, `content`: kotlin.String): kotlin.String {
        // The encrypted result comes back as a native buffer, which FfiConverterString.lift copies
        // into a String before freeing the buffer.
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_encrypt(
                        it,
                        FfiConverterString.lower(`roomId`),
                        FfiConverterString.lower(`eventType`),
                        FfiConverterString.lower(`content`),
                        _status)
                }
            }
        )
    }

    /**
     * Failures come back as DecryptionException, not CryptoStoreException; both flags are lowered
     * by FfiConverterBoolean, and the settings type comes from the uniffi.matrix_sdk_crypto
     * package.
     */
    @Throws(DecryptionException::class)
    fun `decryptRoomEvent`(`event`: kotlin.String, `roomId`: kotlin.String, `handleVerificationEvents`: kotlin.Boolean, `strictShields`: kotlin.Boolean, `decryptionSettings`: DecryptionSettings): DecryptedEvent {
        return FfiConverterTypeDecryptedEvent.lift(
            callWithHandle {
                uniffiRustCallWithError(DecryptionException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_decrypt_room_event(
                        it,
                        FfiConverterString.lower(`event`),
                        FfiConverterString.lower(`roomId`),
                        FfiConverterBoolean.lower(`handleVerificationEvents`),
                        FfiConverterBoolean.lower(`strictShields`),
                        FfiConverterTypeDecryptionSettings.lower(`decryptionSettings`),
                        _status)
                }
            }
        )
    }

    /**
     * Uses uniffiRustCall, so no exception is declared; only a panic or an unknown status throws,
     * as InternalException. An absent request lifts to null.
     */
    fun `getVerificationRequest`(`userId`: kotlin.String, `flowId`: kotlin.String): VerificationRequest? {
        return FfiConverterOptionalTypeVerificationRequest.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_verification_request(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`flowId`),
                        _status)
                }
            }
        )
    }

    // The SAS or QR code verification that the other side started in a flow.
    fun `getVerification`(`userId`: kotlin.String, `flowId`: kotlin.String): Verification? {
        // Follows the same calling pattern as getVerificationRequest: null when absent, and
        // InternalException only on a panic or an unknown status.
        return FfiConverterOptionalTypeVerification.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_verification(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`flowId`),
                        _status)
                }
            }
        )
    }

    /**
     * Null when no value is returned; otherwise the result carries the verification and then the
     * outgoing request, decoded in that order.
     */
    @Throws(CryptoStoreException::class)
    fun `requestVerificationWithDevice`(`userId`: kotlin.String, `deviceId`: kotlin.String, `methods`: List<kotlin.String>): RequestVerificationResult? {
        return FfiConverterOptionalTypeRequestVerificationResult.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_request_verification_with_device(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`deviceId`),
                        FfiConverterSequenceString.lower(`methods`),
                        _status)
                }
            }
        )
    }

    /**
     * Optional like requestVerificationWithDevice; an error status becomes CryptoStoreException.
     */
    @Throws(CryptoStoreException::class)
    fun `startSasWithDevice`(`userId`: kotlin.String, `deviceId`: kotlin.String): StartSasResult? {
        return FfiConverterOptionalTypeStartSasResult.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_start_sas_with_device(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`deviceId`),
                        _status)
                }
            }
        )
    }

    /**
     * Not optional: every success lifts a BootstrapCrossSigningResult.
     */
    @Throws(CryptoStoreException::class)
    fun `bootstrapCrossSigning`(): BootstrapCrossSigningResult {
        return FfiConverterTypeBootstrapCrossSigningResult.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_bootstrap_cross_signing(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * Uses uniffiRustCall, so no exception is declared; a panic or an unknown status still throws
     * InternalException.
     */
    fun `crossSigningStatus`(): CrossSigningStatus {
        return FfiConverterTypeCrossSigningStatus.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_cross_signing_status(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * The returned CrossSigningKeyExport is the type that importCrossSigningKeys takes and that
     * MigrationData.crossSigning holds; an absent value lifts to null.
     */
    @Throws(CryptoStoreException::class)
    fun `exportCrossSigningKeys`(): CrossSigningKeyExport? {
        return FfiConverterOptionalTypeCrossSigningKeyExport.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_export_cross_signing_keys(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * Errors are lifted by SecretImportException's handler rather than CryptoStoreException's.
     */
    @Throws(SecretImportException::class)
    fun `importCrossSigningKeys`(`export`: CrossSigningKeyExport) {
        callWithHandle {
            uniffiRustCallWithError(SecretImportException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_cross_signing_keys(
                    it,
                    FfiConverterTypeCrossSigningKeyExport.lower(`export`),
                    _status)
            }
        }
    }

    /**
     * Null when absent; RoomSettings is the same type that migrateRoomSettings writes.
     */
    @Throws(CryptoStoreException::class)
    fun `getRoomSettings`(`roomId`: kotlin.String): RoomSettings? {
        return FfiConverterOptionalTypeRoomSettings.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_room_settings(
                        it,
                        FfiConverterString.lower(`roomId`),
                        _status)
                }
            }
        )
    }

    /**
     * timeout is a UInt passed as its bit pattern, so 3_000_000_000u arrives as the Int
     * -1_294_967_296.
     */
    @Throws(CryptoStoreException::class)
    fun `getIdentity`(`userId`: kotlin.String, `timeout`: kotlin.UInt): UserIdentity? {
        return FfiConverterOptionalTypeUserIdentity.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_identity(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterUInt.lower(`timeout`),
                        _status)
                }
            }
        )
    }

    /**
     * Handles timeout the same way as getIdentity; an absent device lifts to null.
     */
    @Throws(CryptoStoreException::class)
    fun `getDevice`(`userId`: kotlin.String, `deviceId`: kotlin.String, `timeout`: kotlin.UInt): Device? {
        return FfiConverterOptionalTypeDevice.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_device(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`deviceId`),
                        FfiConverterUInt.lower(`timeout`),
                        _status)
                }
            }
        )
    }

    /**
     * Errors come back as SignatureException; the returned SignatureUploadRequest is lifted after
     * the call count is released.
     */
    @Throws(SignatureException::class)
    fun `verifyDevice`(`userId`: kotlin.String, `deviceId`: kotlin.String): SignatureUploadRequest {
        return FfiConverterTypeSignatureUploadRequest.lift(
            callWithHandle {
                uniffiRustCallWithError(SignatureException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_verify_device(
                        it,
                        FfiConverterString.lower(`userId`),
                        FfiConverterString.lower(`deviceId`),
                        _status)
                }
            }
        )
    }

    /**
     * LocalTrust and its converter come from the uniffi.matrix_sdk_crypto package, not from this
     * one.
     */
    @Throws(CryptoStoreException::class)
    fun `setLocalTrust`(`userId`: kotlin.String, `deviceId`: kotlin.String, `trustState`: LocalTrust) {
        callWithHandle {
            uniffiRustCallWithError(CryptoStoreException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_set_local_trust(
                    it,
                    FfiConverterString.lower(`userId`),
                    FfiConverterString.lower(`deviceId`),
                    FfiConverterTypeLocalTrust.lower(`trustState`),
                    _status)
            }
        }
    }

    /**
     * Errors come back as DecodeException; the MegolmV1BackupKey is lowered whole, including its
     * optional passphraseInfo and its nested signatures map.
     */
    @Throws(DecodeException::class)
    fun `enableBackupV1`(`key`: MegolmV1BackupKey, `version`: kotlin.String) {
        callWithHandle {
            uniffiRustCallWithError(DecodeException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_enable_backup_v1(
                    it,
                    FfiConverterTypeMegolmV1BackupKey.lower(`key`),
                    FfiConverterString.lower(`version`),
                    _status)
            }
        }
    }

    // The request that uploads the room keys not yet in the backup, if any.
    @Throws(CryptoStoreException::class)
    fun `backupRoomKeys`(): Request? {
        // An absent value lifts to null; a present one is decoded with the Request tag encoding.
        return FfiConverterOptionalTypeRequest.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_backup_room_keys(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * Either argument may be null, and each is lowered by its own Optional converter, so an absent
     * key and an absent version are sent independently.
     */
    @Throws(CryptoStoreException::class)
    fun `saveRecoveryKey`(`key`: BackupRecoveryKey?, `version`: kotlin.String?) {
        callWithHandle {
            uniffiRustCallWithError(CryptoStoreException) { _status ->
                UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_save_recovery_key(
                    it,
                    FfiConverterOptionalTypeBackupRecoveryKey.lower(`key`),
                    FfiConverterOptionalString.lower(`version`),
                    _status)
            }
        }
    }

    /**
     * An absent value lifts to null; a present BackupKeys wraps a handle returned by the native
     * side.
     */
    @Throws(CryptoStoreException::class)
    fun `getBackupKeys`(): BackupKeys? {
        return FfiConverterOptionalTypeBackupKeys.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_backup_keys(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * rounds is sent as an Int through FfiConverterInt; the export comes back as one String, which
     * FfiConverterString lifts before freeing its buffer.
     */
    @Throws(CryptoStoreException::class)
    fun `exportRoomKeys`(`passphrase`: kotlin.String, `rounds`: kotlin.Int): kotlin.String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(CryptoStoreException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_export_room_keys(
                        it,
                        FfiConverterString.lower(`passphrase`),
                        FfiConverterInt.lower(`rounds`),
                        _status)
                }
            }
        )
    }

    /**
     * FfiConverterTypeProgressListener turns the listener into a callback handle before the call.
     * Errors come back as KeyImportException, and the result gives the imported and total counts
     * together with the imported keys.
     */
    @Throws(KeyImportException::class)
    fun `importRoomKeys`(`keys`: kotlin.String, `passphrase`: kotlin.String, `progressListener`: ProgressListener): KeysImportResult {
        return FfiConverterTypeKeysImportResult.lift(
            callWithHandle {
                uniffiRustCallWithError(KeyImportException) { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_room_keys(
                        it,
                        FfiConverterString.lower(`keys`),
                        FfiConverterString.lower(`passphrase`),
                        FfiConverterTypeProgressListener.lower(`progressListener`),
                        _status)
                }
            }
        )
    }

    /**
     * There is no error handler, so only a panic or an unknown status throws; the
     * DehydratedDevices result is lifted after the count is released.
     */
    fun `dehydratedDevices`(): DehydratedDevices {
        return FfiConverterTypeDehydratedDevices.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_dehydrated_devices(
                        it,
                        _status)
                }
            }
        )
    }

    /**
     * An empty companion, a place for extension functions on OlmMachine.
     */
    companion object
}
