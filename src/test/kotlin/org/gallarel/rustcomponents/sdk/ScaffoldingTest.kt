/*
 * Tests the generated binding layer itself: initialising each package, writing a record to a
 * buffer and reading it back, turning an unexpected-error call status into InternalException, and
 * destroying a client handle.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk.EncryptionSystem
import uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetOptions
import uniffi.matrix_sdk.HeaderStyle
import uniffi.matrix_sdk.Intent
import uniffi.matrix_sdk.VirtualElementCallWidgetOptions

@RunWith(RobolectricTestRunner::class)
class ScaffoldingTest {
    @Test
    fun everyPackageInitialisesThroughTheStandIn() {
        // Each package's initialisation check must complete without throwing. The final
        // unqualified call is this package's own.
        uniffi.matrix_sdk_common.uniffiEnsureInitialized()
        uniffi.matrix_sdk_base.uniffiEnsureInitialized()
        uniffi.matrix_sdk_crypto.uniffiEnsureInitialized()
        uniffi.matrix_sdk_contentscanner.uniffiEnsureInitialized()
        uniffi.ruma_events.uniffiEnsureInitialized()
        uniffi.matrix_sdk.uniffiEnsureInitialized()
        uniffi.matrix_sdk_ui.uniffiEnsureInitialized()
        uniffiEnsureInitialized()
    }

    @Test
    fun aRecordOfAnotherPackageRoundTripsThroughAStandInBuffer() {
        // assertEquals below compares field by field, so every field, including the nulls, must
        // survive the round trip.
        val options = VirtualElementCallWidgetOptions(
            "https://call.example.org", "widget", null, HeaderStyle.APP_BAR, true, null, 1.5, null, null, "Inter",
            EncryptionSystem.SharedSecret("s3cret"), Intent.JOIN_EXISTING, false, null, null, null, null, null, null, true,
        )
        // lower writes the record into a buffer and lift reads it back, so both must agree on
        // field order.
        val buffer = FfiConverterTypeVirtualElementCallWidgetOptions.lower(options)
        assertEquals(options, FfiConverterTypeVirtualElementCallWidgetOptions.lift(buffer))
    }

    @Test
    fun panicsReachTheCallerAsInternalException() {
        val withMessage = UniffiRustCallStatus()
        // UNIFFI_CALL_UNEXPECTED_ERROR marks a panic, and the error buffer, when set, supplies the
        // message.
        withMessage.code = UNIFFI_CALL_UNEXPECTED_ERROR
        withMessage.error_buf = FfiConverterString.lower("index out of bounds")
        assertEquals("index out of bounds", assertThrows(InternalException::class.java) {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, withMessage)
        }.message)
        // With no error buffer set, the message defaults to Rust panic.
        val withoutMessage = UniffiRustCallStatus()
        withoutMessage.code = UNIFFI_CALL_UNEXPECTED_ERROR
        assertEquals("Rust panic", assertThrows(InternalException::class.java) {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, withoutMessage)
        }.message)
    }

    @Test
    fun aDestroyedClientFreesItsHandleOnceAndRefusesCalls() {
        val client = loggedInClient("@dora:scaffolding.example")
        client.destroy()
        // A second destroy does not throw, and any later call throws IllegalStateException.
        client.destroy()
        assertThrows(IllegalStateException::class.java) { client.userId() }
    }
}
