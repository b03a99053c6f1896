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

        val other = Files.createTempDirectory("logs").toFile()
        reloadTracingFileWriter(fileConfig(other, "next", null))
        logEvent("Main.kt", null, LogLevel.ERROR, "app", "moved")
        assertEquals(listOf("ERROR app: moved (Main.kt)"), File(other, "next").readLines())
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
    // unexpected error naming it, and an expected error is lifted into the function's exception type.
    @Test
    fun unexpectedErrorsNameTheSymbolAndExpectedErrorsAreTyped() {
        val unexpected = assertThrows(InternalException::class.java) { enableSentryLogging(false) }
        assertTrue(unexpected.message!!.contains("uniffi_matrix_sdk_ffi_fn_func_enable_sentry_logging"))
        val expected = assertThrows(ClientException.Generic::class.java) { serverNameFromUserId("alice") }
        assertFalse(expected.msg.isEmpty())
        assertEquals(null, expected.details)
    }
}
