package org.gallarel.rustcomponents.sdk.crypto

import android.os.Build

/**
 * These codes must match what the native library writes into UniffiRustCallStatus.code.
 */
internal const val UNIFFI_CALL_SUCCESS: Byte = 0
internal const val UNIFFI_CALL_ERROR: Byte = 1
internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

internal const val UNIFFI_HANDLEMAP_INITIAL = 1.toLong()
internal const val UNIFFI_HANDLEMAP_DELTA = 2.toLong()

// Call a native function with a blank status, then check the status with errorHandler
internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

// Check UniffiRustCallStatus and throw an error if the call wasn't successful
internal fun <E : kotlin.Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may carry its message in error_buf; an empty buffer falls back to a plain text.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// Call a native function for which no CALL_ERROR is expected
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

// Run a Kotlin callback called from native code, reporting any exception as an unexpected error
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

// The library name can be overridden with the property uniffi.component.<name>.libraryOverride
@Synchronized
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "matrix_sdk_crypto_ffi"
}

internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    if (Build.VERSION.SDK_INT >= 34) {
        AndroidSystemCleaner()
    } else {
        UniffiJnaCleaner()
    }

// Public interface members begin here.

/**
 * Moves a legacy store into a new one at path; the listener hears how far it has got.
 */
@Throws(MigrationException::class)
fun `migrate`(`data`: MigrationData, `path`: String, `passphrase`: String?, `progressListener`: ProgressListener) {
    uniffiRustCallWithError(MigrationException) { _status ->
        UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_migrate(
            FfiConverterTypeMigrationData.lower(`data`),
            FfiConverterString.lower(`path`),
            FfiConverterOptionalString.lower(`passphrase`),
            FfiConverterTypeProgressListener.lower(`progressListener`),
            _status)
    }
}

/**
 * Moves a batch of legacy sessions into the store at path.
 */
@Throws(MigrationException::class)
fun `migrateSessions`(`data`: SessionMigrationData, `path`: String, `passphrase`: String?, `progressListener`: ProgressListener) {
    uniffiRustCallWithError(MigrationException) { _status ->
        UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_sessions(
            FfiConverterTypeSessionMigrationData.lower(`data`),
            FfiConverterString.lower(`path`),
            FfiConverterOptionalString.lower(`passphrase`),
            FfiConverterTypeProgressListener.lower(`progressListener`),
            _status)
    }
}

/**
 * Moves the legacy settings of rooms, by room id, into the store at path.
 */
@Throws(MigrationException::class)
fun `migrateRoomSettings`(`roomSettings`: Map<String, RoomSettings>, `path`: String, `passphrase`: String?) {
    uniffiRustCallWithError(MigrationException) { _status ->
        UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_room_settings(
            FfiConverterMapStringTypeRoomSettings.lower(`roomSettings`),
            FfiConverterString.lower(`path`),
            FfiConverterOptionalString.lower(`passphrase`),
            _status)
    }
}

/**
 * Sends the native library's log lines to logger.
 */
fun `setLogger`(`logger`: Logger) {
    uniffiRustCall() { _status ->
        UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_set_logger(FfiConverterTypeLogger.lower(`logger`), _status)
    }
}

fun `version`(): String {
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_version(_status)
        }
    )
}

fun `versionInfo`(): VersionInfo {
    return FfiConverterTypeVersionInfo.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_version_info(_status)
        }
    )
}

fun `vodozemacVersion`(): String {
    return FfiConverterString.lift(
        uniffiRustCall() { _status ->
            UniffiLib.uniffi_matrix_sdk_crypto_ffi_fn_func_vodozemac_version(_status)
        }
    )
}
