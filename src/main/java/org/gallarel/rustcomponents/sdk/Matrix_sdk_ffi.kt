/*
 * Bridges Kotlin and a native Rust library through UniFFI. Every synchronous call hands the native
 * function a fresh status record and checks it afterwards, so a failure becomes a Kotlin
 * exception. Asynchronous calls get a Rust future handle and poll it from a suspended coroutine
 * until it reports ready, then complete and free it. Calls in the other direction, from native
 * code into Kotlin, go through uniffiTraitInterfaceCall, which writes the outcome into a status
 * for the native side to read. The exported functions lower their arguments through FfiConverter
 * objects, call UniffiLib, and lift the returned value.
 */
package org.gallarel.rustcomponents.sdk

import android.os.Build

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

import uniffi.matrix_sdk.FfiConverterTypeRoomMemberRole
import uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetConfig
import uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetProperties
import uniffi.matrix_sdk.RoomMemberRole
import uniffi.matrix_sdk.VirtualElementCallWidgetConfig
import uniffi.matrix_sdk.VirtualElementCallWidgetProperties

/**
 * The foreign-call helpers below write these codes into the status: 1 for an exception of the
 * declared error type and 2 for any other exception.
 */
const val UNIFFI_CALL_SUCCESS: Byte = 0
const val UNIFFI_CALL_ERROR: Byte = 1
const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

/**
 * The status is created before the call and checked only after it, because the native side fills
 * it in during the call. If the check throws, the value already computed is dropped and the caller
 * never sees it.
 */
internal inline fun<U, E: kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
  var status = UniffiRustCallStatus()
  var return_value = callback(status)
  uniffiCheckCallStatus(errorHandler, status)
  return return_value
}

// Check UniffiRustCallStatus and throw an error if the call wasn't successful
@Suppress("NAME_SHADOWING")
internal fun<E: kotlin.Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    // The checks run in order, so a status that reports success returns at once without reading
    // error_buf.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // For an expected error, the handler turns the serialized error buffer into an exception
        // of type E, which is thrown to the caller.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // when the rust code sees a panic, it tries to construct a RustBuffer
        // with the message.  but if that code panics, then it just sends back
        // an empty buffer.
        if (status.error_buf.len > 0) {
            // A non-empty buffer holds the panic text, which is lifted as a string so the
            // exception carries the native message.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Any code outside the known cases ends up here, so a code of 7 yields the message
        // "Unknown rust call status: 7".
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // Used by functions declared without an error type. Their error statuses are handed to
    // UniffiNullRustCallStatusErrorHandler instead of a typed handler.
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback);
}

// Runs a foreign call; any exception is reported to Rust as an unexpected error with its stack trace
internal inline fun<T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // Only kotlin.Exception is caught, so a Throwable that is not an Exception, such as an Error,
    // propagates out of this helper and leaves the status untouched.
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // Formatting the stack trace is itself guarded, so a failure while building it still
        // reports the error, with an empty message.
        val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

// Like uniffiTraitInterfaceCall, but exceptions of type E are lowered as expected errors
internal inline fun<T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue
) {
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // E is reified, which makes this runtime type test possible. An exception of another type
        // takes the same unexpected-error path as uniffiTraitInterfaceCall.
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

internal const val UNIFFI_HANDLEMAP_INITIAL = 1.toLong()
internal const val UNIFFI_HANDLEMAP_DELTA = 2.toLong()

/**
 * uniffiRustCallAsync keeps polling until it receives the ready byte. Any other byte, such as the
 * wake value, causes another poll.
 */
internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()
internal const val UNIFFI_RUST_FUTURE_POLL_WAKE = 1.toByte()

// The library name can be overridden with a system property
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For a componentName of "foo", the key read is "uniffi.component.foo.libraryOverride". When
    // the property is unset, the fixed name on the return line is used whatever the component is.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "matrix_sdk_ffi"
}

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 30
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_matrix_sdk_ffi_uniffi_contract_version()
    // The bindings expect contract 30. Any other value reported by the loaded library stops use of
    // the bindings with a RuntimeException.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// No API checksums are verified for this component
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
}

