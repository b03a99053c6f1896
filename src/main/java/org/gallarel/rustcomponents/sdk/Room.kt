/*
 * Wraps a native room object behind a 64-bit handle and exposes its operations as Kotlin methods.
 * Synchronous methods run uniffiRustCall inside callWithHandle and lift the returned value with an
 * FfiConverter. Suspend methods use callWithHandle only to start a native future, then hand it to
 * uniffiRustCallAsync with poll, complete, free and lift steps and an error handler.
 * callWithHandle and callCounter keep the native room alive across each native entry, and destroy,
 * close or the registered clean action release it. Every suspend method except heroes maps
 * failures to ClientException.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.matrix_sdk.FfiConverterTypeRoomMemberRole
import uniffi.matrix_sdk.RoomMemberRole

/**
 * A room the client knows of, whatever the own membership in it. Its state lives in the native
 * library; each method asks it through the room's handle.
 */
open class Room : Disposable, AutoCloseable {
    /**
     * Takes over handle and registers UniffiCleanAction(handle) with UniffiLib.CLEANER; the
     * Cleanable it returns is what destroy and callWithHandle later call clean() on.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // uniffiCloneHandle and UniffiCleanAction both test for a 0 handle. The null cleanable
        // makes the clean() calls in destroy and callWithHandle do nothing.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Never changes after construction; the clean action frees this value, while each method call
     * gets a clone from uniffiCloneHandle instead.
     */
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Worked example: a new Room has 1; two overlapping calls raise it to 3; destroy drops it to
     * 2. The calls then finish at 1 and 0, and whichever finishes second runs clean().
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * If no call is in flight, the count goes from 1 to 0 and the native room is freed right here;
     * otherwise the last call to finish frees it.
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
     * Lets a Room serve as an AutoCloseable, for example in Kotlin's use block. The lock only
     * serialises close calls; destroy's compare-and-set is what keeps the own reference from being
     * dropped twice.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Each method funnels through here, so the count check, the handle clone and the matching
     * decrement happen once per native call. The result of block is returned unchanged. An
     * exception from block or from the clone still runs the decrement in finally.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // c is read fresh on every retry, so a concurrent destroy that has dropped the count
            // to 0 is seen before any increment.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to count past Long.MAX_VALUE rather than let c + 1 wrap to a negative
            // number.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // For a NoHandle room the count rises to 2, then uniffiCloneHandle throws
            // InternalException, and finally lowers it back to 1. Each later call fails the same
            // way.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A Room built through the withHandle constructor with handle 0 reaches this branch
            // too; a NoHandle room registers no action at all.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Frees the native room with the handle the Room was built with, not with a clone.
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_room(handle, status)
            }
        }
    }

    /**
     * Each call returns a new handle from the native clone function, while the stored handle stays
     * owned by this object. A NoHandle room throws InternalException before any native code runs.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_room(handle, status)
        }
    }

    /**
     * The room's own id, read without a call to the server.
     */
    fun `id`(): String {
        // Lifts the native string result with FfiConverterString; the work runs synchronously on
        // the caller's thread.
        return FfiConverterString.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_id(
                        it,
                        _status,
                    )
                }
            }
        )
    }

    /**
     * A snapshot of the room's state: name, topic, membership and counts.
     */
    @Throws(ClientException::class)
    suspend fun `roomInfo`(): RoomInfo {
        // callWithHandle wraps only the start of the native future, so the count is held while the
        // future is created, not while it is awaited. The rust_buffer poll, complete and free
        // functions match a result returned as a buffer, which FfiConverterTypeRoomInfo lifts. A
        // failure is lifted as ClientException.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_room_info(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeRoomInfo.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The listener hears each new RoomInfo until the returned handle is cancelled.
     */
    fun `subscribeToRoomInfoUpdates`(`listener`: RoomInfoListener): TaskHandle {
        // The listener is lowered through FfiConverterTypeRoomInfoListener, and the native result
        // is lifted into a TaskHandle. This method does not suspend; it returns as soon as the
        // native call does.
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_room_info_updates(
                        it,
                        FfiConverterTypeRoomInfoListener.lower(`listener`),
                        _status,
                    )
                }
            }
        )
    }

    /**
     * Opens the room's live timeline. TimelinePoll and TimelineComplete pair with the u64 free
     * and lift of RoomTimeline.
     */
    @Throws(ClientException::class)
    suspend fun `timeline`(): Timeline {
        // Takes no arguments. A failure while the future runs surfaces as ClientException, thrown
        // from this suspend call once it resumes.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_timeline(
                    uniffiHandle,
                )
            },
            TimelinePoll,
            TimelineComplete,
            RoomTimelineFreeU64,
            RoomTimelineLiftTimeline,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Works like timeline, but the configuration is lowered through
     * FfiConverterTypeTimelineConfiguration into the native call. The future then goes through the
     * RoomTimelineWithConfiguration values, placed where other methods put their poll, complete,
     * free and lift functions.
     */
    @Throws(ClientException::class)
    suspend fun `timelineWithConfiguration`(`configuration`: TimelineConfiguration): Timeline {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_timeline_with_configuration(
                    uniffiHandle,
                    FfiConverterTypeTimelineConfiguration.lower(`configuration`),
                )
            },
            RoomTimelineWithConfigurationPollU64,
            RoomTimelineWithConfigurationCompleteU64,
            RoomTimelineWithConfigurationFreeU64,
            RoomTimelineWithConfigurationLiftTimeline,
            ClientException.ErrorHandler,
        )
    }

    /**
     * isTyping is lowered with FfiConverterBoolean. The future yields no value, so the lift step
     * just returns Unit. Example: typingNotice(true) followed by typingNotice(false) starts two
     * separate native futures, each awaited by its own call.
     */
    @Throws(ClientException::class)
    suspend fun `typingNotice`(`isTyping`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_typing_notice(
                    uniffiHandle,
                    FfiConverterBoolean.lower(`isTyping`),
                )
            },
            RoomTypingNoticePollVoid,
            RoomTypingNoticeCompleteVoid,
            RoomTypingNoticeFreeVoid,
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Differs from subscribeToRoomInfoUpdates only in the listener type and the native entry
     * point. It is not a suspend function and returns the TaskHandle directly.
     */
    fun `subscribeToTypingNotifications`(`listener`: TypingNotificationsListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_typing_notifications(
                        it,
                        FfiConverterTypeTypingNotificationsListener.lower(`listener`),
                        _status,
                    )
                }
            }
        )
    }

    /**
     * Replaces the content of one of the own user's events.
     */
    @Throws(ClientException::class)
    suspend fun `edit`(`eventId`: String, `newContent`: RoomMessageEventContentWithoutRelation) {
        // The event id string and the new content are both lowered before the future starts. The
        // RoomEdit values fill the poll, complete, free and result positions, and the function
        // returns Unit.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_edit(
                    uniffiHandle,
                    FfiConverterString.lower(`eventId`),
                    FfiConverterTypeRoomMessageEventContentWithoutRelation.lower(`newContent`),
                )
            },
            RoomEditPoll,
            RoomEditComplete,
            RoomEditFree,
            RoomEditResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Passes the generic void poll, complete and free functions and a lift that yields Unit.
     * Success therefore returns nothing, and failure throws ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `join`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_join(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments and uses the same void future functions as join; only the native entry
     * point differs.
     */
    @Throws(ClientException::class)
    suspend fun `leave`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_leave(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Unlike leave, the future goes through the RoomForget values rather than the generic void
     * functions; the call still returns Unit.
     */
    @Throws(ClientException::class)
    suspend fun `forget`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_forget(
                    uniffiHandle,
                )
            },
            RoomForgetPoll,
            RoomForgetComplete,
            RoomForgetFree,
            RoomForgetResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * via is lowered as a sequence of strings, and an empty list is lowered the same way and still
     * reaches the native call. RoomPreviewLift turns the future's result into a RoomPreview.
     */
    @Throws(ClientException::class)
    suspend fun `previewRoom`(`via`: List<String>): RoomPreview {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_preview_room(
                    uniffiHandle,
                    FfiConverterSequenceString.lower(`via`),
                )
            },
            RoomPreviewPollU64,
            RoomPreviewCompleteU64,
            RoomPreviewFreeU64,
            RoomPreviewLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The lift step produces a RoomMembersIterator rather than a list, so the caller reads the
     * members through that object.
     */
    @Throws(ClientException::class)
    suspend fun `members`(): RoomMembersIterator {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_members(
                    uniffiHandle,
                )
            },
            RoomMembersPollU64,
            RoomMembersCompleteU64,
            RoomMembersFreeU64,
            RoomMembersLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Matches members in signature and result type. It differs only in the native entry point and
     * in the RoomMembersNoSync poll, complete, free and lift values it passes.
     */
    @Throws(ClientException::class)
    suspend fun `membersNoSync`(): RoomMembersIterator {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_members_no_sync(
                    uniffiHandle,
                )
            },
            RoomMembersNoSyncPollU64,
            RoomMembersNoSyncCompleteU64,
            RoomMembersNoSyncFreeU64,
            RoomMembersNoSyncLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The user id is lowered as a string. The result arrives as a buffer, and
     * FfiConverterTypeRoomMember lifts it into a single RoomMember.
     */
    @Throws(ClientException::class)
    suspend fun `member`(`userId`: String): RoomMember {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_member(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            RoomMemberPollRustBuffer,
            RoomMemberCompleteRustBuffer,
            RoomMemberFreeRustBuffer,
            { FfiConverterTypeRoomMember.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lifts with FfiConverterOptionalString, so an absent value in the result comes back as null
     * rather than as a string.
     */
    @Throws(ClientException::class)
    suspend fun `memberAvatarUrl`(`userId`: String): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_member_avatar_url(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            RoomMemberAvatarUrlPollRustBuffer,
            RoomMemberAvatarUrlCompleteRustBuffer,
            RoomMemberAvatarUrlFreeRustBuffer,
            { FfiConverterOptionalString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Has the same shape as memberAvatarUrl: one user id string in, an optional string out through
     * FfiConverterOptionalString.
     */
    @Throws(ClientException::class)
    suspend fun `memberDisplayName`(`userId`: String): String? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_member_display_name(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            RoomMemberDisplayNamePollRustBuffer,
            RoomMemberDisplayNameCompleteRustBuffer,
            RoomMemberDisplayNameFreeRustBuffer,
            { FfiConverterOptionalString.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * RoomMemberWithSenderInfoLift builds the RoomMemberWithSenderInfo from the buffer result of
     * the native future.
     */
    @Throws(ClientException::class)
    suspend fun `memberWithSenderInfo`(`userId`: String): RoomMemberWithSenderInfo {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_member_with_sender_info(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            RoomMemberWithSenderInfoPollRustBuffer,
            RoomMemberWithSenderInfoCompleteRustBuffer,
            RoomMemberWithSenderInfoFreeRustBuffer,
            RoomMemberWithSenderInfoLift,
            ClientException.ErrorHandler,
        )
    }

    suspend fun `heroes`(): List<RoomHero> {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_heroes(
                    uniffiHandle,
                )
            },
            RoomHeroesPoll,
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterSequenceTypeRoomHero.lift(it) },
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    /**
     * Lowers the user id and awaits a void future; success returns Unit, and failure throws
     * ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `inviteUserById`(`userId`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * reason is optional: kickUser(id, null) lowers the null through FfiConverterOptionalString
     * together with the user id, before the void future starts.
     */
    @Throws(ClientException::class)
    suspend fun `kickUser`(`userId`: String, `reason`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_kick_user(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                    FfiConverterOptionalString.lower(`reason`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes the same user id and optional reason as kickUser and uses the same generic void future
     * functions; only the native entry point differs.
     */
    @Throws(ClientException::class)
    suspend fun `banUser`(`userId`: String, `reason`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_ban_user(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                    FfiConverterOptionalString.lower(`reason`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes the same arguments as banUser, but its future runs through the RoomUnbanUser poll,
     * complete and free values instead of the generic void ones. The lift still yields Unit.
     */
    @Throws(ClientException::class)
    suspend fun `unbanUser`(`userId`: String, `reason`: String?) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_unban_user(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                    FfiConverterOptionalString.lower(`reason`),
                )
            },
            RoomUnbanUserPollVoid,
            RoomUnbanUserCompleteVoid,
            RoomUnbanUserFreeVoid,
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Unlike subscribeToRoomInfoUpdates, this method suspends. The listener is lowered first, and
     * the TaskHandle comes from SubscribeToKnockRequestsLift once the future completes. A failure
     * to subscribe throws ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `subscribeToKnockRequests`(`listener`: KnockRequestsListener): TaskHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_knock_requests(
                    uniffiHandle,
                    FfiConverterTypeKnockRequestsListener.lower(`listener`),
                )
            },
            SubscribeToKnockRequestsPoll,
            SubscribeToKnockRequestsComplete,
            SubscribeToKnockRequestsFree,
            SubscribeToKnockRequestsLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Follows the suspending pattern of subscribeToKnockRequests, with an
     * IdentityStatusChangeListener and its own poll, complete, free and lift values.
     */
    @Throws(ClientException::class)
    suspend fun `subscribeToIdentityStatusChanges`(`listener`: IdentityStatusChangeListener): TaskHandle {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_identity_status_changes(
                    uniffiHandle,
                    FfiConverterTypeIdentityStatusChangeListener.lower(`listener`),
                )
            },
            SubscribeToIdentityStatusChangesPoll,
            SubscribeToIdentityStatusChangesComplete,
            SubscribeToIdentityStatusChangesFree,
            SubscribeToIdentityStatusChangesLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments; RoomGetPowerLevelsLift builds the RoomPowerLevels result once the future
     * completes.
     */
    @Throws(ClientException::class)
    suspend fun `getPowerLevels`(): RoomPowerLevels {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(
                    uniffiHandle,
                )
            },
            RoomGetPowerLevelsPoll,
            RoomGetPowerLevelsComplete,
            RoomGetPowerLevelsFree,
            RoomGetPowerLevelsLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The whole changes record is lowered before the future starts. The result is Unit, through
     * the generic void functions.
     */
    @Throws(ClientException::class)
    suspend fun `applyPowerLevelChanges`(`changes`: PowerLevelChanges) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(
                    uniffiHandle,
                    FfiConverterTypePowerLevelChanges.lower(`changes`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The role type and its converter come from the uniffi.matrix_sdk package, imported at the top
     * of the file, not from this package.
     */
    @Throws(ClientException::class)
    suspend fun `suggestedRoleForUser`(`userId`: String): RoomMemberRole {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_suggested_role_for_user(
                    uniffiHandle,
                    FfiConverterString.lower(`userId`),
                )
            },
            SuggestedRoleForUserPoll,
            SuggestedRoleForUserComplete,
            SuggestedRoleForUserFree,
            { FfiConverterTypeRoomMemberRole.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lowers the new name as a string and awaits a void future.
     */
    @Throws(ClientException::class)
    suspend fun `setName`(`name`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_set_name(
                    uniffiHandle,
                    FfiConverterString.lower(`name`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Uses the same void pattern as setName, with the topic string.
     */
    @Throws(ClientException::class)
    suspend fun `setTopic`(`topic`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_set_topic(
                    uniffiHandle,
                    FfiConverterString.lower(`topic`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * The JoinRule is lowered through FfiConverterTypeJoinRule. RoomUpdateJoinRulesConsumeUnit
     * takes the lift position, and the method returns Unit.
     */
    @Throws(ClientException::class)
    suspend fun `updateJoinRules`(`newRule`: JoinRule) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_update_join_rules(
                    uniffiHandle,
                    FfiConverterTypeJoinRule.lower(`newRule`),
                )
            },
            RoomUpdateJoinRulesPollVoid,
            RoomUpdateJoinRulesCompleteVoid,
            RoomUpdateJoinRulesFreeVoid,
            RoomUpdateJoinRulesConsumeUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lowers a RoomHistoryVisibility value and passes the RoomUpdateHistoryVisibility values for
     * poll, complete, free and the Unit lift.
     */
    @Throws(ClientException::class)
    suspend fun `updateHistoryVisibility`(`visibility`: RoomHistoryVisibility) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_update_history_visibility(
                    uniffiHandle,
                    FfiConverterTypeRoomHistoryVisibility.lower(`visibility`),
                )
            },
            RoomUpdateHistoryVisibilityPollVoid,
            RoomUpdateHistoryVisibilityCompleteVoid,
            RoomUpdateHistoryVisibilityFreeVoid,
            RoomUpdateHistoryVisibilityConsumeUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * alias may be null and altAliases may be empty; both are lowered before the future starts.
     * Example: updateCanonicalAlias(null, emptyList()) still reaches the native call, with an
     * absent alias and a zero-length sequence.
     */
    @Throws(ClientException::class)
    suspend fun `updateCanonicalAlias`(`alias`: String?, `altAliases`: List<String>) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(
                    uniffiHandle,
                    FfiConverterOptionalString.lower(`alias`),
                    FfiConverterSequenceString.lower(`altAliases`),
                )
            },
            RoomUpdateCanonicalAliasPollVoid,
            RoomUpdateCanonicalAliasCompleteVoid,
            RoomUpdateCanonicalAliasFreeVoid,
            RoomUpdateCanonicalAliasConsumeUnit,
            ClientException.ErrorHandler,
        )
    }

    /**
     * RoomGetRoomVisibilityLift turns the completed future into a RoomVisibility.
     */
    @Throws(ClientException::class)
    suspend fun `getRoomVisibility`(): RoomVisibility {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_get_room_visibility(
                    uniffiHandle,
                )
            },
            RoomGetRoomVisibilityPoll,
            RoomGetRoomVisibilityComplete,
            RoomGetRoomVisibilityFree,
            RoomGetRoomVisibilityLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments; the RoomEnableEncryption values fill the four future positions, and the
     * method returns Unit.
     */
    @Throws(ClientException::class)
    suspend fun `enableEncryption`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_enable_encryption(
                    uniffiHandle,
                )
            },
            RoomEnableEncryptionPoll,
            RoomEnableEncryptionComplete,
            RoomEnableEncryptionFree,
            RoomEnableEncryptionResult,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The draft is lowered through FfiConverterTypeComposerDraft, and the save completes with no
     * value.
     */
    @Throws(ClientException::class)
    suspend fun `saveComposerDraft`(`draft`: ComposerDraft) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_save_composer_draft(
                    uniffiHandle,
                    FfiConverterTypeComposerDraft.lower(`draft`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lifts the buffer with FfiConverterOptionalTypeComposerDraft, so an absent draft comes back
     * as null.
     */
    @Throws(ClientException::class)
    suspend fun `loadComposerDraft`(): ComposerDraft? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_load_composer_draft(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterOptionalTypeComposerDraft.lift(it) },
            ClientException.ErrorHandler,
        )
    }

    /**
     * This method is synchronous: it lifts the native result into a ThreadListService object
     * without suspending.
     */
    fun `threadListService`(): ThreadListService {
        return FfiConverterTypeThreadListService.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_thread_list_service(
                        it,
                        _status,
                    )
                }
            }
        )
    }

    /**
     * Lowers the thread root event id; RoomFetchThreadSubscriptionLift yields a ThreadSubscription
     * or null.
     */
    @Throws(ClientException::class)
    suspend fun `fetchThreadSubscription`(`threadRootEventId`: String): ThreadSubscription? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_fetch_thread_subscription(
                    uniffiHandle,
                    FfiConverterString.lower(`threadRootEventId`),
                )
            },
            RoomFetchThreadSubscriptionPoll,
            RoomFetchThreadSubscriptionComplete,
            RoomFetchThreadSubscriptionFree,
            RoomFetchThreadSubscriptionLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Lowers the root event id and the subscribed flag together. setThreadSubscription(id, false)
     * goes through the same void future as a call with true.
     */
    @Throws(ClientException::class)
    suspend fun `setThreadSubscription`(`threadRootEventId`: String, `subscribed`: Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_set_thread_subscription(
                    uniffiHandle,
                    FfiConverterString.lower(`threadRootEventId`),
                    FfiConverterBoolean.lower(`subscribed`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Starts sharing the own live location for the given time; the result is the id of the beacon_info event.
     */
    @Throws(ClientException::class)
    suspend fun `startLiveLocationShare`(`durationMillis`: ULong): String {
        // durationMillis is lowered as an unsigned 64-bit value. The poll step is the generic
        // rust_buffer one, while StartLiveLocationShareComplete, StartLiveLocationShareFree and
        // StartLiveLocationShareLift fill the other positions and yield the String.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(
                    uniffiHandle,
                    FfiConverterULong.lower(`durationMillis`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            StartLiveLocationShareComplete,
            StartLiveLocationShareFree,
            StartLiveLocationShareLift,
            ClientException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments; StopLiveLocationShareDiscard sits in the lift position, and the method
     * returns Unit.
     */
    @Throws(ClientException::class)
    suspend fun `stopLiveLocationShare`() {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(
                    uniffiHandle,
                )
            },
            StopLiveLocationSharePoll,
            StopLiveLocationShareComplete,
            StopLiveLocationShareFree,
            StopLiveLocationShareDiscard,
            ClientException.ErrorHandler,
        )
    }

    /**
     * The geo URI string is lowered as given and sent through the generic void future; the Kotlin
     * side does no format check.
     */
    @Throws(ClientException::class)
    suspend fun `sendLiveLocation`(`geoUri`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(
                    uniffiHandle,
                    FfiConverterString.lower(`geoUri`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Synchronous like threadListService; the result is lifted into a LiveLocationsObserver
     * object.
     */
    fun `liveLocationsObserver`(): LiveLocationsObserver {
        return FfiConverterTypeLiveLocationsObserver.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_live_locations_observer(
                        it,
                        _status,
                    )
                }
            }
        )
    }

    /**
     * Sends a message-like event of any type; content is its JSON.
     */
    @Throws(ClientException::class)
    suspend fun `sendRaw`(`eventType`: String, `content`: String) {
        // eventType and content are lowered as two separate strings. content is passed on as text
        // and is neither parsed nor checked on the Kotlin side.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_send_raw(
                    uniffiHandle,
                    FfiConverterString.lower(`eventType`),
                    FfiConverterString.lower(`content`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Adds stateKey between eventType and content; the three strings are lowered in that order,
     * matching the native parameters.
     */
    @Throws(ClientException::class)
    suspend fun `sendStateEventRaw`(`eventType`: String, `stateKey`: String, `content`: String) {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(
                    uniffiHandle,
                    FfiConverterString.lower(`eventType`),
                    FfiConverterString.lower(`stateKey`),
                    FfiConverterString.lower(`content`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * Sends an event that stays sticky for durationMs; content is its JSON.
     */
    @Throws(ClientException::class)
    suspend fun `sendStickyRaw`(`eventType`: String, `durationMs`: ULong, `content`: String) {
        // durationMs is lowered as an unsigned 64-bit value between the event type and the content
        // string, matching the native parameter order.
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_send_sticky_raw(
                    uniffiHandle,
                    FfiConverterString.lower(`eventType`),
                    FfiConverterULong.lower(`durationMs`),
                    FfiConverterString.lower(`content`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            ClientException.ErrorHandler,
        )
    }

    /**
     * This method is synchronous: it lowers the listener and lifts the TaskHandle straight from
     * the native call.
     */
    fun `subscribeToStickyEvents`(`listener`: StickyEventsListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_sticky_events(
                        it,
                        FfiConverterTypeStickyEventsListener.lower(`listener`),
                        _status,
                    )
                }
            }
        )
    }

    /**
     * Uses the same synchronous pattern as subscribeToStickyEvents, with a
     * RoomStateEventsListener.
     */
    fun `subscribeToStateEvents`(`listener`: RoomStateEventsListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_state_events(
                        it,
                        FfiConverterTypeRoomStateEventsListener.lower(`listener`),
                        _status,
                    )
                }
            }
        )
    }

    companion object
}
