package uniffi.matrix_sdk_ui

/**
 * These codes must match the values Rust writes into the call status.
 */
internal const val UNIFFI_CALL_SUCCESS: Byte = 0
internal const val UNIFFI_CALL_ERROR: Byte = 1
internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

private const val UNIFFI_HANDLEMAP_INITIAL = 1L
private const val UNIFFI_HANDLEMAP_DELTA = 2L

// Call a Rust function, passing a blank callStatus, and check the status with errorHandler
@Suppress("NOTHING_TO_INLINE")
internal inline fun<U, reified E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    // The status is checked only after the callback returns. On any failure it throws, so
    // returnValue is discarded.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

// Check UniffiRustCallStatus and throw an error if the call wasn't successful
internal fun<E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may carry its message in error_buf. An empty buffer falls back to generic text.
        if (status.error_buf.len > 0L) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// Call a Rust function for which no CALL_ERROR is expected
@Suppress("NOTHING_TO_INLINE")
internal inline fun<U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

// Run a foreign trait method called from Rust, reporting any exception as an unexpected error
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        // A failure while building the trace must not escape into Rust, so an empty message is
        // sent instead.
        val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

// Like uniffiTraitInterfaceCall, but exceptions of type E are lowered as a CALL_ERROR
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

@Synchronized
internal fun findLibraryName(componentName: String): String {
    // A system property can replace the library name for one component, e.g.
    // uniffi.component.matrix_sdk_ui.libraryOverride.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "matrix_sdk_ffi"
}

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The contract version these bindings were generated for
    val bindingsContractVersion = 30
    // Get the scaffolding contract version by calling into the dylib
    val scaffoldingContractVersion = lib.ffi_matrix_sdk_ui_uniffi_contract_version()
    // A mismatch means the bindings and the native library disagree on the call contract, so
    // loading stops before any call is made.
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// No API checksums are verified for this component
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
}

fun uniffiEnsureInitialized() {
    // Referencing the objects forces their initialization
    IntegrityCheckingUniffiLib
    UniffiLib
}

// Run block, then destroy the receiver, ignoring any error from destroy()
public inline fun <T : Disposable?, R> T.use(block: (T) -> R): R {
  try {
      return block(this)
  } finally {
      // Errors from destroy() are swallowed, so they never replace the result of block or an
      // exception it threw.
      try {
          // A null receiver is skipped and block still runs.
          this?.destroy()
      } catch (e: Throwable) {
      }
  }
}