// Touching both library objects forces them to load and initialize
fun uniffiEnsureInitialized() {
    // Naming a Kotlin object is enough to run its initializer on first access. A second call does
    // nothing further.
    IntegrityCheckingUniffiLib
    UniffiLib
}

// Public interface members begin here.


// Async support

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

// The jobs of foreign futures that the native library may still drop
internal val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

// Poll the Rust future until it's ready, then complete it and lift the result; the future is always freed
internal suspend fun<T, F, E: kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>
): T {
    try {
        do {
            // Each iteration suspends until the continuation stored for it is resumed with a poll
            // byte. If the coroutine is cancelled while it waits, the cancellation exception
            // leaves the loop and the finally block still frees the future.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation)
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY);

        // Completion runs inside uniffiRustCallWithError, so an error result from the future is
        // thrown as E by errorHandler before liftFunc runs.
        return liftFunc(
            uniffiRustCallWithError(errorHandler, { status -> completeFunc(rustFuture, status) })
        )
    } finally {
        // The free call runs on success, on an error from completion or lifting, and on
        // cancellation. The handle must not be polled again after this.
        freeFunc(rustFuture)
    }
}

internal const val IDX_CALLBACK_FREE = 0
/**
 * These callback codes use the same numbers as the call status codes above.
 */
internal const val UNIFFI_CALLBACK_SUCCESS: Byte = 0
internal const val UNIFFI_CALLBACK_ERROR: Byte = 1
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR: Byte = 2

// Runs the block and then destroys the receiver, ignoring any error from destroy()
inline fun <T : Disposable?, R> T.use(block: (T) -> R) =
    try {
        // A null receiver is allowed. In that case the block still runs and the safe call skips
        // destroy.
        block(this)
    } finally {
        // Any error from destroy is dropped, so the caller sees either the block's result or the
        // block's own exception.
        try {
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }

/**
 * The API level is checked on every create() call. Nothing in this function caches the chosen
 * cleaner.
 */
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    if (Build.VERSION.SDK_INT >= 34) {
        AndroidSystemCleaner()
    } else {
        UniffiJnaCleaner()
    }

fun sdkGitSha(): String {
    // The native function returns a string buffer, which is lifted into a Kotlin String. No
    // arguments are lowered.
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_sdk_git_sha(_status)
        }
    )
}

fun genTransactionId(): String {
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_gen_transaction_id(_status)
        }
    )
}

@Throws(BundleExportException::class)
suspend fun databaseContainsSecretsBundle(databasePath: String, passphrase: String?, backupInfo: String?): DetectedSecretsBundle {
    // The native function returns a future handle right away. The rust_buffer poll, complete and
    // free variants match a buffer result, which is lifted into DetectedSecretsBundle. Errors are
    // lifted through BundleExportException.ErrorHandler.
    return uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_database_contains_secrets_bundle(FfiConverterString.lower(databasePath), FfiConverterOptionalString.lower(passphrase), FfiConverterOptionalString.lower(backupInfo)),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeDetectedSecretsBundle.lift(it) },
        BundleExportException.ErrorHandler,
    )
}

@Throws(ClientException::class)
fun jsonStringContainsSecretsBundle(bundle: String, backupInfo: String?): DetectedSecretsBundle {
    // This is synchronous, unlike databaseContainsSecretsBundle, and reports failures through
    // ClientException.ErrorHandler rather than BundleExportException.
    return FfiConverterTypeDetectedSecretsBundle.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_json_string_contains_secrets_bundle(FfiConverterString.lower(bundle), FfiConverterOptionalString.lower(backupInfo), _status)
        }
    )
}

