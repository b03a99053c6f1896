/*
 * Tests widgets: building the webview URL for a call widget, running a widget driver in a room
 * with a capabilities provider, exchanging JSON messages through the driver handle, and rejecting
 * widget URLs that cannot be parsed. The provider decides which of the requested capabilities are
 * granted, and the driver's notify_capabilities message reflects that choice. The order of
 * handle.send and handle.recv results is checked message by message.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk.EncryptionSystem
import uniffi.matrix_sdk.VirtualElementCallWidgetConfig
import uniffi.matrix_sdk.VirtualElementCallWidgetProperties

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * Builds settings for a call widget with id "call", per-participant keys and preload on, with
     * every optional field null or off, so that only the URL varies between calls.
     */
    private fun callWidget(url: String) = newVirtualElementCallWidget(
        VirtualElementCallWidgetProperties(
            elementCallUrl = url, widgetId = "call", parentUrl = null, fontScale = null, font = null,
            encryption = EncryptionSystem.PerParticipantKeys, posthogUserId = null, posthogApiHost = null,
            posthogApiKey = null, rageshakeSubmitUrl = null, sentryDsn = null, sentryEnvironment = null,
        ),
        VirtualElementCallWidgetConfig(
            intent = null, header = null, hideHeader = null, preload = true, appPrompt = null, confineToRoom = null,
            hideScreensharing = false, controlledMediaDevices = false,
        ),
    )

    @Test
    fun aCallWidgetGetsItsUrlAndItsDriverRunsInTheRoomWithTheGrantedCapabilities() = runBlocking {
        val client = loggedInClient()
        val room = newRoom(client, "Call")
        val settings = callWidget("https://call.example.org")
        val url = generateWebviewUrl(settings, room, ClientProperties("org.example.app", "en", null))
        // The room id appears in the URL with "!" and ":" percent-encoded.
        val roomId = room.id().replace("!", "%21").replace(":", "%3A")
        assertTrue(url, url.startsWith("https://call.example.org#?widgetId=call&userId=%40alice%3Aexample.org&deviceId=${client.deviceId()}&roomId=$roomId&lang=en&theme=&clientId=org.example.app"))

        val asked = mutableListOf<WidgetCapabilities>()
        val provider = object : WidgetCapabilitiesProvider {
            override suspend fun acquireCapabilities(capabilities: WidgetCapabilities): WidgetCapabilities {
                asked.add(capabilities)
                // Grants every requested read capability but only the first send capability, which
                // is why notify_capabilities lists a single send entry.
                return capabilities.copy(send = capabilities.send.take(1))
            }
        }
        val (driver, handle) = makeWidgetDriver(settings)
        // Before the driver runs, send returns false.
        assertFalse(handle.send("{\"api\":\"fromWidget\"}"))
        driver.run(room, provider)
        // The provider is asked exactly once, with the required permissions for this user and
        // device.
        assertEquals(listOf(getElementCallRequiredPermissions("@alice:example.org", client.deviceId())), asked)
        assertEquals("{\"api\":\"toWidget\",\"widgetId\":\"call\",\"action\":\"notify_capabilities\",\"data\":" +
            "{\"read\":[\"org.matrix.msc3401.call.member\",\"m.room.member\"],\"send\":[\"org.matrix.msc3401.call.member\"]}}", handle.recv())
        // A content_loaded request is answered with an empty response, after which recv returns
        // null.
        assertTrue(handle.send("{\"api\":\"fromWidget\",\"action\":\"content_loaded\"}"))
        assertEquals("{\"api\":\"fromWidget\",\"action\":\"content_loaded\",\"response\":{}}", handle.recv())
        assertEquals(null, handle.recv())
    }

    @Test
    fun aWidgetUrlMustBeAbsolute() {
        assertThrows(ParseException.RelativeUrlWithoutBase::class.java) { callWidget("call.example.org") }
        assertThrows(ParseException.EmptyHost::class.java) { makeWidgetDriver(WidgetSettings("w", false, "https://")) }
    }
}
