/*
 * Exercises ClientBuilder with a homeserver URL or server name, on-disk stores in fresh temporary
 * directories, a session passphrase and a sliding sync version, and checks which bad setups fail
 * with which ClientBuildException subclass.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientBuilderTest {
    @Test
    fun buildsAClientOnTheGivenHomeserverWithASqliteStore() = runBlocking<Unit> {
        val dir = Files.createTempDirectory("store").toFile()
        val store = SqliteStoreBuilder(dir.resolve("data").path, dir.resolve("cache").path).cacheSize(1024u)
        val client = ClientBuilder()
            .serverNameOrHomeserverUrl("https://matrix.example.org")
            .sqliteStore(store)
            .userAgent("tests")
            .build()
        assertEquals("https://matrix.example.org", client.homeserver())
        // Only asks that a state store size is reported, not what it is.
        assertNotNull(client.getStoreSizes().stateStore)
    }

    @Test
    fun theStorePassphraseGuardsItsPathsAndTheChosenSlidingSyncVersionHolds() = runBlocking<Unit> {
        val dir = Files.createTempDirectory("store").toFile()
        val builder = ClientBuilder().homeserverUrl("https://example.org").sessionPaths(dir.resolve("data").path, dir.resolve("cache").path)
        builder.sessionPassphrase("first").build()
        // These paths were first built with the passphrase "first", so a second passphrase on them
        // must fail with an Sdk error, while "first" still works below.
        assertThrows(ClientBuildException.Sdk::class.java) { runBlocking { builder.sessionPassphrase("second").build() } }
        val client = builder.sessionPassphrase("first").slidingSyncVersionBuilder(SlidingSyncVersionBuilder.NONE).build()
        assertEquals(SlidingSyncVersion.NONE, client.slidingSyncVersion())
    }

    @Test
    fun aBuilderWithoutHomeserverFailsAndABadServerNameIsRefused() {
        // assertThrows takes a plain lambda, so each build gets its own runBlocking; no homeserver
        // at all gives Generic, an unparsable name InvalidServerName.
        assertThrows(ClientBuildException.Generic::class.java) { runBlocking { ClientBuilder().build() } }
        assertThrows(ClientBuildException.InvalidServerName::class.java) {
            runBlocking { ClientBuilder().serverNameOrHomeserverUrl("not a server").build() }
        }
    }
}