fun enableSentryLogging(enabled: Boolean) {
    // Nothing is returned. An error status reaching the null error handler or a panic status is
    // still checked after the call.
    uniffiRustCall() { _status ->
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_enable_sentry_logging(FfiConverterBoolean.lower(enabled), _status)
    }
}

@Throws(ClientException::class)
fun initPlatform(config: TracingConfiguration, useLightweightTokioRuntime: Boolean) {
    // Both arguments are lowered before the native call, and a failure surfaces as a
    // ClientException thrown from uniffiCheckCallStatus.
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_init_platform(FfiConverterTypeTracingConfiguration.lower(config), FfiConverterBoolean.lower(useLightweightTokioRuntime), _status)
    }
}

@Throws(ClientException::class)
fun reloadTracingFileWriter(configuration: TracingFileConfiguration) {
    uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_reload_tracing_file_writer(FfiConverterTypeTracingFileConfiguration.lower(configuration), _status)
    }
}

fun logEvent(file: String, line: UInt?, level: LogLevel, target: String, message: String) {
    // The nullable line number is lowered through the optional converter, so null crosses as an
    // absent value rather than as zero.
    uniffiRustCall() { _status ->
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_log_event(FfiConverterString.lower(file), FfiConverterOptionalUInt.lower(line), FfiConverterTypeLogLevel.lower(level), FfiConverterString.lower(target), FfiConverterString.lower(message), _status)
    }
}

@Throws(ClientException::class)
fun matrixToRoomAliasPermalink(roomAlias: String): String {
    return FfiConverterString.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_matrix_to_room_alias_permalink(FfiConverterString.lower(roomAlias), _status)
        }
    )
}

fun isRoomAliasFormatValid(alias: String): Boolean {
    // The native result is lifted as a Boolean. An error status goes to
    // UniffiNullRustCallStatusErrorHandler, since no error type is declared.
    return FfiConverterBoolean.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_is_room_alias_format_valid(FfiConverterString.lower(alias), _status)
        }
    )
}

fun roomAliasNameFromRoomDisplayName(roomName: String): String {
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_room_alias_name_from_room_display_name(FfiConverterString.lower(roomName), _status)
        }
    )
}

@Throws(ClientException::class)
fun matrixToUserPermalink(userId: String): String {
    return FfiConverterString.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_matrix_to_user_permalink(FfiConverterString.lower(userId), _status)
        }
    )
}

@Throws(ClientException::class)
fun suggestedPowerLevelForRole(role: RoomMemberRole): PowerLevel {
    // The role is lowered with a converter imported from the uniffi.matrix_sdk package, while the
    // result uses this package's PowerLevel converter.
    return FfiConverterTypePowerLevel.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_suggested_power_level_for_role(FfiConverterTypeRoomMemberRole.lower(role), _status)
        }
    )
}

@Throws(ClientException::class)
fun suggestedRoleForPowerLevel(powerLevel: PowerLevel): RoomMemberRole {
    // This runs the opposite conversion through the same two converters, lowering the power level
    // and lifting the role.
    return FfiConverterTypeRoomMemberRole.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_suggested_role_for_power_level(FfiConverterTypePowerLevel.lower(powerLevel), _status)
        }
    )
}

@Throws(ClientException::class)
fun contentWithoutRelationFromMessage(message: MessageContent): RoomMessageEventContentWithoutRelation {
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_content_without_relation_from_message(FfiConverterTypeMessageContent.lower(message), _status)
        }
    )
}

fun messageEventContentFromHtml(body: String, htmlBody: String): RoomMessageEventContentWithoutRelation {
    // Both the plain and HTML bodies are passed, and the native side builds the content from them.
    // No error type is declared for this call.
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html(FfiConverterString.lower(body), FfiConverterString.lower(htmlBody), _status)
        }
    )
}

