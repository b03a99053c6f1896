/*
 * Binds the matrix_sdk_ffi native library to Kotlin and prepares it on first use. The init block
 * runs three steps in a fixed order: it binds the library, hands the callback vtables to native
 * code, then brings up the dependency packages. Object types share one shape: a constructor or
 * another call yields a Long handle, methods take that handle as ptr, clone gives another handle
 * to the same object, and free releases one handle. Calls that take no status struct and return
 * Long are finished through the rust_future functions whose suffix matches their result type. Some
 * serialized arguments and results use a dependency package's RustBuffer type, so they are encoded
 * and decoded by that package's converters.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Native

/**
 * The native library's entry points. JNA binds every external fun below to the exported symbol of
 * the same name when this object is first touched. Object handles cross as Long, booleans as Byte,
 * and serialized values as RustBuffer.ByValue; synchronous calls report failure through the
 * trailing UniffiRustCallStatus, async calls return the handle of a Rust future.
 */
internal object UniffiLib {

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // Built lazily on the first read of CLEANER rather than during init. Kotlin's default lazy
        // is synchronized, so threads that race on first use still share a single instance.
        UniffiCleaner.create()
    }

    /**
     * Kotlin runs this block once, on the first access to any member of the object. Any external
     * call, from anywhere, therefore passes through this setup before it reaches native code.
     */
    init {
        // This binding must come before the register calls below. Each of them receives this
        // object, and calling an external fun that JNA has not yet bound throws
        // UnsatisfiedLinkError. The library name passed in is whatever findLibraryName returns for
        // the given string.
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_ffi"))

        // Register the callback interface vtables before any call into the library.
        uniffiCallbackInterfaceAccountDataListener.register(this)
        // Each interface's register call receives this object, which declares that interface's
        // init_callback_vtable function in the vtable section further down.
        uniffiCallbackInterfaceBackupStateListener.register(this)
        uniffiCallbackInterfaceGrantGeneratedQrLoginProgressListener.register(this)
        uniffiCallbackInterfaceGrantQrLoginProgressListener.register(this)
        uniffiCallbackInterfaceIdentityStatusChangeListener.register(this)
        // client_subscribe_to_ignored_users takes a listener handle of this kind as a bare Long
        // and returns another handle synchronously.
        uniffiCallbackInterfaceIgnoredUsersListener.register(this)
        uniffiCallbackInterfaceKnockRequestsListener.register(this)
        uniffiCallbackInterfaceLiveLocationsListener.register(this)
        // client_upload_media passes its progressWatcher as a serialized buffer, not as a bare
        // Long. So this interface reaches native code inside buffers as well as through plain
        // handles.
        uniffiCallbackInterfaceProgressWatcher.register(this)
        uniffiCallbackInterfaceQrLoginProgressListener.register(this)
        // RawX509Signer, and the verifier on the next line, also have clone, free and method
        // functions at the end of this object. A handle of these kinds can therefore name a native
        // object as well as a Kotlin implementation reached through the vtable.
        uniffiCallbackInterfaceRawX509Signer.register(this)
        uniffiCallbackInterfaceRawX509Verifier.register(this)
        uniffiCallbackInterfaceRecoveryStateListener.register(this)
        uniffiCallbackInterfaceRoomAccountDataListener.register(this)
        uniffiCallbackInterfaceRoomDirectorySearchEntriesListener.register(this)
        uniffiCallbackInterfaceSearchServicePaginationStateListener.register(this)
        uniffiCallbackInterfaceSearchServiceResultsListener.register(this)
        uniffiCallbackInterfaceSendQueueListener.register(this)
        uniffiCallbackInterfaceSendQueueRoomErrorListener.register(this)
        uniffiCallbackInterfaceSendQueueRoomUpdateListener.register(this)
        // This vtable is registered even though sessionverificationcontroller_set_delegate takes
        // its delegate as a serialized buffer rather than as a bare handle.
        uniffiCallbackInterfaceSessionVerificationControllerDelegate.register(this)
        uniffiCallbackInterfaceSpaceRoomListEntriesListener.register(this)
        uniffiCallbackInterfaceSpaceRoomListPaginationStateListener.register(this)
        uniffiCallbackInterfaceSpaceRoomListSpaceListener.register(this)
        uniffiCallbackInterfaceSpaceServiceJoinedSpacesListener.register(this)
        uniffiCallbackInterfaceSpaceServiceSpaceFiltersListener.register(this)
        uniffiCallbackInterfaceSyncListenerV2.register(this)
        uniffiCallbackInterfaceSyncNotificationListener.register(this)
        uniffiCallbackInterfaceSyncServiceStateObserver.register(this)
        uniffiCallbackInterfaceThreadListEntriesListener.register(this)
        uniffiCallbackInterfaceThreadListPaginationStateListener.register(this)
        uniffiCallbackInterfaceTimelineListener.register(this)
        uniffiCallbackInterfaceTypingNotificationsListener.register(this)
        uniffiCallbackInterfaceUnableToDecryptDelegate.register(this)
        // widgetdriver_run takes a handle of this kind as its capabilitiesProvider argument.
        uniffiCallbackInterfaceWidgetCapabilitiesProvider.register(this)
        uniffiCallbackInterfaceDehydratedDeviceEventListener.register(this)
        uniffiCallbackInterfaceProfileListener.register(this)
        uniffiCallbackInterfaceRoomStateEventsListener.register(this)
        uniffiCallbackInterfaceStickyEventsListener.register(this)
        uniffiCallbackInterfaceToDeviceMessageListener.register(this)
        uniffiCallbackInterfaceBackupSteadyStateListener.register(this)
        uniffiCallbackInterfaceBeaconInfoListener.register(this)
        // client_set_delegate also takes its delegate as a buffer, and that call returns a buffer
        // synchronously.
        uniffiCallbackInterfaceClientDelegate.register(this)
        // clientbuilder_set_session_delegate takes a handle of this kind as a bare Long.
        uniffiCallbackInterfaceClientSessionDelegate.register(this)
        uniffiCallbackInterfaceDuplicateKeyUploadErrorListener.register(this)
        uniffiCallbackInterfaceEnableRecoveryProgressListener.register(this)
        uniffiCallbackInterfaceMediaPreviewConfigListener.register(this)
        uniffiCallbackInterfacePaginationStatusListener.register(this)
        uniffiCallbackInterfaceRoomInfoListener.register(this)
        uniffiCallbackInterfaceRoomListEntriesListener.register(this)
        uniffiCallbackInterfaceRoomListServiceStateListener.register(this)
        uniffiCallbackInterfaceRoomListServiceSyncIndicatorListener.register(this)
        // Vtable registration is complete at this point, before any dependency package is brought
        // up.
        uniffiCallbackInterfaceVerificationStateListener.register(this)

        // Initialize dependency components
        uniffi.matrix_sdk.uniffiEnsureInitialized()
        // These calls, together with the matrix_sdk call on the line above, come after vtable
        // registration. Most of these packages supply RustBuffer types used in the signatures
        // below, such as matrix_sdk_crypto for the signer and the decryption settings, and
        // ruma_events for event types.
        uniffi.matrix_sdk_base.uniffiEnsureInitialized()
        uniffi.matrix_sdk_contentscanner.uniffiEnsureInitialized()
        uniffi.matrix_sdk_crypto.uniffiEnsureInitialized()
        uniffi.matrix_sdk_ui.uniffiEnsureInitialized()
        uniffi.ruma_events.uniffiEnsureInitialized()
    }

    // --- RustBuffer ---

    external fun ffi_matrix_sdk_ffi_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Makes a native buffer from a ForeignBytes view of Kotlin-side memory. The result belongs to
     * the caller like any other buffer returned here, and errors come back in the status struct.
     */
    external fun ffi_matrix_sdk_ffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Buffers from this library are released here, once each.
     */
    external fun ffi_matrix_sdk_ffi_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Takes the buffer by value and returns one with room for additional more bytes. The data
     * pointer and capacity can change, so only the returned struct is used afterwards, and that is
     * the one eventually freed.
     */
    external fun ffi_matrix_sdk_ffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- Futures ---
    // Each result type has its own poll, cancel, free and complete. A handle stays with the
    // functions of one suffix and is not used after its free call.

    external fun ffi_matrix_sdk_ffi_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    /**
     * Cancelling asks the future to stop but does not release it. free_u8 is still called on the
     * same handle afterwards.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_cancel_u8(`handle`: Long
    ): Unit

    /**
     * This is the last call for a u8 future. It is made whether complete succeeded, failed or was
     * never reached because of a cancel.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_free_u8(`handle`: Long
    ): Unit

    /**
     * Called once the continuation has reported the future ready. Both this family and the i8
     * family return a signed Byte, so an unsigned result of 200 arrives here as -56 until the
     * lifting converter reinterprets it.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * callbackData goes back to the continuation unchanged, so the caller can match each wake-up
     * to the call that is waiting. Polling is repeated until the continuation reports ready, and
     * only then is complete called.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_i8(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_i8(`handle`: Long
    ): Unit

    /**
     * The Byte is meaningful only when the status struct reports success. On error the status
     * carries the failure, and the returned value is ignored.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun ffi_matrix_sdk_ffi_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_u16(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_u16(`handle`: Long
    ): Unit

    /**
     * Shares Short with the i16 family, so an unsigned 65535 reads as -1 here until it is
     * converted.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Short

    /**
     * Each poll hands over one continuation. Polling the same handle again is how the caller waits
     * for the next readiness report.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_i16(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_i16(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Short

    external fun ffi_matrix_sdk_ffi_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_u32(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_u32(`handle`: Long
    ): Unit

    /**
     * Both 32-bit families use Int. An unsigned 4000000000 arrives as -294967296, which is
     * 4000000000 minus 2^32.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int

    external fun ffi_matrix_sdk_ffi_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_i32(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_i32(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int

    external fun ffi_matrix_sdk_ffi_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_u64(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_u64(`handle`: Long
    ): Unit

    /**
     * Long carries all 64 bits for both families. An unsigned maximum of 2^64 - 1 reads as -1
     * until it is reinterpreted.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun ffi_matrix_sdk_ffi_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_i64(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_i64(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun ffi_matrix_sdk_ffi_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_f32(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_f32(`handle`: Long
    ): Unit

    /**
     * Float and Double cross unchanged, so the f32 and f64 families need no sign reinterpretation.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Float

    external fun ffi_matrix_sdk_ffi_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_f64(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_f64(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Double

    /**
     * Async calls whose result is serialized data are finished with this family, whatever the
     * buffer encodes.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_cancel_rust_buffer(`handle`: Long
    ): Unit

    /**
     * Freeing the future does not release a buffer already taken from complete_rust_buffer. That
     * buffer is released separately through rustbuffer_free once it has been read.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(`handle`: Long
    ): Unit

    /**
     * After a success the caller owns the returned buffer. If the status reports an error, the
     * failure is read from the status instead of from this value.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun ffi_matrix_sdk_ffi_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit

    /**
     * A cancelled future with a unit result still goes through free_void afterwards.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_cancel_void(`handle`: Long
    ): Unit

    external fun ffi_matrix_sdk_ffi_rust_future_free_void(`handle`: Long
    ): Unit

    /**
     * No value comes back, so the filled status is the only sign of whether the async call
     * succeeded.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- Functions ---

    external fun uniffi_matrix_sdk_ffi_fn_func_content_without_relation_from_message(`message`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Three serialized inputs go in and one serialized result comes out, all typed with this
     * package's RustBuffer. Argument buffers are handed to the native side by value for the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_create_caption_edit(`caption`: RustBuffer.ByValue,
        `formattedCaption`: RustBuffer.ByValue,
        `mentions`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * This call has no status struct, so nothing can fail synchronously here. The Long is a future
     * handle, and any error surfaces from the matching complete call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_database_contains_secrets_bundle(`databasePath`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        `backupInfo`: RustBuffer.ByValue
    ): Long

    /**
     * The flag crosses as a Byte. A failure still comes back through the status struct even though
     * nothing is returned.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_enable_sentry_logging(`enabled`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Takes only the status struct. The returned buffer holds the serialized result and is
     * released after it has been read.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_gen_transaction_id(uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Passes a bare object handle, room, together with serialized buffers. Because there is no
     * status struct, the result arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_generate_webview_url(`widgetSettings`: RustBuffer.ByValue,
        `room`: Long,
        `props`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous: both ids go in as buffers, and the result comes back at once in a buffer, with
     * errors in the status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_get_element_call_required_permissions(`ownUserId`: RustBuffer.ByValue,
        `ownDeviceId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * useLightweightTokioRuntime is a Byte flag passed next to the serialized config. The only
     * result is the filled status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_init_platform(`config`: RustBuffer.ByValue,
        `useLightweightTokioRuntime`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The answer is a Byte rather than a buffer, so nothing needs freeing afterwards. The status
     * struct still reports a call failure.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_is_room_alias_format_valid(`alias`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * Unlike database_contains_secrets_bundle, this call is synchronous. It returns its buffer at
     * once and reports errors through the status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_json_string_contains_secrets_bundle(`bundle`: RustBuffer.ByValue,
        `backupInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Every field crosses as a serialized buffer, the line included, even though a line is a
     * number. Each one is written by a buffer converter before the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_log_event(`file`: RustBuffer.ByValue,
        `line`: RustBuffer.ByValue,
        `level`: RustBuffer.ByValue,
        `target`: RustBuffer.ByValue,
        `message`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Settings go in serialized and the synchronous result comes back serialized. The bare
     * WidgetDriver handles used further down do not appear in this signature.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_make_widget_driver(`settings`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * This call and the next one each take one identifier buffer and return a buffer
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_matrix_to_room_alias_permalink(`roomAlias`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_func_matrix_to_user_permalink(`userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Returns a Long together with a status struct, so the result is an object handle, not a
     * future. The Long content parameters of timeline_send and room_edit are object handles as
     * well.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html(`body`: RustBuffer.ByValue,
        `htmlBody`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Same inputs and result shape as the call above. The object handle it returns is released
     * through its type's free function.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html_as_emote(`body`: RustBuffer.ByValue,
        `htmlBody`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Takes a single markdown buffer. Unlike the HTML variants, there is no separate plain body
     * argument.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown(`md`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Returns an object handle synchronously, like the other message content builders in this
     * section.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown_as_emote(`md`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * msgtype is serialized. The object handle that comes back belongs to the caller until it is
     * freed.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(`msgtype`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Both inputs use the matrix_sdk package's RustBuffer type and so are written with that
     * package's converters. The result is this package's buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(`props`: uniffi.matrix_sdk.RustBuffer.ByValue,
        `config`: uniffi.matrix_sdk.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * The URI goes in as a buffer and the parsed result comes back serialized. A failure is
     * reported in the status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_parse_matrix_entity_from(`uri`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Returns nothing, so the status struct is the only outcome the caller can inspect.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_reload_tracing_file_writer(`configuration`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_func_room_alias_name_from_room_display_name(`roomName`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Needs no input. The buffer it returns is released after reading, like other synchronous
     * buffer results.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_sdk_git_sha(uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * The user id goes in serialized and the server name comes back in a buffer of this package.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_server_name_from_user_id(`userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * The role is written with the matrix_sdk package's converters, but the result is read with
     * this package's. Kotlin keeps the two RustBuffer types apart, so a buffer built for one
     * package cannot be passed where the other is declared.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_suggested_power_level_for_role(`role`: uniffi.matrix_sdk.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Mirror of the call above. The power level goes in as this package's buffer, and the role
     * comes back typed by matrix_sdk, to be lifted by that package's converter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_suggested_role_for_power_level(`powerLevel`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): uniffi.matrix_sdk.RustBuffer.ByValue

    // --- Callback vtables ---

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(`vtable`: UniffiVTableCallbackInterfaceVerificationStateListener
    ): Unit

    /**
     * Like every vtable initializer in this section, this one is called by its interface's
     * register call in init, with a JNA structure that describes the interface's callbacks.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicesyncindicatorlistener(`vtable`: UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicestatelistener(`vtable`: UniffiVTableCallbackInterfaceRoomListServiceStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(`vtable`: UniffiVTableCallbackInterfaceRoomListEntriesListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roominfolistener(`vtable`: UniffiVTableCallbackInterfaceRoomInfoListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener(`vtable`: UniffiVTableCallbackInterfacePaginationStatusListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(`vtable`: UniffiVTableCallbackInterfaceMediaPreviewConfigListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(`vtable`: UniffiVTableCallbackInterfaceEnableRecoveryProgressListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(`vtable`: UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener
    ): Unit

    /**
     * The session delegate is the one interface in this group taken by a client builder setter,
     * clientbuilder_set_session_delegate.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientsessiondelegate(`vtable`: UniffiVTableCallbackInterfaceClientSessionDelegate
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientdelegate(`vtable`: UniffiVTableCallbackInterfaceClientDelegate
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_beaconinfolistener(`vtable`: UniffiVTableCallbackInterfaceBeaconInfoListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupsteadystatelistener(`vtable`: UniffiVTableCallbackInterfaceBackupSteadyStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_stickyeventslistener(`vtable`: UniffiVTableCallbackInterfaceStickyEventsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_todevicemessagelistener(`vtable`: UniffiVTableCallbackInterfaceToDeviceMessageListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomstateeventslistener(`vtable`: UniffiVTableCallbackInterfaceRoomStateEventsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_profilelistener(`vtable`: UniffiVTableCallbackInterfaceProfileListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(`vtable`: UniffiVTableCallbackInterfaceDehydratedDeviceEventListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(`vtable`: UniffiVTableCallbackInterfaceAccountDataListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupstatelistener(`vtable`: UniffiVTableCallbackInterfaceBackupStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(`vtable`: UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(`vtable`: UniffiVTableCallbackInterfaceGrantQrLoginProgressListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(`vtable`: UniffiVTableCallbackInterfaceIdentityStatusChangeListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(`vtable`: UniffiVTableCallbackInterfaceIgnoredUsersListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(`vtable`: UniffiVTableCallbackInterfaceKnockRequestsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(`vtable`: UniffiVTableCallbackInterfaceLiveLocationsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher(`vtable`: UniffiVTableCallbackInterfaceProgressWatcher
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener(`vtable`: UniffiVTableCallbackInterfaceQrLoginProgressListener
    ): Unit

    /**
     * The signer and the verifier two entries below describe Kotlin implementations. The same
     * kinds also exist as native objects, with their own functions at the end of this object.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(`vtable`: UniffiVTableCallbackInterfaceRawX509Signer
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(`vtable`: UniffiVTableCallbackInterfaceRawX509Verifier
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(`vtable`: UniffiVTableCallbackInterfaceRecoveryStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(`vtable`: UniffiVTableCallbackInterfaceRoomAccountDataListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(`vtable`: UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(`vtable`: UniffiVTableCallbackInterfaceSearchServicePaginationStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(`vtable`: UniffiVTableCallbackInterfaceSearchServiceResultsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(`vtable`: UniffiVTableCallbackInterfaceSendQueueListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomerrorlistener(`vtable`: UniffiVTableCallbackInterfaceSendQueueRoomErrorListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomupdatelistener(`vtable`: UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(`vtable`: UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(`vtable`: UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(`vtable`: UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(`vtable`: UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(`vtable`: UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicespacefilterslistener(`vtable`: UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_synclistenerv2(`vtable`: UniffiVTableCallbackInterfaceSyncListenerV2
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(`vtable`: UniffiVTableCallbackInterfaceSyncNotificationListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(`vtable`: UniffiVTableCallbackInterfaceSyncServiceStateObserver
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(`vtable`: UniffiVTableCallbackInterfaceThreadListEntriesListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(`vtable`: UniffiVTableCallbackInterfaceThreadListPaginationStateListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(`vtable`: UniffiVTableCallbackInterfaceTimelineListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(`vtable`: UniffiVTableCallbackInterfaceTypingNotificationsListener
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(`vtable`: UniffiVTableCallbackInterfaceUnableToDecryptDelegate
    ): Unit

    /**
     * Last of the vtable initializers. widgetdriver_run takes a handle of this kind.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(`vtable`: UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider
    ): Unit

    // --- Client ---
    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_custom_to_device_messages(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * recipients and content are serialized. With no status struct, the Long returned is a future
     * handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_send_encrypted_to_device_message(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `recipients`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue
    ): Long


    /**
     * Returns a second handle to the same native client. Each handle, the original or a clone, is
     * released by its own free_client call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_clone_client(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one handle. The object lives on while other cloned handles remain, and a freed
     * handle is never passed to any method again.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_client(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * authorizationData is an object handle, not a buffer, so it is lowered as a bare Long like
     * ptr.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_abort_oauth_auth(`ptr`: Long,
        `authorizationData`: Long
    ): Long

    /**
     * The event type is serialized with this package's converters, unlike
     * observe_room_account_data_event, which uses the ruma_events type.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_account_data(`ptr`: Long,
        `eventType`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_account_url(`ptr`: Long,
        `action`: RustBuffer.ByValue
    ): Long

    /**
     * Takes only the client handle. The result comes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_available_sliding_sync_versions(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_await_room_remote_echo(`ptr`: Long,
        `roomId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_cached_avatar_url(`ptr`: Long
    ): Long

    /**
     * Synchronous, with the answer as a Byte. The status must report success before the Byte is
     * read as a boolean.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_can_deactivate_account(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * syncService is passed as a buffer, unlike the bare Long handles elsewhere in this section,
     * so it is written by a buffer converter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_clear_caches(`ptr`: Long,
        `syncService`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_clear_user_status(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_content_scanner(`ptr`: Long
    ): Long

    /**
     * The request goes in as one serialized buffer, and the outcome arrives through the future's
     * complete call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_create_room(`ptr`: Long,
        `request`: RustBuffer.ByValue
    ): Long

    /**
     * All three text inputs besides ptr are buffers. The login outcome comes back through the
     * future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_custom_login_with_jwt(`ptr`: Long,
        `jwt`: RustBuffer.ByValue,
        `initialDeviceName`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue
    ): Long

    /**
     * eraseData is a Byte flag, and authData is serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_deactivate_account(`ptr`: Long,
        `authData`: RustBuffer.ByValue,
        `eraseData`: Byte
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(`ptr`: Long,
        `identifiers`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous: the device id comes back in a buffer, with errors reported in the status
     * struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_device_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Synchronous setter with a Byte flag and no result beyond the status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_disable_well_known_lookup(`ptr`: Long,
        `disable`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_client_display_name(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_enable_all_send_queues(`ptr`: Long,
        `enable`: Byte
    ): Long

    /**
     * Like the upload-progress setter below, this takes a Byte flag and returns nothing, so only
     * the status reports failure.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_enable_automatic_call_status(`ptr`: Long,
        `enabled`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_client_enable_send_queue_upload_progress(`ptr`: Long,
        `enable`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous, returning an object handle that the caller releases through the free function
     * for its type.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_encryption(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * A future for a call that needs only the client handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_fetch_media_preview_config(`ptr`: Long
    ): Long

    /**
     * Returns a buffer at once. The next call, get_dm_rooms, has the same inputs and result shape.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_dm_room(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_dm_rooms(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_invite_avatars_display_policy(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_max_media_upload_size(`ptr`: Long
    ): Long

    /**
     * mediaSource is an object handle of the kind the MediaSource constructors further down
     * return.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(`ptr`: Long,
        `mediaSource`: Long
    ): Long

    /**
     * Passes the media source handle along with four buffers and the useCache flag as a Byte. The
     * outcome comes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_media_file(`ptr`: Long,
        `mediaSource`: Long,
        `filename`: RustBuffer.ByValue,
        `mimeType`: RustBuffer.ByValue,
        `useCache`: Byte,
        `tempDir`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_media_preview_display_policy(`ptr`: Long
    ): Long

    /**
     * width and height cross as 64-bit Long values. The media source is again a bare handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_media_thumbnail(`ptr`: Long,
        `mediaSource`: Long,
        `width`: Long,
        `height`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_profile(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_recently_visited_rooms(`ptr`: Long
    ): Long

    /**
     * Synchronous, unlike most client calls. The room comes back serialized in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_room(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_alias(`ptr`: Long,
        `roomAlias`: RustBuffer.ByValue
    ): Long

    /**
     * viaServers is serialized alongside the room id. The result arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `viaServers`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_store_sizes(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_url(`ptr`: Long,
        `url`: RustBuffer.ByValue
    ): Long

    /**
     * ts travels as a buffer, not as a number, so it is written by a converter before the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_url_preview(`ptr`: Long,
        `url`: RustBuffer.ByValue,
        `ts`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous: the homeserver value comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_homeserver(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Returns an object handle synchronously. Every method of that capabilities type, further
     * down, is async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_homeserver_capabilities(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_homeserver_login_details(`ptr`: Long
    ): Long

    /**
     * The user id is serialized. unignore_user, later in this section, has the same shape.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_livekit_rtc_supported(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_login_with_qr_code_supported(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_profiles_sliding_sync_extension_supported(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_report_room_api_supported(`ptr`: Long
    ): Long

    /**
     * The alias is serialized. The answer arrives through a future rather than as a Byte.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_room_alias_available(`ptr`: Long,
        `alias`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_is_user_status_supported(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(`ptr`: Long,
        `roomId`: RustBuffer.ByValue
    ): Long

    /**
     * serverNames is serialized next to the id or alias.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(`ptr`: Long,
        `roomIdOrAlias`: RustBuffer.ByValue,
        `serverNames`: RustBuffer.ByValue
    ): Long

    /**
     * reason and serverNames are separate buffers. The result comes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_knock(`ptr`: Long,
        `roomIdOrAlias`: RustBuffer.ByValue,
        `reason`: RustBuffer.ByValue,
        `serverNames`: RustBuffer.ByValue
    ): Long

    /**
     * Each text input, password included, crosses as a buffer handed over by value for the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_login(`ptr`: Long,
        `username`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `initialDeviceName`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_login_with_email(`ptr`: Long,
        `email`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
        `initialDeviceName`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue
    ): Long

    /**
     * The callback URL goes in serialized. The outcome is collected through the future family.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_login_with_oauth_callback(`ptr`: Long,
        `callbackUrl`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_logout(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_mark_all_rooms_as_read(`ptr`: Long
    ): Long

    /**
     * Synchronous handle result, unlike the many async client calls around it.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_new_grant_login_with_qr_code_handler(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * oauthConfiguration is serialized, and the handler comes back synchronously as a handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_new_login_with_qr_code_handler(`ptr`: Long,
        `oauthConfiguration`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * processSetup is serialized. The client handle arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_notification_client(`ptr`: Long,
        `processSetup`: RustBuffer.ByValue
    ): Long

    /**
     * eventType is serialized and listener is a callback handle. A handle comes back
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_observe_account_data_event(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * eventType uses the ruma_events package's RustBuffer and is lowered with that package's
     * converters, while roomId uses this package's buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_observe_room_account_data_event(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `eventType`: uniffi.ruma_events.RustBuffer.ByValue,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_pause(`ptr`: Long
    ): Long

    /**
     * Takes a listener handle but has no status struct, so this registration finishes through a
     * future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_register_notification_handler(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_remove_avatar(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_request_openid_token(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_reset_supported_versions(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_reset_well_known(`ptr`: Long
    ): Long

    /**
     * The alias is serialized. The resolution arrives through the future family.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(`ptr`: Long,
        `roomAlias`: RustBuffer.ByValue
    ): Long

    /**
     * The session is serialized. The variant below also takes room load settings as a second
     * buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_restore_session(`ptr`: Long,
        `session`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_restore_session_with(`ptr`: Long,
        `session`: RustBuffer.ByValue,
        `roomLoadSettings`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_resume(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_room_alias_exists(`ptr`: Long,
        `roomAlias`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous, returning an object handle for directory searching.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * All rooms come back in a single buffer, synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_rooms(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * limit crosses as a 64-bit Long, and the search term is serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_search_users(`ptr`: Long,
        `searchTerm`: RustBuffer.ByValue,
        `limit`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_server(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_server_vendor_info(`ptr`: Long
    ): Long

    /**
     * Synchronous: the session comes back serialized, with errors in the status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_session(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Both the event type and the content are buffers. The outcome arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_account_data(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_avatar_url(`ptr`: Long,
        `url`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_content_scanner(`ptr`: Long,
        `contentScanner`: RustBuffer.ByValue
    ): Long

    /**
     * delegate crosses as a serialized buffer rather than a bare Long, and a buffer comes back
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_delegate(`ptr`: Long,
        `delegate`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(`ptr`: Long,
        `name`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_invite_avatars_display_policy(`ptr`: Long,
        `policy`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_media_preview_display_policy(`ptr`: Long,
        `policy`: RustBuffer.ByValue
    ): Long

    /**
     * policy uses the matrix_sdk_base package's RustBuffer, so it is encoded by that package's
     * converters.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_media_retention_policy(`ptr`: Long,
        `policy`: uniffi.matrix_sdk_base.RustBuffer.ByValue
    ): Long

    /**
     * presence is serialized, and immediate is a Byte flag.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_presence(`ptr`: Long,
        `presence`: RustBuffer.ByValue,
        `immediate`: Byte
    ): Long

    /**
     * Six serialized inputs and the append flag as a Byte. The outcome comes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(`ptr`: Long,
        `identifiers`: RustBuffer.ByValue,
        `kind`: RustBuffer.ByValue,
        `appDisplayName`: RustBuffer.ByValue,
        `deviceDisplayName`: RustBuffer.ByValue,
        `profileTag`: RustBuffer.ByValue,
        `lang`: RustBuffer.ByValue,
        `append`: Byte
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_user_status(`ptr`: Long,
        `status`: RustBuffer.ByValue
    ): Long

    /**
     * utdDelegate is a bare handle, yet this call is async, unlike the subscribe calls that return
     * a handle at once.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_utd_delegate(`ptr`: Long,
        `utdDelegate`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_sliding_sync_version(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_space_service(`ptr`: Long
    ): Long

    /**
     * The redirect URL and the identity provider id are separate buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_start_sso_login(`ptr`: Long,
        `redirectUrl`: RustBuffer.ByValue,
        `idpId`: RustBuffer.ByValue
    ): Long

    /**
     * Takes a listener handle and returns a handle synchronously, the same shape as the other
     * subscribe calls that carry a status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_duplicate_key_upload_errors(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_ignored_users(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Unlike its neighbours, this subscription has no status struct, so it is async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_media_preview_config(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_beacon_info_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_profile(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * roomId is serialized and listener is a bare handle. The result comes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_room_info(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_status(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Async counterpart in shape to subscribe_to_send_queue_status above, which returns its handle
     * at once.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_updates(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * settings is serialized. The one-shot variant is async, while sync_v2 below returns a handle
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_sync_once_v2(`ptr`: Long,
        `settings`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_sync_service(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Takes serialized settings and a listener handle, and returns a handle at once.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_sync_v2(`ptr`: Long,
        `settings`: RustBuffer.ByValue,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_tile_server(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_track_recently_visited_room(`ptr`: Long,
        `room`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    /**
     * mimeType and data are both buffers, so the bytes are serialized before the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_upload_avatar(`ptr`: Long,
        `mimeType`: RustBuffer.ByValue,
        `data`: RustBuffer.ByValue
    ): Long

    /**
     * progressWatcher is serialized rather than a bare Long, so an optional or composite value can
     * travel with it.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_upload_media(`ptr`: Long,
        `mimeType`: RustBuffer.ByValue,
        `data`: RustBuffer.ByValue,
        `progressWatcher`: RustBuffer.ByValue
    ): Long

    /**
     * Five serialized inputs. The URL arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_url_for_oauth(`ptr`: Long,
        `oauthConfiguration`: RustBuffer.ByValue,
        `prompt`: RustBuffer.ByValue,
        `loginHint`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `additionalScopes`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_user_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_client_user_id_server_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * The emoji is serialized. get_recent_emojis below reads the list back through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_add_recent_emoji(`ptr`: Long,
        `emoji`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_recent_emojis(`ptr`: Long
    ): Long

    /**
     * Synchronous, returning an object handle for searching.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_search_service(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- ClientBuilder ---

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build_with_qr_code(`ptr`: Long,
        `qrCodeData`: Long,
        `oidcConfiguration`: RustBuffer.ByValue,
        `progressListener`: Long
    ): Long

    /**
     * The Long returned with a status struct is an object handle. Each setter in this section
     * returns one, which is what lets calls chain.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_store_locks_holder_name(`ptr`: Long,
        `holderName`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_oidc_refresh_lock(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * cacheSize is serialized rather than a number, so it is written by a buffer converter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_cache_size(`ptr`: Long,
        `cacheSize`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_journal_size_limit(`ptr`: Long,
        `limit`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_passphrase(`ptr`: Long,
        `passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_pool_max_size(`ptr`: Long,
        `poolMaxSize`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_username(`ptr`: Long,
        `username`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Returns another handle to the same builder. Each handle is released separately.
     */
    external fun uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one builder handle. Handles returned by the setters are separate Longs, and each is
     * released on its own.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_clientbuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The only constructor in this section. It takes just the status struct.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new(uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * certificates is serialized as one buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_add_root_certificates(`ptr`: Long,
        `certificates`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(`ptr`: Long,
        `autoEnableBackups`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(`ptr`: Long,
        `autoEnableCrossSigning`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * backupDownloadStrategy uses the matrix_sdk package's RustBuffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_backup_download_strategy(`ptr`: Long,
        `backupDownloadStrategy`: uniffi.matrix_sdk.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * The one builder call without a status struct: building the client is async and finishes
     * through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(`ptr`: Long,
        `crossProcessLockConfig`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * decryptionSettings uses the matrix_sdk_crypto package's RustBuffer, like strategy in
     * room_key_recipient_strategy below.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(`ptr`: Long,
        `decryptionSettings`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_automatic_token_refresh(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_built_in_root_certificates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_ssl_verification(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(`ptr`: Long,
        `enableShareHistoryOnInvite`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * The URL is serialized. server_name and server_name_or_homeserver_url below share this shape.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(`ptr`: Long,
        `url`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(`ptr`: Long,
        `url`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(`ptr`: Long,
        `config`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(`ptr`: Long,
        `strategy`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(`ptr`: Long,
        `serverName`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(`ptr`: Long,
        `serverNameOrUrl`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * dataPath and cachePath are separate buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_paths(`ptr`: Long,
        `dataPath`: RustBuffer.ByValue,
        `cachePath`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * sessionDelegate is a bare callback handle, of the interface registered in init.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(`ptr`: Long,
        `sessionDelegate`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(`ptr`: Long,
        `versionBuilder`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * config is an object handle, such as one returned by the sqlitestorebuilder constructor
     * further down.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(`ptr`: Long,
        `config`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_system_is_memory_constrained(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(`ptr`: Long,
        `userAgent`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * signer and verifier, in the next setter, are handles of the RawX509 kinds registered in
     * init.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_signer(`ptr`: Long,
        `signer`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_verifier(`ptr`: Long,
        `verifier`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- Room ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_room(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one room handle. Other clones keep the room alive.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_room(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the id comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Room info comes through a future, while subscribe_to_room_info_updates below returns a
     * handle at once.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_room_info(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_room_info_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * The timeline is created through a future. The configured variant adds one serialized
     * argument.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_timeline(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_timeline_with_configuration(`ptr`: Long,
        `configuration`: RustBuffer.ByValue
    ): Long

    /**
     * isTyping is a Byte flag, and the call is async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_typing_notice(`ptr`: Long,
        `isTyping`: Byte
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_typing_notifications(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * eventId is serialized, and newContent is an object handle such as one from the message
     * content builders.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_edit(`ptr`: Long,
        `eventId`: RustBuffer.ByValue,
        `newContent`: Long
    ): Long

    /**
     * Join, leave and forget each take only the room handle and return a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_join(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_leave(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_forget(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_preview_room(`ptr`: Long,
        `via`: RustBuffer.ByValue
    ): Long

    /**
     * members and members_no_sync share a shape. Both finish through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_members(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_members_no_sync(`ptr`: Long
    ): Long

    /**
     * The member lookups in this group each take one serialized user id and return a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_member(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_member_avatar_url(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_member_display_name(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_member_with_sender_info(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_heroes(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    /**
     * kick, ban and unban each take the user id and an optional reason as separate buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_kick_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `reason`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_ban_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `reason`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_unban_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `reason`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_knock_requests(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_identity_status_changes(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * The power levels come through a future, and apply_power_level_changes below sends serialized
     * changes.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(`ptr`: Long,
        `changes`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_suggested_role_for_user(`ptr`: Long,
        `userId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_set_name(`ptr`: Long,
        `name`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_set_topic(`ptr`: Long,
        `topic`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_update_join_rules(`ptr`: Long,
        `newRule`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_update_history_visibility(`ptr`: Long,
        `visibility`: RustBuffer.ByValue
    ): Long

    /**
     * alias and altAliases are separate buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(`ptr`: Long,
        `alias`: RustBuffer.ByValue,
        `altAliases`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_get_room_visibility(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_enable_encryption(`ptr`: Long
    ): Long

    /**
     * The draft is serialized on save. load_composer_draft below reads it back through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_save_composer_draft(`ptr`: Long,
        `draft`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_load_composer_draft(`ptr`: Long
    ): Long

    /**
     * Synchronous, returning an object handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_thread_list_service(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_fetch_thread_subscription(`ptr`: Long,
        `threadRootEventId`: RustBuffer.ByValue
    ): Long

    /**
     * subscribed is a Byte flag, and the thread root id is serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_set_thread_subscription(`ptr`: Long,
        `threadRootEventId`: RustBuffer.ByValue,
        `subscribed`: Byte
    ): Long

    /**
     * durationMillis is a 64-bit Long of milliseconds.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(`ptr`: Long,
        `durationMillis`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(`ptr`: Long,
        `geoUri`: RustBuffer.ByValue
    ): Long

    /**
     * Returns an object handle at once. Its subscribe method, further down, takes a listener
     * handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_live_locations_observer(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Raw event type and content go in as buffers, and the result arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_send_raw(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `stateKey`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue
    ): Long

    /**
     * durationMs is a 64-bit Long between the event type and the content buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_send_sticky_raw(`ptr`: Long,
        `eventType`: RustBuffer.ByValue,
        `durationMs`: Long,
        `content`: RustBuffer.ByValue
    ): Long

    /**
     * Sticky events and state events below are subscribed synchronously, each returning a handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_sticky_events(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_state_events(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- Timeline ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_timeline(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one timeline handle. Other clones are unaffected.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_timeline(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * itemId and target are serialized. retry_send below takes the same pair.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_abort_send(`ptr`: Long,
        `itemId`: RustBuffer.ByValue,
        `target`: RustBuffer.ByValue
    ): Long

    /**
     * Takes a listener handle, yet this call has no status struct and is async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * Synchronous: msgType goes in serialized and the content comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_create_message_content(`ptr`: Long,
        `msgType`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * maxSelections crosses as a single Byte, so only 8 bits reach native code. A count of 256
     * narrowed to Byte becomes 0.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(`ptr`: Long,
        `question`: RustBuffer.ByValue,
        `answers`: RustBuffer.ByValue,
        `maxSelections`: Byte,
        `pollKind`: RustBuffer.ByValue
    ): Long

    /**
     * eventOrTransactionId and newContent are both serialized, unlike room_edit, which takes its
     * content as a handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_edit(`ptr`: Long,
        `eventOrTransactionId`: RustBuffer.ByValue,
        `newContent`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_edit_revisions(`ptr`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    /**
     * Three buffers: the event id, the params and the attachment.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_edit_with_attachment(`ptr`: Long,
        `eventId`: RustBuffer.ByValue,
        `params`: RustBuffer.ByValue,
        `attachment`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(`ptr`: Long,
        `pollStartEventId`: RustBuffer.ByValue,
        `text`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(`ptr`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(`ptr`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_latest_event_id(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(`ptr`: Long,
        `eventIdStr`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(`ptr`: Long,
        `receiptType`: RustBuffer.ByValue
    ): Long

    /**
     * numEvents is a Short, so only 16 bits cross. A count above 32767 reads negative on this
     * side; for example, 40000 becomes -25536. paginate_forwards below has the same limit.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(`ptr`: Long,
        `numEvents`: Short
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(`ptr`: Long,
        `numEvents`: Short
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(`ptr`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(`ptr`: Long,
        `eventOrTransactionId`: RustBuffer.ByValue,
        `reason`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous and returning nothing. sessionIds is serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(`ptr`: Long,
        `sessionIds`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_retry_send(`ptr`: Long,
        `itemId`: RustBuffer.ByValue,
        `target`: RustBuffer.ByValue
    ): Long

    /**
     * msg is an object handle rather than a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send(`ptr`: Long,
        `msg`: Long
    ): Long

    /**
     * Unlike send, this media call is synchronous and returns an object handle at once. The audio,
     * file, gallery, image, video and voice variants below share this shape.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_attachment(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `attachment`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `audioInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `fileInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `itemInfos`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * thumbnailSource is serialized rather than a bare media source handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `thumbnailSource`: RustBuffer.ByValue,
        `imageInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Six serialized arguments, including an optional reply target.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(`ptr`: Long,
        `body`: RustBuffer.ByValue,
        `geoUri`: RustBuffer.ByValue,
        `description`: RustBuffer.ByValue,
        `zoomLevel`: RustBuffer.ByValue,
        `assetType`: RustBuffer.ByValue,
        `repliedToEventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(`ptr`: Long,
        `pollStartEventId`: RustBuffer.ByValue,
        `answers`: RustBuffer.ByValue
    ): Long

    /**
     * receiptType and eventId are both buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(`ptr`: Long,
        `receiptType`: RustBuffer.ByValue,
        `eventId`: RustBuffer.ByValue
    ): Long

    /**
     * msg is a handle and eventId is serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(`ptr`: Long,
        `msg`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `thumbnailSource`: RustBuffer.ByValue,
        `videoInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * waveform is serialized with the params and audio info.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(`ptr`: Long,
        `params`: RustBuffer.ByValue,
        `audioInfo`: RustBuffer.ByValue,
        `waveform`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * extraContentJson is a buffer passed next to the message handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_with_extra_content(`ptr`: Long,
        `msg`: Long,
        `extraContentJson`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * The variant below adds extraContentJson as a fourth argument.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(`ptr`: Long,
        `itemId`: RustBuffer.ByValue,
        `key`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction_with_extra_content(`ptr`: Long,
        `itemId`: RustBuffer.ByValue,
        `key`: RustBuffer.ByValue,
        `extraContentJson`: RustBuffer.ByValue
    ): Long

    /**
     * Takes the event id serialized. The outcome arrives through a future, like pin_event.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(`ptr`: Long,
        `eventId`: RustBuffer.ByValue
    ): Long

    // --- RoomPowerLevels ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roompowerlevels(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one power-levels handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_roompowerlevels(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Each own-user check in this group returns a Byte, which is read as a boolean only after the
     * status reports success.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_ban(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_invite(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_kick(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_pin_unpin(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_other(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_own(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * message uses the ruma_events package's RustBuffer. The send_state check below does the same
     * for its state event.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_message(`ptr`: Long,
        `message`: uniffi.ruma_events.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_state(`ptr`: Long,
        `stateEvent`: uniffi.ruma_events.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_trigger_room_notification(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * The per-user checks add a serialized user id before any event argument.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_ban(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_invite(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_kick(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_pin_unpin(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_other(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_own(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * userId uses this package's buffer, while message uses the ruma_events one.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_message(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `message`: uniffi.ruma_events.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_state(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `stateEvent`: uniffi.ruma_events.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_trigger_room_notification(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * Synchronous: the per-user power levels come back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_user_power_levels(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Synchronous: the values come back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_values(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- CheckCodeSender ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_checkcodesender(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one sender handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_checkcodesender(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The code crosses as a single Byte. An Int of 300 narrowed to Byte would arrive as 44, so the
     * value has to fit in 8 bits.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_checkcodesender_send(`ptr`: Long,
        `code`: Byte
    ): Long

    // --- ContentScanner ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_contentscanner(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * This type exposes only clone and free in this object.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_contentscanner(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- ContinuationMessageSender ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_continuationmessagesender(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_continuationmessagesender(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * cancel and confirm each take only the handle and return a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_cancel(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_confirm(`ptr`: Long
    ): Long

    // --- Encryption ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_encryption(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one encryption handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_encryption(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(`ptr`: Long
    ): Long

    /**
     * Synchronous: the backup state comes back in a buffer. backup_state_listener below subscribes
     * with a listener handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * displayName and pickleKey are separate buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_create_dehydrated_device(`ptr`: Long,
        `displayName`: RustBuffer.ByValue,
        `pickleKey`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_dehydrated_device_event_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_delete_dehydrated_device(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(`ptr`: Long
    ): Long

    /**
     * waitForBackupsToUpload is a Byte flag, passphrase is serialized, and progressListener is a
     * bare handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(`ptr`: Long,
        `waitForBackupsToUpload`: Byte,
        `passphrase`: RustBuffer.ByValue,
        `progressListener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(`ptr`: Long
    ): Long

    /**
     * secretsBundle is an object handle, of the kind the SecretsBundleWithUserId constructors
     * return.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(`ptr`: Long,
        `secretsBundle`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_is_dehydrated_device_supported(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(`ptr`: Long
    ): Long

    /**
     * The recovery key is serialized. The two recover variants below take a key buffer in the same
     * way.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recover(`ptr`: Long,
        `recoveryKey`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(`ptr`: Long,
        `recoveryKey`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_reset(`ptr`: Long,
        `oldRecoveryKey`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous read of the recovery state, with a listener variant below.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(`ptr`: Long,
        `pickleKey`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_start_dehydrated_devices(`ptr`: Long,
        `recoveryKey`: RustBuffer.ByValue,
        `settings`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous and returning nothing, unlike start_dehydrated_devices above.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_stop_dehydrated_devices(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * fallbackToServer is a Byte flag.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `fallbackToServer`: Byte
    ): Long

    /**
     * Synchronous: the verification state comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * progressListener is serialized here, whereas enable_recovery takes its progress listener as
     * a bare handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(`ptr`: Long,
        `progressListener`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(`ptr`: Long
    ): Long

    // --- GlobalSearchIterator ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_globalsearchiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one iterator handle. This type exposes only clone and free here.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_globalsearchiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- GrantLoginWithQrCodeHandler ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_grantloginwithqrcodehandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_grantloginwithqrcodehandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * generate takes only a progress listener handle, while scan below also takes a QR code data
     * handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_generate(`ptr`: Long,
        `progressListener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_scan(`ptr`: Long,
        `qrCodeData`: Long,
        `progressListener`: Long
    ): Long

    // --- HomeserverCapabilities ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_homeservercapabilities(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one capabilities handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_homeservercapabilities(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Each method of this type, refresh included, takes only the handle and returns a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_avatar(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_displayname(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_password(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_thirdparty_ids(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_get_login_token(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_extended_profile_fields(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_forgets_room_when_leaving(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_refresh(`ptr`: Long
    ): Long

    // --- HomeserverLoginDetails ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_homeserverlogindetails(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one login-details handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_homeserverlogindetails(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Every method of this type is synchronous. The URL comes back in a buffer, and the three
     * support checks below return a Byte.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_url(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_oauth_login(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_password_login(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_sso_login(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    // --- IdentityResetHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_identityresethandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Releases one reset handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_identityresethandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the auth type comes back in a buffer, while cancel and reset are async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_identityresethandle_auth_type(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_identityresethandle_cancel(`ptr`: Long
    ): Long

    /**
     * auth is serialized and the reset runs through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_identityresethandle_reset(`ptr`: Long,
        `auth`: RustBuffer.ByValue
    ): Long

    // --- InReplyToDetails ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_inreplytodetails(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_inreplytodetails(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous read of the event id into a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- KnockRequestActions ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_knockrequestactions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_knockrequestactions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * accept and mark_as_seen take only the handle. The decline variants add a serialized reason.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_accept(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline(`ptr`: Long,
        `reason`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline_and_ban(`ptr`: Long,
        `reason`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_mark_as_seen(`ptr`: Long
    ): Long

    // --- LazyTimelineItemProvider ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_lazytimelineitemprovider(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_lazytimelineitemprovider(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the send handle comes back serialized rather than as a bare Long.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_send_handle(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- LeaveSpaceHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_leavespacehandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_leavespacehandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * roomIds is serialized, and rooms below returns its list synchronously in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_leave(`ptr`: Long,
        `roomIds`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_rooms(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- LiveLocationsObserver ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_livelocationsobserver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_livelocationsobserver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * listener is a bare handle, and a handle comes back synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_livelocationsobserver_subscribe(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- LoginWithQrCodeHandler ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_loginwithqrcodehandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_loginwithqrcodehandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * qrCodeData and progressListener are both bare handles.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodehandler_scan(`ptr`: Long,
        `qrCodeData`: Long,
        `progressListener`: Long
    ): Long

    // --- MediaFileHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_mediafilehandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_mediafilehandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the path comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_path(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * The target path is serialized, and the Byte result is read as a boolean once the status
     * reports success.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_persist(`ptr`: Long,
        `path`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    // --- MediaSource ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_mediasource(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_mediasource(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * to_json is the counterpart of the from_json constructor below.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_mediasource_to_json(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_mediasource_url(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Both constructors build a handle synchronously, from serialized JSON or from a URL.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_json(`json`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_url(`url`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- NotificationClient ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_notificationclient(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_notificationclient(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * roomId and eventId are separate buffers. get_notifications below takes its requests as one
     * buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notification(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `eventId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(`ptr`: Long,
        `requests`: RustBuffer.ByValue
    ): Long

    // --- NotificationSettings ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_notificationsettings(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The room id is serialized, and set_room_notification_mode below adds the mode as a second
     * buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_user_defined_room_notification_mode(`ptr`: Long,
        `roomId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `mode`: RustBuffer.ByValue
    ): Long

    // --- PasswordStrengthEstimator ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_passwordstrengthestimator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_passwordstrengthestimator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the password goes in a buffer and the estimate comes back in one.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_passwordstrengthestimator_estimate(`ptr`: Long,
        `password`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * thresholds is serialized. The constructor below needs no arguments.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_new(`thresholds`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_with_zxcvbn_defaults(uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- QrCodeData ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_qrcodedata(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_qrcodedata_server_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * to_bytes and the from_bytes constructor below turn the data into a buffer and back.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_bytes(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * Builds a handle synchronously from serialized bytes, with a parse failure reported in the
     * status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_qrcodedata_from_bytes(`bytes`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RoomDirectorySearch ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roomdirectorysearch(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * next_page and results both finish through futures.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * batchSize is a 32-bit Int between the filter and the server name buffers.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(`ptr`: Long,
        `filter`: RustBuffer.ByValue,
        `batchSize`: Int,
        `viaServerName`: RustBuffer.ByValue
    ): Long

    // --- RoomList ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomlist(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roomlist(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * pageSize is an Int. The returned handle exposes controller and entries_stream accessors in
     * the result section below.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlist_entries_with_dynamic_adapters(`ptr`: Long,
        `pageSize`: Int,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RoomListDynamicEntriesController ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomlistdynamicentriescontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roomlistdynamicentriescontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The filter kind is serialized, and the Byte result is read as a boolean.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_set_filter(`ptr`: Long,
        `kind`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    // --- RoomListEntriesWithDynamicAdaptersResult ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomlistentrieswithdynamicadaptersresult(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roomlistentrieswithdynamicadaptersresult(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * controller and entries_stream each return an object handle synchronously from the same
     * result handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_controller(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_entries_stream(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RoomListService ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomlistservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roomlistservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * all_rooms takes only the handle and returns a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_all_rooms(`ptr`: Long
    ): Long

    /**
     * Synchronous removal, while set_ and reset_and_add_room_subscriptions nearby are async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_remove_room_subscriptions(`ptr`: Long,
        `roomIds`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_reset_and_add_room_subscriptions(`ptr`: Long,
        `roomIds`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous, returning a room handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_room(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_set_room_subscriptions(`ptr`: Long,
        `roomIds`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_state(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Both delays are 32-bit Int values in milliseconds, followed by a listener handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomlistservice_sync_indicator(`ptr`: Long,
        `delayBeforeShowingInMs`: Int,
        `delayBeforeHidingInMs`: Int,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RoomMembersIterator ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roommembersiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roommembersiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The length comes back as a 32-bit Int.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_len(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int

    /**
     * chunkSize is an Int, and the chunk comes back serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_next_chunk(`ptr`: Long,
        `chunkSize`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- RoomMessageEventContentWithoutRelation ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roommessageeventcontentwithoutrelation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roommessageeventcontentwithoutrelation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * mentions is serialized, and a new object handle comes back synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roommessageeventcontentwithoutrelation_with_mentions(`ptr`: Long,
        `mentions`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RoomPreview ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roompreview(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_roompreview(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous: the preview info comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roompreview_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- RoomSearchIterator ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_roomsearchiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * This iterator exposes only clone and free here.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_roomsearchiterator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- RoomStateEventsListener ---

    // --- SearchService ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_searchservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_searchservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * paginate finishes through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_searchservice_paginate(`ptr`: Long
    ): Long

    /**
     * The pagination state comes back typed with the matrix_sdk_ui package's RustBuffer and is
     * lifted by that package's converter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_searchservice_pagination_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): uniffi.matrix_sdk_ui.RustBuffer.ByValue

    /**
     * The query is serialized and applied through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_searchservice_set_query(`ptr`: Long,
        `query`: RustBuffer.ByValue
    ): Long

    /**
     * Pagination updates are subscribed synchronously, while subscribe_to_results below is async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_pagination_state_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_results(`ptr`: Long,
        `listener`: Long
    ): Long

    // --- SecretStorageKey ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_secretstoragekey(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * This key type exposes only clone and free here.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_secretstoragekey(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- SecretsBundleWithUserId ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_secretsbundlewithuserid(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_secretsbundlewithuserid(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The database path and passphrase are separate buffers, and the handle comes back
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_database(`databasePath`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Builds the bundle handle from a serialized string, with a parse failure reported in the
     * status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_str(`bundle`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- SendAttachmentJoinHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sendattachmentjoinhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sendattachmentjoinhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * join takes only the handle and finishes through a future. The gallery join below has the
     * same shape.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_join(`ptr`: Long
    ): Long

    // --- SendGalleryJoinHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sendgalleryjoinhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sendgalleryjoinhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_sendgalleryjoinhandle_join(`ptr`: Long
    ): Long

    // --- SendHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sendhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sendhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * abort and try_resend each take only the handle and return a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sendhandle_abort(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sendhandle_try_resend(`ptr`: Long
    ): Long

    // --- SessionVerificationController ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * approve, decline, request and start SAS verification each take only the handle and return a
     * future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(`ptr`: Long
    ): Long

    /**
     * The delegate is serialized rather than passed as a bare handle, and the call is synchronous.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(`ptr`: Long,
        `delegate`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(`ptr`: Long
    ): Long

    // --- SessionVerificationEmoji ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sessionverificationemoji(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sessionverificationemoji(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * description and symbol each return a buffer synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_description(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_symbol(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- SpaceRoomList ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_spaceroomlist(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * paginate, reset and rooms each take only the handle and return a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_paginate(`ptr`: Long
    ): Long

    /**
     * The pagination state uses the matrix_sdk_ui package's RustBuffer, as in the search service.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): uniffi.matrix_sdk_ui.RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_reset(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(`ptr`: Long
    ): Long

    /**
     * Synchronous: the space comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_space(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_pagination_state_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Room updates are subscribed through a future. The pagination and space subscriptions around
     * it return handles at once.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_space_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- SpaceService ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_spaceservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_spaceservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * childId and spaceId are separate buffers. remove_child_from_space below uses the same pair.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(`ptr`: Long,
        `childId`: RustBuffer.ByValue,
        `spaceId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_editable_spaces(`ptr`: Long
    ): Long

    /**
     * The room id is serialized, and the space room arrives through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_get_space_room(`ptr`: Long,
        `roomId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parents_of_child(`ptr`: Long,
        `childId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_leave_space(`ptr`: Long,
        `spaceId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(`ptr`: Long,
        `childId`: RustBuffer.ByValue,
        `spaceId`: RustBuffer.ByValue
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_filters(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(`ptr`: Long,
        `spaceId`: RustBuffer.ByValue
    ): Long

    /**
     * Both subscriptions here take a listener handle and have no status struct, so they are async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_space_filters(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_top_level_joined_spaces(`ptr`: Long,
        `listener`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(`ptr`: Long
    ): Long

    // --- Span ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_span(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_span(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * enter and exit are synchronous and return nothing.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_span_enter(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    external fun uniffi_matrix_sdk_ffi_fn_method_span_exit(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The Byte result is read as a boolean once the status reports success.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_span_is_none(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * Like log_event, every field, line included, crosses as a buffer. The span handle comes back
     * synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_span_new(`file`: RustBuffer.ByValue,
        `line`: RustBuffer.ByValue,
        `level`: RustBuffer.ByValue,
        `target`: RustBuffer.ByValue,
        `name`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Takes only the status struct and returns a span handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_span_current(uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- SqliteStoreBuilder ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * dataPath and cachePath are separate buffers. The constructor sits between clone and free in
     * this section.
     */
    external fun uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(`dataPath`: RustBuffer.ByValue,
        `cachePath`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_sqlitestorebuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Each setter in this section returns a builder handle with a status struct, as the client
     * builder setters do.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_cache_size(`ptr`: Long,
        `cacheSize`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_journal_size_limit(`ptr`: Long,
        `limit`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * key is serialized, as is the passphrase in the next setter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_key(`ptr`: Long,
        `key`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_passphrase(`ptr`: Long,
        `passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_pool_max_size(`ptr`: Long,
        `poolMaxSize`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_system_is_memory_constrained(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- SsoHandler ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_ssohandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_ssohandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The callback URL is serialized and the finish runs through a future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_ssohandler_finish(`ptr`: Long,
        `callbackUrl`: RustBuffer.ByValue
    ): Long

    /**
     * Synchronous: the URL comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_ssohandler_url(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- SyncService ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_syncservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_syncservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * start and stop take only the handle and return futures.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservice_start(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_syncservice_stop(`ptr`: Long
    ): Long

    /**
     * listener is a bare handle, and a handle comes back synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservice_state(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * Synchronous, returning a room list service handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservice_room_list_service(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- SyncServiceBuilder ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_syncservicebuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_syncservicebuilder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * finish is the one async call of this builder.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_finish(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_offline_mode(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * span is an object handle, such as one from the span constructors above.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_parent_span(`ptr`: Long,
        `span`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_profiles_extension(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_connection_id(`ptr`: Long,
        `connectionId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * The limit crosses as a 32-bit Int.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_timeline_limit(`ptr`: Long,
        `limit`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * enable is a Byte flag.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_share_pos(`ptr`: Long,
        `enable`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- TaskHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_taskhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_taskhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * Synchronous cancel with no result beyond the status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The Byte is read as a boolean once the status reports success.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_taskhandle_is_finished(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    // --- ThreadListService ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_threadlistservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_threadlistservice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * paginate and subscribe_to_items_updates take no status struct and are async.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_threadlistservice_paginate(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_items_updates(`ptr`: Long,
        `listener`: Long
    ): Long

    /**
     * Pagination updates, by contrast, return a handle synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_pagination_state_updates(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- ThreadSummary ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_threadsummary(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_threadsummary(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The reply count comes back as a 32-bit Int.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_threadsummary_num_replies(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int

    // --- TimelineEvent ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_timelineevent(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_timelineevent(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The three accessors of this type each return a buffer synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_event_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- TimelineItem ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_timelineitem(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_timelineitem(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * as_event and unique_id both return buffers synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    external fun uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    // --- UnreadNotificationsCount ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_unreadnotificationscount(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    /**
     * This type exposes only clone and free here.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_unreadnotificationscount(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    // --- UserIdentity ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_useridentity(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_useridentity(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * The three checks here return a Byte, read as a boolean after a successful status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    /**
     * Synchronous: the master key comes back in a buffer.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_master_key(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue

    /**
     * pin and withdraw_verification take only the handle and return futures.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_pin(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_was_previously_verified(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(`ptr`: Long
    ): Long

    // --- WidgetDriver ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_widgetdriver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * room and capabilitiesProvider are both bare handles, the latter of the kind registered in
     * init.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_widgetdriver_run(`ptr`: Long,
        `room`: Long,
        `capabilitiesProvider`: Long
    ): Long

    // --- WidgetDriverHandle ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * recv takes only the handle, and send below takes the message serialized. Both finish through
     * futures.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(`ptr`: Long
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(`ptr`: Long,
        `msg`: RustBuffer.ByValue
    ): Long

    // --- RawX509Signer ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_rawx509signer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_rawx509signer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * message uses this package's buffer, while the signature comes back typed by the
     * matrix_sdk_crypto package.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_rawx509signer_sign(`ptr`: Long,
        `message`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): uniffi.matrix_sdk_crypto.RustBuffer.ByValue

    /**
     * Returns a 64-bit Long synchronously.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_rawx509signer_validity_not_after(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    // --- RawX509Verifier ---

    external fun uniffi_matrix_sdk_ffi_fn_clone_rawx509verifier(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long

    external fun uniffi_matrix_sdk_ffi_fn_free_rawx509verifier(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit

    /**
     * sig uses the matrix_sdk_crypto package's RustBuffer, and the Byte result is read as a
     * boolean after a successful status.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_rawx509verifier_verify(`ptr`: Long,
        `message`: RustBuffer.ByValue,
        `sig`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte

}
