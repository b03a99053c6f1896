/*
 * Wraps one native client handle and exposes its operations as Kotlin calls. Its lifetime rests on
 * callCounter: the count starts at 1, and every call made through callWithHandle adds 1 while it
 * runs. destroy removes the initial 1, and whichever decrement reaches 0 runs cleanable.clean(),
 * which frees the handle through UniffiCleanAction. Blocking methods make their native call inside
 * callWithHandle and lift the returned value only after it has returned. Suspend methods create a
 * native future inside callWithHandle and leave uniffiRustCallAsync to drive it. Most methods
 * report errors through ClientException.ErrorHandler, while loginWithOauthCallback and urlForOauth
 * use OAuthException.ErrorHandler.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk.OAuthAuthorizationData
import uniffi.matrix_sdk.ServerVendorInfo
import uniffi.matrix_sdk.TileServerInfo
import uniffi.matrix_sdk.FfiConverterTypeOAuthAuthorizationData
import uniffi.matrix_sdk.FfiConverterTypeServerVendorInfo
import uniffi.matrix_sdk.FfiConverterTypeTileServerInfo
import uniffi.matrix_sdk_base.MediaRetentionPolicy
import uniffi.matrix_sdk_base.FfiConverterTypeMediaRetentionPolicy
import uniffi.ruma_events.RoomAccountDataEventType
import uniffi.ruma_events.FfiConverterTypeRoomAccountDataEventType

/**
 * The client's handle object. Every method clones the handle inside callWithHandle; async
 * methods hand their future to uniffiRustCallAsync with the poll, complete, free and lift helpers
 * written for them, or with inline lambdas where none exist.
 */
