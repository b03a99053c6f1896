package org.gallarel.rustcomponents.sdk

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    private fun fileConfig(dir: File, prefix: String, suffix: String?) =
        TracingFileConfiguration(dir.path, prefix, suffix, null, null)

    @Test
    fun initialisedPlatformWritesLoggedLinesToTheConfiguredFile() {
        uniffiEnsureInitialized()
        val dir = Files.createTempDirectory("logs").toFile()
        initPlatform(
            TracingConfiguration(LogLevel.INFO, emptyList(), listOf("app"), false, fileConfig(dir, "app", "log"), null),
            false,
        )
        logEvent("Main.kt", 12u, LogLevel.INFO, "app", "started")
        logEvent("Main.kt", null, LogLevel.DEBUG, "app", "too verbose for INFO")
        val lines = File(dir, "app.log").readLines()
        assertEquals(listOf("INFO app: started (Main.kt:12)"), lines)

        // a directory two levels below an existing one is made; a line logged inside an entered span names it
        val other = File(Files.createTempDirectory("logs").toFile(), "nested/deeper")
        reloadTracingFileWriter(fileConfig(other, "next", null))
        assertTrue(Span.current().isNone())
        val span = Span("Main.kt", 20u, LogLevel.INFO, "app", "sync")
        span.enter()
        assertFalse(Span.current().isNone())
        logEvent("Main.kt", null, LogLevel.ERROR, "app", "moved")
        span.exit()
        assertTrue(Span.current().isNone())
        logEvent("Main.kt", null, LogLevel.WARN, "app", "done")
        assertEquals(listOf("ERROR sync: app: moved (Main.kt)", "WARN app: done (Main.kt)"), File(other, "next").readLines())
        assertEquals(1, File(dir, "app.log").readLines().size)
        assertTrue(sdkGitSha().isNotEmpty())
    }

    @Test
    fun aLogFileThatCannotBeWrittenIsRefusedAsClientException() {
        val file = Files.createTempFile("not-a-directory", "").toFile()
        assertThrows(ClientException.Generic::class.java) {
            reloadTracingFileWriter(fileConfig(file, "app", null))
        }
    }

    // The load rules: a symbol that the stand-in leaves to its generated weak default comes back as an
    // unexpected error naming it (here one that no class of the bindings calls), and an expected error is
    // lifted into the function's exception type.
    @Test
    fun unexpectedErrorsNameTheSymbolAndExpectedErrorsAreTyped() {
        val unexpected = assertThrows(uniffi.matrix_sdk_crypto.InternalException::class.java) {
            uniffi.matrix_sdk_crypto.uniffiRustCall { status ->
                uniffi.matrix_sdk_crypto.UniffiLib.uniffi_matrix_sdk_crypto_fn_clone_backupsecrets(0L, status)
            }
        }
        assertTrue(unexpected.message!!.contains("uniffi_matrix_sdk_crypto_fn_clone_backupsecrets"))
        val expected = assertThrows(ClientException.Generic::class.java) { serverNameFromUserId("alice") }
        assertFalse(expected.msg.isEmpty())
        assertEquals(null, expected.details)
    }
}