fun messageEventContentFromHtmlAsEmote(body: String, htmlBody: String): RoomMessageEventContentWithoutRelation {
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html_as_emote(FfiConverterString.lower(body), FfiConverterString.lower(htmlBody), _status)
        }
    )
}

fun messageEventContentFromMarkdown(md: String): RoomMessageEventContentWithoutRelation {
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown(FfiConverterString.lower(md), _status)
        }
    )
}

fun messageEventContentFromMarkdownAsEmote(md: String): RoomMessageEventContentWithoutRelation {
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown_as_emote(FfiConverterString.lower(md), _status)
        }
    )
}

@Throws(ClientException::class)
fun messageEventContentNew(msgtype: MessageType): RoomMessageEventContentWithoutRelation {
    return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(FfiConverterTypeMessageType.lower(msgtype), _status)
        }
    )
}

fun parseMatrixEntityFrom(uri: String): MatrixEntity? {
    // The result goes through an optional converter, so a null MatrixEntity can come back.
    return FfiConverterOptionalTypeMatrixEntity.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_parse_matrix_entity_from(FfiConverterString.lower(uri), _status)
        }
    )
}

fun createCaptionEdit(caption: String?, formattedCaption: FormattedBody?, mentions: Mentions?): EditedContent {
    // All three inputs are optional, and each is lowered through its own optional converter.
    return FfiConverterTypeEditedContent.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_create_caption_edit(FfiConverterOptionalString.lower(caption), FfiConverterOptionalTypeFormattedBody.lower(formattedCaption), FfiConverterOptionalTypeMentions.lower(mentions), _status)
        }
    )
}

@Throws(ClientException::class)
fun serverNameFromUserId(userId: String): String {
    return FfiConverterString.lift(
        uniffiRustCallWithError(ClientException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_server_name_from_user_id(FfiConverterString.lower(userId), _status)
        }
    )
}

@Throws(ParseException::class)
suspend fun generateWebviewUrl(widgetSettings: WidgetSettings, room: Room, props: ClientProperties): String {
    // This follows the same future pattern as databaseContainsSecretsBundle. The buffer result is
    // lifted as a String, and errors are raised as ParseException.
    return uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_generate_webview_url(FfiConverterTypeWidgetSettings.lower(widgetSettings), FfiConverterTypeRoom.lower(room), FfiConverterTypeClientProperties.lower(props)),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, status -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterString.lift(it) },
        ParseException.ErrorHandler,
    )
}

fun getElementCallRequiredPermissions(ownUserId: String, ownDeviceId: String): WidgetCapabilities {
    // No error type is declared, so only statuses seen by the null error handler or panics raise
    // here.
    return FfiConverterTypeWidgetCapabilities.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_get_element_call_required_permissions(FfiConverterString.lower(ownUserId), FfiConverterString.lower(ownDeviceId), _status)
        }
    )
}

@Throws(ParseException::class)
fun makeWidgetDriver(settings: WidgetSettings): WidgetDriverAndHandle {
    // The settings are lowered once, and a parse failure is thrown as ParseException.
    return FfiConverterTypeWidgetDriverAndHandle.lift(
        uniffiRustCallWithError(ParseException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_make_widget_driver(FfiConverterTypeWidgetSettings.lower(settings), _status)
        }
    )
}

@Throws(ParseException::class)
fun newVirtualElementCallWidget(props: VirtualElementCallWidgetProperties, config: VirtualElementCallWidgetConfig): WidgetSettings {
    // The props and config are lowered with converters from the uniffi.matrix_sdk package. The
    // resulting WidgetSettings can then be passed on to makeWidgetDriver or generateWebviewUrl.
    return FfiConverterTypeWidgetSettings.lift(
        uniffiRustCallWithError(ParseException.ErrorHandler) { _status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(FfiConverterTypeVirtualElementCallWidgetProperties.lower(props), FfiConverterTypeVirtualElementCallWidgetConfig.lower(config), _status)
        }
    )
}