open class Client : Disposable, AutoCloseable, ClientInterface {
    /**
     * withHandle only selects this overload. The object takes over handle and frees it through
     * the registered clean action.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // Methods never receive the stored handle directly: callWithHandle hands them clones, and
        // this value is kept for cloning and for the clean action.
        this.handle = handle
        // The clean action captures only the handle number, so it does not keep this object
        // reachable. It runs either when a decrement brings callCounter to 0 or, through the
        // cleaner, after the object is no longer reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks a fake object. uniffiCloneHandle rejects it, so any method call
        // throws InternalException, and because cleanable is null, destroy frees nothing.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Native handle owned by this object; it is used only as the source for clones and by the
     * clean action.
     */
    protected val handle: Long
    /**
     * Null for NoHandle fakes; otherwise it is the registration whose clean() frees the handle.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the object's own reference; each call in flight adds 1 while it runs.
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * Trace: with no call in flight, the counter goes from 1 to 0 here and the handle is freed at
     * once. With two calls running, it goes from 3 to 2, and the last of those calls to finish
     * takes it to 0 and frees the handle. A second destroy or close changes nothing because
     * wasDestroyed is already set.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Synchronized on this object, but destroy already guards itself with a compare-and-set, so
     * close and destroy can be mixed freely and only the first of them counts.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a fresh clone of the handle while callCounter is held above zero, so the
     * native handle cannot be freed during the call. The try/finally gives the count back whether
     * block returns or throws, and the result of block is passed out unchanged.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // If another thread changes the counter between this read and compareAndSet, the
            // compareAndSet fails and the loop reads again, so no increment is lost.
            val c = this.callCounter.get()
            // Zero means destroy has run and the last call has finished, so the handle may already
            // be freed. A new call is refused rather than allowed to raise the count from 0.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment before it would wrap around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is made inside the try, so if uniffiCloneHandle throws, for example on a
            // NoHandle object, the finally still returns the count taken above.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy has already run and this was the last call in flight, so
                // this call, not destroy, frees the handle.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // This check also covers a zero handle given to the withHandle constructor, which does
            // register a clean action.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Frees the stored handle itself. Clones handed out to earlier calls are not touched
            // here.
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_client(handle, status)
            }
        }
    }

    /**
     * Returns a new handle from the native clone function. callWithHandle passes that clone to
     * each method call, so the stored handle stays with this object for the clean action.
     */
    fun uniffiCloneHandle(): Long {
        // Checked before any native call, so a fake object fails here with InternalException
        // instead of passing 0 to native code.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_client(handle, status)
        }
    }

    /**
     * callWithHandle is evaluated first, as an argument, and returns once the native call has
     * produced a future. The counter is back down before uniffiRustCallAsync starts polling. The
     * four named helpers fill the poll, complete, free and lift roles for this future, and a
     * failure is lifted through ClientException.ErrorHandler. The authorization data is lowered
     * with the converter imported from uniffi.matrix_sdk.
     */
    @Throws(ClientException::class)
    override suspend fun `abortOauthAuth`(`authorizationData`: OAuthAuthorizationData) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_abort_oauth_auth(uniffiHandle, FfiConverterTypeOAuthAuthorizationData.lower(`authorizationData`))
            },
            ClientAbortOauthAuthPoll,
            ClientAbortOauthAuthComplete,
            ClientAbortOauthAuthFree,
            ClientAbortOauthAuthResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The event type is a plain string. The result arrives through the named poll, complete and
     * free helpers and is lifted inline with FfiConverterOptionalString, so a null return means no
     * content came back for that type.
     */
    @Throws(ClientException::class)
    override suspend fun `accountData`(`eventType`: String): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_account_data(uniffiHandle, FfiConverterString.lower(`eventType`))
            },
            ClientAccountDataPoll,
            ClientAccountDataComplete,
            ClientAccountDataFree,
            { FfiConverterOptionalString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * A null action is lowered by the optional converter as an absent value. The URL comes back
     * through FfiConverterOptionalString, so callers must handle null.
     */
    @Throws(ClientException::class)
    override suspend fun `accountUrl`(`action`: AccountManagementAction?): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_account_url(uniffiHandle, FfiConverterOptionalTypeAccountManagementAction.lower(`action`))
            },
            ClientAccountUrlPoll,
            ClientAccountUrlComplete,
            ClientAccountUrlFree,
            { FfiConverterOptionalString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes only the cloned handle. The List of SlidingSyncVersion values is produced by the
     * ClientAvailableSlidingSyncVersionsResult helper rather than by an inline lambda.
     */
    @Throws(ClientException::class)
    override suspend fun `availableSlidingSyncVersions`(): List<SlidingSyncVersion> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_available_sliding_sync_versions(uniffiHandle)
            },
            ClientAvailableSlidingSyncVersionsPoll,
            ClientAvailableSlidingSyncVersionsComplete,
            ClientAvailableSlidingSyncVersionsFree,
            ClientAvailableSlidingSyncVersionsResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Same shape as accountUrl but with no arguments: an optional string lifted inline, which is
     * null when no URL is returned.
     */
    @Throws(ClientException::class)
    override suspend fun `avatarUrl`(): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(uniffiHandle)
            },
            ClientAvatarUrlPoll,
            ClientAvatarUrlComplete,
            ClientAvatarUrlFree,
            { FfiConverterOptionalString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Suspends until the native future for the given room id finishes. The resulting Room comes
     * from the ClientAwaitRoomRemoteEchoResult helper, and a failure throws ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `awaitRoomRemoteEcho`(`roomId`: String): Room {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_await_room_remote_echo(uniffiHandle, FfiConverterString.lower(`roomId`))
            },
            ClientAwaitRoomRemoteEchoPoll,
            ClientAwaitRoomRemoteEchoComplete,
            ClientAwaitRoomRemoteEchoFree,
            ClientAwaitRoomRemoteEchoResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Uses its own CachedAvatarUrl helpers for all four future roles, including the lift to
     * String?, whereas avatarUrl lifts inline with FfiConverterOptionalString.
     */
    @Throws(ClientException::class)
    override suspend fun `cachedAvatarUrl`(): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_cached_avatar_url(uniffiHandle)
            },
            CachedAvatarUrlPoll,
            CachedAvatarUrlComplete,
            CachedAvatarUrlFree,
            CachedAvatarUrlLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking call. Inside callWithHandle, uniffiRustCallWithError passes a status out-parameter
     * to the native function and turns a reported error into ClientException. The raw value leaves
     * callWithHandle and only then goes to FfiConverterBoolean.lift, after the call count has been
     * released.
     */
    @Throws(ClientException::class)
    override fun `canDeactivateAccount`(): Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                // Here it is the clone produced by callWithHandle, not this.handle.
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_can_deactivate_account(it, _status)
                }
            }
        )
    }

    /**
     * The optional SyncService is lowered so that null is sent as an absent value. The
     * ClearCachesResult helper supplies the Unit this function returns.
     */
    @Throws(ClientException::class)
    override suspend fun `clearCaches`(`syncService`: SyncService?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_clear_caches(uniffiHandle, FfiConverterOptionalTypeSyncService.lower(`syncService`))
            },
            ClearCachesPoll,
            ClearCachesComplete,
            ClearCachesFree,
            ClearCachesResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments beyond the cloned handle. All four future roles come from ClearUserStatus
     * helpers, and the function returns Unit on success or throws ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `clearUserStatus`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_clear_user_status(uniffiHandle)
            },
            ClearUserStatusPoll,
            ClearUserStatusComplete,
            ClearUserStatusFree,
            ClearUserStatusResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * May return null. The ContentScannerLift helper decides how the native result maps to a
     * ContentScanner object or to null.
     */
    @Throws(ClientException::class)
    override suspend fun `contentScanner`(): ContentScanner? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_content_scanner(uniffiHandle)
            },
            ContentScannerPoll,
            ContentScannerComplete,
            ContentScannerFree,
            ContentScannerLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The whole CreateRoomParameters value is lowered in one converter call. The string the future
     * yields is lifted inline with FfiConverterString and returned.
     */
    @Throws(ClientException::class)
    override suspend fun `createRoom`(`request`: CreateRoomParameters): String {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_create_room(uniffiHandle, FfiConverterTypeCreateRoomParameters.lower(`request`))
            },
            CreateRoomPoll,
            CreateRoomComplete,
            CreateRoomFree,
            { FfiConverterString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * jwt is lowered as a required string. initialDeviceName and deviceId go through the optional
     * converter, so null is sent as an absent value. Success returns Unit and failure throws
     * ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `customLoginWithJwt`(`jwt`: String, `initialDeviceName`: String?, `deviceId`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_custom_login_with_jwt(uniffiHandle, FfiConverterString.lower(`jwt`), FfiConverterOptionalString.lower(`initialDeviceName`), FfiConverterOptionalString.lower(`deviceId`))
            },
            CustomLoginWithJwtPoll,
            CustomLoginWithJwtComplete,
            CustomLoginWithJwtFree,
            CustomLoginWithJwtResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * authData may be null, and eraseData is lowered as a Boolean. Poll and complete come from
     * named helpers while free is an inline call to the void free function, and { it } returns the
     * resulting Unit unchanged.
     */
    @Throws(ClientException::class)
    override suspend fun `deactivateAccount`(`authData`: AuthData?, `eraseData`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_deactivate_account(uniffiHandle, FfiConverterOptionalTypeAuthData.lower(`authData`), FfiConverterBoolean.lower(`eraseData`))
            },
            DeactivateAccountPoll,
            DeactivateAccountComplete,
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * All four future roles are inline lambdas over the void poll, complete and free functions.
     * The identifiers are lowered as a single PusherIdentifiers record, and { it } passes Unit
     * through as the result.
     */
    @Throws(ClientException::class)
    override suspend fun `deletePusher`(`identifiers`: PusherIdentifiers) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(uniffiHandle, FfiConverterTypePusherIdentifiers.lower(`identifiers`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. The string is lifted after callWithHandle returns, and a native error surfaces as
     * ClientException before any lift happens.
     */
    @Throws(ClientException::class)
    override fun `deviceId`(): String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_device_id(it, _status)
                }
            }
        )
    }

    /**
     * Blocking with no result. The value returned by callWithHandle is discarded, so only the
     * error path reaches the caller.
     */
    @Throws(ClientException::class)
    override fun `disableWellKnownLookup`(`disable`: Boolean) {
        callWithHandle {
            uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_disable_well_known_lookup(it, FfiConverterBoolean.lower(`disable`), _status)
            }
        }
    }

    /**
     * Uses the rust_buffer poll, complete and free functions directly, and the buffer is lifted
     * inline into a non-null String.
     */
    @Throws(ClientException::class)
    override suspend fun `displayName`(): String {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_display_name(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Void future driven by inline lambdas. enable is lowered as a Boolean, and the function
     * returns Unit or throws ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `enableAllSendQueues`(`enable`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_enable_all_send_queues(uniffiHandle, FfiConverterBoolean.lower(`enable`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking setter with the same pattern as disableWellKnownLookup: the flag is lowered through
     * FfiConverterBoolean and nothing is returned.
     */
    @Throws(ClientException::class)
    override fun `enableAutomaticCallStatus`(`enabled`: Boolean) {
        callWithHandle {
            uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_enable_automatic_call_status(it, FfiConverterBoolean.lower(`enabled`), _status)
            }
        }
    }

    /**
     * Blocking setter. The enable flag is lowered as a Boolean, the call's return value is
     * discarded, and errors come back as ClientException.
     */
    @Throws(ClientException::class)
    override fun `enableSendQueueUploadProgress`(`enable`: Boolean) {
        callWithHandle {
            uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_enable_send_queue_upload_progress(it, FfiConverterBoolean.lower(`enable`), _status)
            }
        }
    }

    /**
     * Blocking. The value returned by the native call is lifted by FfiConverterTypeEncryption into
     * an Encryption object after the call count has been released.
     */
    @Throws(ClientException::class)
    override fun `encryption`(): Encryption {
        return FfiConverterTypeEncryption.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_encryption(it, _status)
                }
            }
        )
    }

    /**
     * A rust_buffer future lifted by the optional converter, so a null MediaPreviewConfig is a
     * valid result rather than an error.
     */
    @Throws(ClientException::class)
    override suspend fun `fetchMediaPreviewConfig`(): MediaPreviewConfig? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_fetch_media_preview_config(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterOptionalTypeMediaPreviewConfig.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking lookup by user id. FfiConverterOptionalTypeRoom lifts the answer, so null means no
     * room came back.
     */
    @Throws(ClientException::class)
    override fun `getDmRoom`(`userId`: String): Room? {
        return FfiConverterOptionalTypeRoom.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_dm_room(it, FfiConverterString.lower(`userId`), _status)
                }
            }
        )
    }

    /**
     * Like getDmRoom, but it lifts a sequence: the result is a List that may be empty but is never
     * null.
     */
    @Throws(ClientException::class)
    override fun `getDmRooms`(`userId`: String): List<Room> {
        return FfiConverterSequenceTypeRoom.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_dm_rooms(it, FfiConverterString.lower(`userId`), _status)
                }
            }
        )
    }

    /**
     * Reads the policy as an InviteAvatars value lifted from a rust_buffer future.
     * setInviteAvatarsDisplayPolicy lowers the same type.
     */
    @Throws(ClientException::class)
    override suspend fun `getInviteAvatarsDisplayPolicy`(): InviteAvatars {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_invite_avatars_display_policy(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeInviteAvatars.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Uses the u64 future functions, and the raw value goes through FfiConverterULong, so a size
     * above Long.MAX_VALUE stays positive.
     */
    @Throws(ClientException::class)
    override suspend fun `getMaxMediaUploadSize`(): ULong {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_max_media_upload_size(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            { FfiConverterULong.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Returns the media as one ByteArray lifted from the rust_buffer result, so the whole content
     * is in memory at once.
     */
    @Throws(ClientException::class)
    override suspend fun `getMediaContent`(`mediaSource`: MediaSource): ByteArray {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(uniffiHandle, FfiConverterTypeMediaSource.lower(`mediaSource`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterByteArray.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Five arguments are lowered in order: filename and tempDir may be null, while mimeType and
     * useCache may not. The result comes through the u64 future functions and
     * FfiConverterTypeMediaFileHandle lifts it into a MediaFileHandle.
     */
    @Throws(ClientException::class)
    override suspend fun `getMediaFile`(`mediaSource`: MediaSource, `filename`: String?, `mimeType`: String, `useCache`: Boolean, `tempDir`: String?): MediaFileHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_media_file(uniffiHandle, FfiConverterTypeMediaSource.lower(`mediaSource`), FfiConverterOptionalString.lower(`filename`), FfiConverterString.lower(`mimeType`), FfiConverterBoolean.lower(`useCache`), FfiConverterOptionalString.lower(`tempDir`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            { FfiConverterTypeMediaFileHandle.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Reads the policy as a MediaPreviews value from a rust_buffer future.
     * setMediaPreviewDisplayPolicy lowers the same type.
     */
    @Throws(ClientException::class)
    override suspend fun `getMediaPreviewDisplayPolicy`(): MediaPreviews {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_media_preview_display_policy(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeMediaPreviews.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * width and height are lowered as ULong, and the thumbnail comes back as a ByteArray from a
     * rust_buffer future.
     */
    @Throws(ClientException::class)
    override suspend fun `getMediaThumbnail`(`mediaSource`: MediaSource, `width`: ULong, `height`: ULong): ByteArray {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_media_thumbnail(uniffiHandle, FfiConverterTypeMediaSource.lower(`mediaSource`), FfiConverterULong.lower(`width`), FfiConverterULong.lower(`height`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterByteArray.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * A u64 future whose value FfiConverterTypeNotificationSettings lifts into a
     * NotificationSettings object, in the same way as getMediaFile.
     */
    @Throws(ClientException::class)
    override suspend fun `getNotificationSettings`(): NotificationSettings {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            { FfiConverterTypeNotificationSettings.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The user id is lowered as a string, and the UserProfile record is lifted from a rust_buffer
     * future.
     */
    @Throws(ClientException::class)
    override suspend fun `getProfile`(`userId`: String): UserProfile {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_profile(uniffiHandle, FfiConverterString.lower(`userId`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeUserProfile.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Named helpers handle poll, complete and free, and the lift to List<String> is an inline
     * FfiConverterSequenceString call.
     */
    @Throws(ClientException::class)
    override suspend fun `getRecentlyVisitedRooms`(): List<String> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_recently_visited_rooms(uniffiHandle)
            },
            GetRecentlyVisitedRoomsPoll,
            GetRecentlyVisitedRoomsComplete,
            GetRecentlyVisitedRoomsFree,
            { FfiConverterSequenceString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking lookup by room id. It returns null when the lifted optional is absent, and unlike
     * joinRoomById it does not suspend.
     */
    @Throws(ClientException::class)
    override fun `getRoom`(`roomId`: String): Room? {
        return FfiConverterOptionalTypeRoom.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_room(it, FfiConverterString.lower(`roomId`), _status)
                }
            }
        )
    }

    /**
     * The alias is lowered as a plain string, and the RoomPreview comes from the
     * GetRoomPreviewFromRoomAliasLift helper.
     */
    @Throws(ClientException::class)
    override suspend fun `getRoomPreviewFromRoomAlias`(`roomAlias`: String): RoomPreview {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_alias(uniffiHandle, FfiConverterString.lower(`roomAlias`))
            },
            GetRoomPreviewFromRoomAliasPoll,
            GetRoomPreviewFromRoomAliasComplete,
            GetRoomPreviewFromRoomAliasFree,
            GetRoomPreviewFromRoomAliasLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * viaServers is lowered as a string sequence next to the room id, and the RoomPreview comes
     * from the GetRoomPreviewFromRoomIdLift helper.
     */
    @Throws(ClientException::class)
    override suspend fun `getRoomPreviewFromRoomId`(`roomId`: String, `viaServers`: List<String>): RoomPreview {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(uniffiHandle, FfiConverterString.lower(`roomId`), FfiConverterSequenceString.lower(`viaServers`))
            },
            GetRoomPreviewFromRoomIdPoll,
            GetRoomPreviewFromRoomIdComplete,
            GetRoomPreviewFromRoomIdFree,
            GetRoomPreviewFromRoomIdLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Suspends for the native future and lifts a SessionVerificationController through its own
     * helper. A failure throws ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `getSessionVerificationController`(): SessionVerificationController {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(uniffiHandle)
            },
            GetSessionVerificationControllerPoll,
            GetSessionVerificationControllerComplete,
            GetSessionVerificationControllerFree,
            GetSessionVerificationControllerLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The StoreSizes record is produced by the GetStoreSizesLift helper once the
     * future completes.
     */
    @Throws(ClientException::class)
    override suspend fun `getStoreSizes`(): StoreSizes {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_store_sizes(uniffiHandle)
            },
            GetStoreSizesPoll,
            GetStoreSizesComplete,
            GetStoreSizesFree,
            GetStoreSizesLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The URL is lowered as a string, and GetUrlLift turns the completed result into the returned
     * ByteArray.
     */
    @Throws(ClientException::class)
    override suspend fun `getUrl`(`url`: String): ByteArray {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_url(uniffiHandle, FfiConverterString.lower(`url`))
            },
            GetUrlPoll,
            GetUrlComplete,
            GetUrlFree,
            GetUrlLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * ts is lowered as an optional ULong, so null is sent as absent. The preview comes back as
     * String? through ClientGetUrlPreviewLift. Poll uses GetUrlPreviewPoll, while the other three
     * helpers carry the Client prefix.
     */
    @Throws(ClientException::class)
    override suspend fun `getUrlPreview`(`url`: String, `ts`: ULong?): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_url_preview(uniffiHandle, FfiConverterString.lower(`url`), FfiConverterOptionalULong.lower(`ts`))
            },
            GetUrlPreviewPoll,
            ClientGetUrlPreviewComplete,
            ClientGetUrlPreviewFree,
            ClientGetUrlPreviewLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking read of the homeserver as a non-null string, lifted after the call count has been
     * released.
     */
    @Throws(ClientException::class)
    override fun `homeserver`(): String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_homeserver(it, _status)
                }
            }
        )
    }

    /**
     * Blocking. FfiConverterTypeHomeserverCapabilities lifts the returned value into a
     * HomeserverCapabilities object.
     */
    @Throws(ClientException::class)
    override fun `homeserverCapabilities`(): HomeserverCapabilities {
        return FfiConverterTypeHomeserverCapabilities.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_homeserver_capabilities(it, _status)
                }
            }
        )
    }

    /**
     * Suspends, then the ClientHomeserverLoginDetailsLift helper produces the
     * HomeserverLoginDetails.
     */
    @Throws(ClientException::class)
    override suspend fun `homeserverLoginDetails`(): HomeserverLoginDetails {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_homeserver_login_details(uniffiHandle)
            },
            ClientHomeserverLoginDetailsPoll,
            ClientHomeserverLoginDetailsComplete,
            ClientHomeserverLoginDetailsFree,
            ClientHomeserverLoginDetailsLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The user id is lowered as a string. Named helpers drive a future whose Unit result { it }
     * passes through.
     */
    @Throws(ClientException::class)
    override suspend fun `ignoreUser`(`userId`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(uniffiHandle, FfiConverterString.lower(`userId`))
            },
            ClientIgnoreUserPoll,
            ClientIgnoreUserComplete,
            ClientIgnoreUserFree,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Named helpers drive the future, and the lift to List<String> is inline, so an empty list is
     * possible but null is not.
     */
    @Throws(ClientException::class)
    override suspend fun `ignoredUsers`(): List<String> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(uniffiHandle)
            },
            ClientIgnoredUsersPoll,
            ClientIgnoredUsersComplete,
            ClientIgnoredUsersFree,
            { FfiConverterSequenceString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The Boolean answer comes from the ClientIsLivekitRtcSupportedLift helper after the future
     * completes.
     */
    @Throws(ClientException::class)
    override suspend fun `isLivekitRtcSupported`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_livekit_rtc_supported(uniffiHandle)
            },
            ClientIsLivekitRtcSupportedPoll,
            ClientIsLivekitRtcSupportedComplete,
            ClientIsLivekitRtcSupportedFree,
            ClientIsLivekitRtcSupportedLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The ClientIsLoginWithQrCodeSupported helpers fill all four roles, and the
     * result is a Boolean.
     */
    @Throws(ClientException::class)
    override suspend fun `isLoginWithQrCodeSupported`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_login_with_qr_code_supported(uniffiHandle)
            },
            ClientIsLoginWithQrCodeSupportedPoll,
            ClientIsLoginWithQrCodeSupportedComplete,
            ClientIsLoginWithQrCodeSupportedFree,
            ClientIsLoginWithQrCodeSupportedLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The Boolean comes from ClientIsProfilesSlidingSyncExtensionSupportedLift.
     */
    @Throws(ClientException::class)
    override suspend fun `isProfilesSlidingSyncExtensionSupported`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_profiles_sliding_sync_extension_supported(uniffiHandle)
            },
            ClientIsProfilesSlidingSyncExtensionSupportedPoll,
            ClientIsProfilesSlidingSyncExtensionSupportedComplete,
            ClientIsProfilesSlidingSyncExtensionSupportedFree,
            ClientIsProfilesSlidingSyncExtensionSupportedLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The ::invoke references pass each helper's invoke function as a function value, which
     * uniffiRustCallAsync calls just as it calls the plain lambdas used elsewhere.
     */
    @Throws(ClientException::class)
    override suspend fun `isReportRoomApiSupported`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_report_room_api_supported(uniffiHandle)
            },
            ClientIsReportRoomApiSupportedPoll::invoke,
            ClientIsReportRoomApiSupportedComplete::invoke,
            ClientIsReportRoomApiSupportedFree::invoke,
            ClientIsReportRoomApiSupportedLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The alias is lowered as a string, and the Boolean answer comes through ::invoke references
     * to the ClientIsRoomAliasAvailable helpers.
     */
    @Throws(ClientException::class)
    override suspend fun `isRoomAliasAvailable`(`alias`: String): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_room_alias_available(uniffiHandle, FfiConverterString.lower(`alias`))
            },
            ClientIsRoomAliasAvailablePoll::invoke,
            ClientIsRoomAliasAvailableComplete::invoke,
            ClientIsRoomAliasAvailableFree::invoke,
            ClientIsRoomAliasAvailableLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. A Boolean comes back through ::invoke references to the
     * ClientIsUserStatusSupported helpers.
     */
    @Throws(ClientException::class)
    override suspend fun `isUserStatusSupported`(): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_is_user_status_supported(uniffiHandle)
            },
            ClientIsUserStatusSupportedPoll::invoke,
            ClientIsUserStatusSupportedComplete::invoke,
            ClientIsUserStatusSupportedFree::invoke,
            ClientIsUserStatusSupportedLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Suspends until the native join finishes, then ClientJoinRoomByIdLift produces the Room.
     */
    @Throws(ClientException::class)
    override suspend fun `joinRoomById`(`roomId`: String): Room {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(uniffiHandle, FfiConverterString.lower(`roomId`))
            },
            ClientJoinRoomByIdPoll::invoke,
            ClientJoinRoomByIdComplete::invoke,
            ClientJoinRoomByIdFree::invoke,
            ClientJoinRoomByIdLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Both the id or alias string and the serverNames sequence are lowered, and the Room comes
     * from ClientJoinRoomByIdOrAliasLift.
     */
    @Throws(ClientException::class)
    override suspend fun `joinRoomByIdOrAlias`(`roomIdOrAlias`: String, `serverNames`: List<String>): Room {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(uniffiHandle, FfiConverterString.lower(`roomIdOrAlias`), FfiConverterSequenceString.lower(`serverNames`))
            },
            ClientJoinRoomByIdOrAliasPoll::invoke,
            ClientJoinRoomByIdOrAliasComplete::invoke,
            ClientJoinRoomByIdOrAliasFree::invoke,
            ClientJoinRoomByIdOrAliasLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * reason may be null and is sent as absent, while serverNames is lowered as a sequence. A Room
     * is returned on success.
     */
    @Throws(ClientException::class)
    override suspend fun `knock`(`roomIdOrAlias`: String, `reason`: String?, `serverNames`: List<String>): Room {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_knock(uniffiHandle, FfiConverterString.lower(`roomIdOrAlias`), FfiConverterOptionalString.lower(`reason`), FfiConverterSequenceString.lower(`serverNames`))
            },
            ClientKnockPoll::invoke,
            ClientKnockComplete::invoke,
            ClientKnockFree::invoke,
            ClientKnockLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * username and password are lowered as strings, and initialDeviceName and deviceId are
     * optional. The free role uses LoginFutureFree, and { it } returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `login`(`username`: String, `password`: String, `initialDeviceName`: String?, `deviceId`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_login(uniffiHandle, FfiConverterString.lower(`username`), FfiConverterString.lower(`password`), FfiConverterOptionalString.lower(`initialDeviceName`), FfiConverterOptionalString.lower(`deviceId`))
            },
            ClientLoginPoll::invoke,
            ClientLoginComplete::invoke,
            LoginFutureFree::invoke,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Same argument layout as login, with email in place of username. All four roles are ::invoke
     * references to named helpers.
     */
    @Throws(ClientException::class)
    override suspend fun `loginWithEmail`(`email`: String, `password`: String, `initialDeviceName`: String?, `deviceId`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_login_with_email(uniffiHandle, FfiConverterString.lower(`email`), FfiConverterString.lower(`password`), FfiConverterOptionalString.lower(`initialDeviceName`), FfiConverterOptionalString.lower(`deviceId`))
            },
            LoginWithEmailFuturePoll::invoke,
            LoginWithEmailFutureComplete::invoke,
            LoginWithEmailFutureFree::invoke,
            LoginWithEmailResult::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Errors here are lifted through OAuthException.ErrorHandler, so callers must catch
     * OAuthException rather than ClientException.
     */
    @Throws(OAuthException::class)
    override suspend fun `loginWithOauthCallback`(`callbackUrl`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_login_with_oauth_callback(uniffiHandle, FfiConverterString.lower(`callbackUrl`))
            },
            LoginWithOauthCallbackFuturePoll::invoke,
            LoginWithOauthCallbackFutureComplete::invoke,
            LoginWithOauthCallbackFutureFree::invoke,
            LoginWithOauthCallbackResult::invoke,
            OAuthException.ErrorHandler,
        )
    }

    /**
     * No arguments. The Logout helpers drive the future, and the function returns Unit or throws
     * ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `logout`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_logout(uniffiHandle)
            },
            LogoutFuturePoll::invoke,
            LogoutFutureComplete::invoke,
            LogoutFutureFree::invoke,
            LogoutResult::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. It finishes with Unit from MarkAllRoomsAsReadResult.
     */
    @Throws(ClientException::class)
    override suspend fun `markAllRoomsAsRead`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_mark_all_rooms_as_read(uniffiHandle)
            },
            MarkAllRoomsAsReadFuturePoll::invoke,
            MarkAllRoomsAsReadFutureComplete::invoke,
            MarkAllRoomsAsReadFutureFree::invoke,
            MarkAllRoomsAsReadResult::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. The returned value is lifted into a GrantLoginWithQrCodeHandler, which the caller
     * then owns.
     */
    @Throws(ClientException::class)
    override fun `newGrantLoginWithQrCodeHandler`(): GrantLoginWithQrCodeHandler {
        return FfiConverterTypeGrantLoginWithQrCodeHandler.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_new_grant_login_with_qr_code_handler(it, _status)
                }
            }
        )
    }

    /**
     * Blocking. The OAuthConfiguration is lowered as one record, and the result is lifted into a
     * LoginWithQrCodeHandler.
     */
    @Throws(ClientException::class)
    override fun `newLoginWithQrCodeHandler`(`oauthConfiguration`: OAuthConfiguration): LoginWithQrCodeHandler {
        return FfiConverterTypeLoginWithQrCodeHandler.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_new_login_with_qr_code_handler(it, FfiConverterTypeOAuthConfiguration.lower(`oauthConfiguration`), _status)
                }
            }
        )
    }

    /**
     * The NotificationProcessSetup is lowered as one value, and the NotificationClient comes from
     * NotificationClientLift.
     */
    @Throws(ClientException::class)
    override suspend fun `notificationClient`(`processSetup`: NotificationProcessSetup): NotificationClient {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_notification_client(uniffiHandle, FfiConverterTypeNotificationProcessSetup.lower(`processSetup`))
            },
            NotificationClientFuturePoll::invoke,
            NotificationClientFutureComplete::invoke,
            NotificationClientFutureFree::invoke,
            NotificationClientLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. Both the event type and the listener are lowered, so the native side can call the
     * listener's onChange. The returned value is lifted into a TaskHandle for the subscription.
     */
    @Throws(ClientException::class)
    override fun `observeAccountDataEvent`(`eventType`: AccountDataEventType, `listener`: AccountDataListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_observe_account_data_event(it, FfiConverterTypeAccountDataEventType.lower(`eventType`), FfiConverterTypeAccountDataListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Like observeAccountDataEvent but scoped by room id, with the event type taken from
     * uniffi.ruma_events and a RoomAccountDataListener in place of AccountDataListener.
     */
    @Throws(ClientException::class)
    override fun `observeRoomAccountDataEvent`(`roomId`: String, `eventType`: RoomAccountDataEventType, `listener`: RoomAccountDataListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_observe_room_account_data_event(it, FfiConverterString.lower(`roomId`), FfiConverterTypeRoomAccountDataEventType.lower(`eventType`), FfiConverterTypeRoomAccountDataListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * No arguments. The ::invoke references drive the future, and the result is Unit from
     * OptimizeStoresResult.
     */
    @Throws(ClientException::class)
    override suspend fun `optimizeStores`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(uniffiHandle)
            },
            OptimizeStoresFuturePoll::invoke,
            OptimizeStoresFutureComplete::invoke,
            OptimizeStoresFutureFree::invoke,
            OptimizeStoresResult::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Mixes a ::invoke reference for poll with plain helper objects for complete, free and the
     * Unit result. Both forms fit the same parameters.
     */
    @Throws(ClientException::class)
    override suspend fun `pause`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_pause(uniffiHandle)
            },
            PauseFuturePoll::invoke,
            ClientPauseComplete,
            ClientPauseFree,
            ClientPauseUnitResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The listener is lowered so the native side can call it. Registration returns Unit through
     * ClientRegisterNotificationHandlerUnitResult.
     */
    @Throws(ClientException::class)
    override suspend fun `registerNotificationHandler`(`listener`: SyncNotificationListener) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_register_notification_handler(uniffiHandle, FfiConverterTypeSyncNotificationListener.lower(`listener`))
            },
            ClientRegisterNotificationHandlerPoll,
            ClientRegisterNotificationHandlerComplete,
            ClientRegisterNotificationHandlerFree,
            ClientRegisterNotificationHandlerUnitResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. Named helpers drive the future, and { it } returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `removeAvatar`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_remove_avatar(uniffiHandle)
            },
            ClientRemoveAvatarPoll,
            ClientRemoveAvatarComplete,
            ClientRemoveAvatarFree,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The token is produced by ClientRequestOpenidTokenLift from the completed
     * future.
     */
    @Throws(ClientException::class)
    override suspend fun `requestOpenidToken`(): OpenIdToken {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_request_openid_token(uniffiHandle)
            },
            ClientRequestOpenidTokenPollRustBuffer,
            ClientRequestOpenidTokenCompleteRustBuffer,
            ClientRequestOpenidTokenFreeRustBuffer,
            ClientRequestOpenidTokenLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. It ends with Unit from ClientResetSupportedVersionsUnitResult.
     */
    @Throws(ClientException::class)
    override suspend fun `resetSupportedVersions`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_reset_supported_versions(uniffiHandle)
            },
            ClientResetSupportedVersionsPoll,
            ClientResetSupportedVersionsComplete,
            ClientResetSupportedVersionsFree,
            ClientResetSupportedVersionsUnitResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. It ends with Unit from ClientResetWellKnownUnitResult.
     */
    @Throws(ClientException::class)
    override suspend fun `resetWellKnown`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_reset_well_known(uniffiHandle)
            },
            ClientResetWellKnownPoll,
            ClientResetWellKnownComplete,
            ClientResetWellKnownFree,
            ClientResetWellKnownUnitResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The alias is lowered as a string. ResolveRoomAliasLift yields a ResolvedRoomAlias or null,
     * so a null result is not an error.
     */
    @Throws(ClientException::class)
    override suspend fun `resolveRoomAlias`(`roomAlias`: String): ResolvedRoomAlias? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(uniffiHandle, FfiConverterString.lower(`roomAlias`))
            },
            ClientResolveRoomAliasPollRustBuffer,
            ClientResolveRoomAliasCompleteRustBuffer,
            ClientResolveRoomAliasFreeRustBuffer,
            ResolveRoomAliasLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The Session record, the same type that session() returns, is lowered whole, and { it }
     * returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `restoreSession`(`session`: Session) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_restore_session(uniffiHandle, FfiConverterTypeSession.lower(`session`))
            },
            RestoreSessionPollVoid,
            RestoreSessionCompleteVoid,
            RestoreSessionFreeVoid,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Like restoreSession, but it also lowers a RoomLoadSettings value and finishes through
     * RestoreSessionWithUnitHandler.
     */
    @Throws(ClientException::class)
    override suspend fun `restoreSessionWith`(`session`: Session, `roomLoadSettings`: RoomLoadSettings) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_restore_session_with(uniffiHandle, FfiConverterTypeSession.lower(`session`), FfiConverterTypeRoomLoadSettings.lower(`roomLoadSettings`))
            },
            RestoreSessionWithPollVoid,
            RestoreSessionWithCompleteVoid,
            RestoreSessionWithFreeVoid,
            RestoreSessionWithUnitHandler,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The Resume helpers fill all four roles, and the function returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `resume`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_resume(uniffiHandle)
            },
            ResumePollVoid,
            ResumeCompleteVoid,
            ResumeFreeVoid,
            ResumeUnitHandler,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The alias is lowered as a string, and RoomAliasExistsLiftBoolean supplies the Boolean
     * answer.
     */
    @Throws(ClientException::class)
    override suspend fun `roomAliasExists`(`roomAlias`: String): Boolean {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_room_alias_exists(uniffiHandle, FfiConverterString.lower(`roomAlias`))
            },
            RoomAliasExistsPollI8,
            RoomAliasExistsCompleteI8,
            RoomAliasExistsFreeI8,
            RoomAliasExistsLiftBoolean,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It lifts a RoomDirectorySearch object from the returned value.
     */
    @Throws(ClientException::class)
    override fun `roomDirectorySearch`(): RoomDirectorySearch {
        return FfiConverterTypeRoomDirectorySearch.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(it, _status)
                }
            }
        )
    }

    /**
     * Blocking. The sequence converter lifts the result into a non-null List<Room>.
     */
    @Throws(ClientException::class)
    override fun `rooms`(): List<Room> {
        return FfiConverterSequenceTypeRoom.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_rooms(it, _status)
                }
            }
        )
    }

    /**
     * limit is lowered as ULong. The SearchUsersResults record is lifted inline from the completed
     * rust_buffer future.
     */
    @Throws(ClientException::class)
    override suspend fun `searchUsers`(`searchTerm`: String, `limit`: ULong): SearchUsersResults {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_search_users(uniffiHandle, FfiConverterString.lower(`searchTerm`), FfiConverterULong.lower(`limit`))
            },
            SearchUsersPollRustBuffer,
            SearchUsersCompleteRustBuffer,
            SearchUsersFreeRustBuffer,
            { FfiConverterTypeSearchUsersResults.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Has no override modifier, so callers holding only a ClientInterface cannot reach it.
     * recipients is lowered as a map of string to string list, and the SendToDeviceOutcome is
     * lifted inline from a rust_buffer future.
     */
    @Throws(ClientException::class)
    suspend fun `sendEncryptedToDeviceMessage`(`eventType`: String, `recipients`: Map<String, List<String>>, `content`: String): SendToDeviceOutcome {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_send_encrypted_to_device_message(uniffiHandle, FfiConverterString.lower(`eventType`), FfiConverterMapStringSequenceString.lower(`recipients`), FfiConverterString.lower(`content`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeSendToDeviceOutcome.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It returns String?, so a null server is a valid answer.
     */
    @Throws(ClientException::class)
    override fun `server`(): String? {
        return FfiConverterOptionalString.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_server(it, _status)
                }
            }
        )
    }

    /**
     * No arguments. ServerVendorInfoLift produces the ServerVendorInfo type imported from
     * uniffi.matrix_sdk.
     */
    @Throws(ClientException::class)
    override suspend fun `serverVendorInfo`(): ServerVendorInfo {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_server_vendor_info(uniffiHandle)
            },
            ServerVendorInfoPollRustBuffer,
            ServerVendorInfoCompleteRustBuffer,
            ServerVendorInfoFreeRustBuffer,
            ServerVendorInfoLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It lifts a Session record, which restoreSession and restoreSessionWith accept
     * back.
     */
    @Throws(ClientException::class)
    override fun `session`(): Session {
        return FfiConverterTypeSession.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_session(it, _status)
                }
            }
        )
    }

    /**
     * Both eventType and content are lowered as plain strings. accountData takes the same string
     * event type when reading.
     */
    @Throws(ClientException::class)
    override suspend fun `setAccountData`(`eventType`: String, `content`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_account_data(uniffiHandle, FfiConverterString.lower(`eventType`), FfiConverterString.lower(`content`))
            },
            SetAccountDataPollVoid,
            SetAccountDataCompleteVoid,
            SetAccountDataFreeFuture,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The URL is lowered as a string, and SetAvatarUrlResult supplies the Unit return.
     */
    @Throws(ClientException::class)
    override suspend fun `setAvatarUrl`(`url`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_avatar_url(uniffiHandle, FfiConverterString.lower(`url`))
            },
            SetAvatarUrlPollFuture,
            SetAvatarUrlCompleteFuture,
            SetAvatarUrlFreeFuture,
            SetAvatarUrlResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * A null ContentScanner is lowered as absent by the optional converter. The function returns
     * Unit from SetContentScannerResult.
     */
    @Throws(ClientException::class)
    override suspend fun `setContentScanner`(`contentScanner`: ContentScanner?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_content_scanner(uniffiHandle, FfiConverterOptionalTypeContentScanner.lower(`contentScanner`))
            },
            SetContentScannerPollFuture,
            SetContentScannerCompleteFuture,
            SetContentScannerFreeFuture,
            SetContentScannerResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. Both the delegate and the returned TaskHandle are optional, so passing null and
     * getting null back are both possible.
     */
    @Throws(ClientException::class)
    override fun `setDelegate`(`delegate`: ClientDelegate?): TaskHandle? {
        return FfiConverterOptionalTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_delegate(it, FfiConverterOptionalTypeClientDelegate.lower(`delegate`), _status)
                }
            }
        )
    }

    /**
     * The name is lowered as a string, and { it } passes the Unit result through.
     */
    @Throws(ClientException::class)
    override suspend fun `setDisplayName`(`name`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(uniffiHandle, FfiConverterString.lower(`name`))
            },
            SetDisplayNamePollFuture,
            SetDisplayNameCompleteFuture,
            SetDisplayNameFreeFuture,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lowers an InviteAvatars value, the same type that getInviteAvatarsDisplayPolicy returns, and
     * finishes with Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `setInviteAvatarsDisplayPolicy`(`policy`: InviteAvatars) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_invite_avatars_display_policy(uniffiHandle, FfiConverterTypeInviteAvatars.lower(`policy`))
            },
            SetInviteAvatarsDisplayPolicyPollFuture,
            SetInviteAvatarsDisplayPolicyCompleteFuture,
            SetInviteAvatarsDisplayPolicyFreeFuture,
            SetInviteAvatarsDisplayPolicyResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lowers a MediaPreviews value, the same type that getMediaPreviewDisplayPolicy returns, and
     * finishes with Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `setMediaPreviewDisplayPolicy`(`policy`: MediaPreviews) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_media_preview_display_policy(uniffiHandle, FfiConverterTypeMediaPreviews.lower(`policy`))
            },
            SetMediaPreviewDisplayPolicyPollFuture,
            SetMediaPreviewDisplayPolicyCompleteFuture,
            SetMediaPreviewDisplayPolicyFreeFuture,
            SetMediaPreviewDisplayPolicyResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The policy type and its converter come from uniffi.matrix_sdk_base. The function returns
     * Unit through SetMediaRetentionPolicyResult.
     */
    @Throws(ClientException::class)
    override suspend fun `setMediaRetentionPolicy`(`policy`: MediaRetentionPolicy) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_media_retention_policy(uniffiHandle, FfiConverterTypeMediaRetentionPolicy.lower(`policy`))
            },
            SetMediaRetentionPolicyPollFuture,
            SetMediaRetentionPolicyCompleteFuture,
            SetMediaRetentionPolicyFreeFuture,
            SetMediaRetentionPolicyResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * presence is lowered as a PresenceState, and immediate as a Boolean. The function finishes
     * with Unit from ClientSetPresenceUnit.
     */
    @Throws(ClientException::class)
    override suspend fun `setPresence`(`presence`: PresenceState, `immediate`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_presence(uniffiHandle, FfiConverterTypePresenceState.lower(`presence`), FfiConverterBoolean.lower(`immediate`))
            },
            ClientSetPresencePoll,
            ClientSetPresenceComplete,
            ClientSetPresenceFree,
            ClientSetPresenceUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Seven arguments are lowered in declaration order, and only profileTag may be null. append is
     * lowered as a Boolean, and { it } returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `setPusher`(`identifiers`: PusherIdentifiers, `kind`: PusherKind, `appDisplayName`: String, `deviceDisplayName`: String, `profileTag`: String?, `lang`: String, `append`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(uniffiHandle, FfiConverterTypePusherIdentifiers.lower(`identifiers`), FfiConverterTypePusherKind.lower(`kind`), FfiConverterString.lower(`appDisplayName`), FfiConverterString.lower(`deviceDisplayName`), FfiConverterOptionalString.lower(`profileTag`), FfiConverterString.lower(`lang`), FfiConverterBoolean.lower(`append`))
            },
            ClientSetPusherPoll,
            ClientSetPusherComplete,
            ClientSetPusherFree,
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The UserStatus record is lowered whole. Success returns Unit from ClientSetUserStatusUnit.
     */
    @Throws(ClientException::class)
    override suspend fun `setUserStatus`(`status`: UserStatus) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_user_status(uniffiHandle, FfiConverterTypeUserStatus.lower(`status`))
            },
            ClientSetUserStatusPoll,
            ClientSetUserStatusComplete,
            ClientSetUserStatusFree,
            ClientSetUserStatusUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The delegate is lowered so the native side can call it. The ClientSetUtdDelegate helpers
     * drive the future, and the function returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `setUtdDelegate`(`utdDelegate`: UnableToDecryptDelegate) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_utd_delegate(uniffiHandle, FfiConverterTypeUnableToDecryptDelegate.lower(`utdDelegate`))
            },
            ClientSetUtdDelegatePoll,
            ClientSetUtdDelegateComplete,
            ClientSetUtdDelegateFree,
            ClientSetUtdDelegateUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. The returned value is lifted into a SlidingSyncVersion.
     */
    @Throws(ClientException::class)
    override fun `slidingSyncVersion`(): SlidingSyncVersion {
        return FfiConverterTypeSlidingSyncVersion.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_sliding_sync_version(it, _status)
                }
            }
        )
    }

    /**
     * No arguments. ClientSpaceServiceLift produces the SpaceService once the future completes.
     */
    @Throws(ClientException::class)
    override suspend fun `spaceService`(): SpaceService {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_space_service(uniffiHandle)
            },
            ClientSpaceServicePoll,
            ClientSpaceServiceComplete,
            ClientSpaceServiceFree,
            ClientSpaceServiceLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * idpId may be null and is sent as absent. The SsoHandler comes from ClientStartSsoLoginLift.
     */
    @Throws(ClientException::class)
    override suspend fun `startSsoLogin`(`redirectUrl`: String, `idpId`: String?): SsoHandler {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_start_sso_login(uniffiHandle, FfiConverterString.lower(`redirectUrl`), FfiConverterOptionalString.lower(`idpId`))
            },
            ClientStartSsoLoginPoll,
            ClientStartSsoLoginComplete,
            ClientStartSsoLoginFree,
            ClientStartSsoLoginLift,
            ClientException.ErrorHandler,
        )
    }

    fun `subscribeToCustomToDeviceMessages`(`eventType`: String, `listener`: ToDeviceMessageListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_custom_to_device_messages(it, FfiConverterString.lower(`eventType`), FfiConverterTypeToDeviceMessageListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Blocking. The listener is lowered for the native side, and a TaskHandle for the subscription
     * is lifted from the result.
     */
    @Throws(ClientException::class)
    override fun `subscribeToDuplicateKeyUploadErrors`(`listener`: DuplicateKeyUploadErrorListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_duplicate_key_upload_errors(it, FfiConverterTypeDuplicateKeyUploadErrorListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Blocking. It lowers an IgnoredUsersListener and returns a TaskHandle.
     */
    @Throws(ClientException::class)
    override fun `subscribeToIgnoredUsers`(`listener`: IgnoredUsersListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_ignored_users(it, FfiConverterTypeIgnoredUsersListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Unlike the blocking subscribe methods, this one suspends. The TaskHandle is lifted inline
     * once the future completes.
     */
    @Throws(ClientException::class)
    override suspend fun `subscribeToMediaPreviewConfig`(`listener`: MediaPreviewConfigListener): TaskHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_media_preview_config(uniffiHandle, FfiConverterTypeMediaPreviewConfigListener.lower(`listener`))
            },
            ClientSubscribeToMediaPreviewConfigPoll,
            ClientSubscribeToMediaPreviewConfigComplete,
            ClientSubscribeToMediaPreviewConfigFree,
            { FfiConverterTypeTaskHandle.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. The BeaconInfoListener is lowered so that its onUpdate can receive
     * BeaconInfoUpdate values, and a TaskHandle is returned.
     */
    @Throws(ClientException::class)
    override fun `subscribeToOwnBeaconInfoUpdates`(`listener`: BeaconInfoListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_beacon_info_updates(it, FfiConverterTypeBeaconInfoListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Blocking. It lowers a ProfileListener and lifts the TaskHandle.
     */
    @Throws(ClientException::class)
    override fun `subscribeToOwnProfile`(`listener`: ProfileListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_profile(it, FfiConverterTypeProfileListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Suspends and lifts an optional TaskHandle from a rust_buffer future, so a null result is
     * possible.
     */
    @Throws(ClientException::class)
    override suspend fun `subscribeToRoomInfo`(`roomId`: String, `listener`: RoomInfoListener): TaskHandle? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_room_info(uniffiHandle, FfiConverterString.lower(`roomId`), FfiConverterTypeRoomInfoListener.lower(`listener`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterOptionalTypeTaskHandle.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It lowers a SendQueueRoomErrorListener and returns a TaskHandle.
     */
    @Throws(ClientException::class)
    override fun `subscribeToSendQueueStatus`(`listener`: SendQueueRoomErrorListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_status(it, FfiConverterTypeSendQueueRoomErrorListener.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * Suspends, then SubscribeToSendQueueUpdatesLift produces the TaskHandle, passed as a ::invoke
     * reference.
     */
    @Throws(ClientException::class)
    override suspend fun `subscribeToSendQueueUpdates`(`listener`: SendQueueRoomUpdateListener): TaskHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_updates(uniffiHandle, FfiConverterTypeSendQueueRoomUpdateListener.lower(`listener`))
            },
            SubscribeToSendQueueUpdatesPoll::invoke,
            SubscribeToSendQueueUpdatesComplete::invoke,
            SubscribeToSendQueueUpdatesFree::invoke,
            SubscribeToSendQueueUpdatesLift::invoke,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The SyncSettingsV2 record is lowered whole, and the SyncResponseV2 is lifted inline from a
     * rust_buffer future.
     */
    @Throws(ClientException::class)
    override suspend fun `syncOnceV2`(`settings`: SyncSettingsV2): SyncResponseV2 {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_sync_once_v2(uniffiHandle, FfiConverterTypeSyncSettingsV2.lower(`settings`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeSyncResponseV2.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It returns a SyncServiceBuilder rather than a finished service.
     */
    @Throws(ClientException::class)
    override fun `syncService`(): SyncServiceBuilder {
        return FfiConverterTypeSyncServiceBuilder.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_sync_service(it, _status)
                }
            }
        )
    }

    /**
     * Blocking counterpart to syncOnceV2. It lowers the same settings type plus a SyncListenerV2
     * and returns a TaskHandle.
     */
    @Throws(ClientException::class)
    override fun `syncV2`(`settings`: SyncSettingsV2, `listener`: SyncListenerV2): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_sync_v2(it, FfiConverterTypeSyncSettingsV2.lower(`settings`), FfiConverterTypeSyncListenerV2.lower(`listener`), _status)
                }
            }
        )
    }

    /**
     * The lift first rebuilds the buffer as uniffi.matrix_sdk.RustBuffer with the same capacity,
     * length and data pointer, because FfiConverterTypeTileServerInfo comes from that package.
     */
    @Throws(ClientException::class)
    override suspend fun `tileServer`(): TileServerInfo {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_tile_server(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeTileServerInfo.lift(uniffi.matrix_sdk.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data)) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The room is lowered as a string, and the void future is driven by inline lambdas, with { it
     * } returning Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `trackRecentlyVisitedRoom`(`room`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_track_recently_visited_room(uniffiHandle, FfiConverterString.lower(`room`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The user id is lowered as a string, and the void future is driven by inline lambdas, with {
     * it } returning Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `unignoreUser`(`userId`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(uniffiHandle, FfiConverterString.lower(`userId`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The image bytes are lowered as one ByteArray together with the mime type, and success
     * returns Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `uploadAvatar`(`mimeType`: String, `data`: ByteArray) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_upload_avatar(uniffiHandle, FfiConverterString.lower(`mimeType`), FfiConverterByteArray.lower(`data`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { it },
            ClientException.ErrorHandler,
        )
    }

    /**
     * progressWatcher may be null and is sent as absent. The string result is lifted inline from a
     * rust_buffer future.
     */
    @Throws(ClientException::class)
    override suspend fun `uploadMedia`(`mimeType`: String, `data`: ByteArray, `progressWatcher`: ProgressWatcher?): String {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_upload_media(uniffiHandle, FfiConverterString.lower(`mimeType`), FfiConverterByteArray.lower(`data`), FfiConverterOptionalTypeProgressWatcher.lower(`progressWatcher`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * prompt, loginHint, deviceId and additionalScopes may each be null. The result is a u64 value
     * lifted into OAuthAuthorizationData, and errors surface as OAuthException.
     */
    @Throws(OAuthException::class)
    override suspend fun `urlForOauth`(`oauthConfiguration`: OAuthConfiguration, `prompt`: OAuthPrompt?, `loginHint`: String?, `deviceId`: String?, `additionalScopes`: List<String>?): OAuthAuthorizationData {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_url_for_oauth(uniffiHandle, FfiConverterTypeOAuthConfiguration.lower(`oauthConfiguration`), FfiConverterOptionalTypeOAuthPrompt.lower(`prompt`), FfiConverterOptionalString.lower(`loginHint`), FfiConverterOptionalString.lower(`deviceId`), FfiConverterOptionalSequenceString.lower(`additionalScopes`))
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            { FfiConverterTypeOAuthAuthorizationData.lift(it) },
            OAuthException.ErrorHandler,
        )
    }

    /**
     * Blocking read of the user id as a non-null string.
     */
    @Throws(ClientException::class)
    override fun `userId`(): String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_user_id(it, _status)
                }
            }
        )
    }

    /**
     * Blocking. It returns the server-name part as a non-null string, lifted after the call count
     * has been released.
     */
    @Throws(ClientException::class)
    override fun `userIdServerName`(): String {
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_user_id_server_name(it, _status)
                }
            }
        )
    }

    /**
     * The emoji is lowered as a string, and ClientAddRecentEmojiResult supplies the Unit return.
     */
    @Throws(ClientException::class)
    override suspend fun `addRecentEmoji`(`emoji`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_add_recent_emoji(uniffiHandle, FfiConverterString.lower(`emoji`))
            },
            ClientAddRecentEmojiPoll,
            ClientAddRecentEmojiComplete,
            ClientAddRecentEmojiFree,
            ClientAddRecentEmojiResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * No arguments. The List of RecentEmoji values is lifted inline from a rust_buffer future.
     */
    @Throws(ClientException::class)
    override suspend fun `getRecentEmojis`(): List<RecentEmoji> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_recent_emojis(uniffiHandle)
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterSequenceTypeRecentEmoji.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Blocking. It lifts a SearchService object from the returned value.
     */
    @Throws(ClientException::class)
    override fun `searchService`(): SearchService {
        return FfiConverterTypeSearchService.lift(
            callWithHandle {
                uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_search_service(it, _status)
                }
            }
        )
    }

    /**
     * Empty; it gives Client a Companion that extension functions can target.
     */
    companion object
}
