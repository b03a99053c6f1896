/*
 * Checks QR-code login between devices. In the generated-code flow, the logged-in client shows a
 * code through Granter, and the new device scans it through ClientBuilder or a login handler.
 * Granter must relay the check code that NewDevice captured from its own progress updates. In the
 * scanned-code flow, the logged-in client scans a code built by newDeviceCode, and grant records
 * and confirms each step. Listeners make blocking calls inside onUpdate, so each step's sender is
 * used while that update is still being handled.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrLoginTest {
    /**
     * One OAuth configuration is shared by every new-device login here.
     */
    private val config = OAuthConfiguration("App", "app://callback", "https://app.example.com", null, null, null, emptyMap())

    // The logged-in device's side: it shows its QR code, sends back the new device's check code and confirms.
    private class Granter(val checkCode: () -> UByte, val confirm: Boolean = true) : GrantGeneratedQrLoginProgressListener {
        val steps = mutableListOf<String>()
        var qrCode: QrCodeData? = null
        override fun onUpdate(state: GrantGeneratedQrLoginProgress) {
            // Only the step's class name is kept, so assertions compare the order of steps, not
            // their contents.
            steps += state.javaClass.simpleName
            when (state) {
                is GrantGeneratedQrLoginProgress.QrReady -> qrCode = state.qrCode
                is GrantGeneratedQrLoginProgress.QrScanned -> runBlocking {
                    assertThrows(HumanQrGrantLoginException.InvalidCheckCode::class.java) {
                        // A wrong code, one more than the real one, is refused first; the right
                        // code is then sent on the same sender. The sum wraps through toUByte, so
                        // 255u + 1u gives 0.
                        runBlocking { state.checkCodeSender.send((checkCode() + 1u).toUByte()) }
                    }
                    state.checkCodeSender.send(checkCode())
                }
                is GrantGeneratedQrLoginProgress.WaitingForAuth -> runBlocking {
                    // With confirm false the granter cancels, which the new device sees as
                    // Declined.
                    if (confirm) state.continuationSender.confirm() else state.continuationSender.cancel()
                }
                else -> {}
            }
        }
    }

    private class NewDevice : QrLoginProgressListener {
        val steps = mutableListOf<QrLoginProgress>()
        /**
         * Set during EstablishingSecureChannel. Granter reads it through a lambda, so it sees the
         * value only after that step has arrived.
         */
        var checkCode: UByte = 0u
        override fun onUpdate(state: QrLoginProgress) {
            steps += state
            if (state is QrLoginProgress.EstablishingSecureChannel) checkCode = state.checkCode
        }
    }

    @Test
    fun newDeviceLogsInWithTheQrCodeOfALoggedInDevice() = runBlocking<Unit> {
        val alice = loggedInClient()
        val phone = NewDevice()
        val granter = Granter({ phone.checkCode })
        alice.newGrantLoginWithQrCodeHandler().generate(granter)
        // The code is round-tripped through bytes, so the scanned copy must work like the
        // original.
        val scanned = QrCodeData.fromBytes(granter.qrCode!!.toBytes())
        assertEquals("example.org", scanned.serverName())
        val client = ClientBuilder().buildWithQrCode(scanned, config, phone)
        assertEquals("@alice:example.org", client.userId())
        // The new client has the same user but a new device id.
        assertNotEquals(alice.deviceId(), client.deviceId())
        assertEquals("https://example.org", client.homeserver())
        assertEquals(listOf("Starting", "QrReady", "QrScanned", "WaitingForAuth", "SyncingSecrets", "Done"), granter.steps)
        assertEquals(QrLoginProgress.Starting, phone.steps.first())
        assertEquals(QrLoginProgress.Done, phone.steps.last())
    }

    @Test
    fun aQrCodeServesOnceAndADeclinedLoginFails() = runBlocking<Unit> {
        val alice = loggedInClient()
        val phone = NewDevice()
        val granter = Granter({ phone.checkCode }, confirm = false)
        alice.newGrantLoginWithQrCodeHandler().generate(granter)
        val handler = ClientBuilder().homeserverUrl("https://example.org").build().newLoginWithQrCodeHandler(config)
        // The declined scan fails, and scanning the same code again fails as expired, so a code
        // serves only once.
        assertThrows(HumanQrLoginException.Declined::class.java) { runBlocking { handler.scan(granter.qrCode!!, phone) } }
        assertThrows(HumanQrLoginException.Expired::class.java) { runBlocking { handler.scan(granter.qrCode!!, NewDevice()) } }
        // Bytes without the expected header are refused as an unsupported code type.
        assertThrows(HumanQrLoginException.UnsupportedQrCodeType::class.java) { QrCodeData.fromBytes("hello".toByteArray()) }
    }

    private fun newDeviceCode(url: String) =
        QrCodeData.fromBytes("MATRIX".toByteArray() + byteArrayOf(2, 0, 0, url.length.toByte()) + url.toByteArray())

    // The granting side's steps for a new device's QR code, confirming the login.
    private fun grant(handler: GrantLoginWithQrCodeHandler, code: QrCodeData) = mutableListOf<GrantQrLoginProgress>().also { steps ->
        runBlocking {
            handler.scan(code, object : GrantQrLoginProgressListener {
                override fun onUpdate(state: GrantQrLoginProgress) {
                    steps += state
                    // The login is confirmed as soon as WaitingForAuth arrives, so the flow runs
                    // on to Done.
                    if (state is GrantQrLoginProgress.WaitingForAuth) runBlocking { state.continuationSender.confirm() }
                }
            })
        }
    }

    @Test
    fun grantingALoginToANewDevicesQrCode() = runBlocking<Unit> {
        val code = newDeviceCode("https://other.example.net/rendezvous/9")
        val handler = loggedInClient().newGrantLoginWithQrCodeHandler()
        val steps = grant(handler, code)
        assertEquals(GrantQrLoginProgress.Done, steps.last())
        // Five steps, with WaitingForAuth third. Its verification URI is the rendezvous URL cut to
        // scheme and host.
        assertEquals(5, steps.size)
        assertEquals("https://other.example.net", (steps[2] as GrantQrLoginProgress.WaitingForAuth).verificationUri)
        // A second code with another rendezvous URL gives a different second step.
        assertNotEquals(steps[1], grant(handler, newDeviceCode("https://other.example.net/rendezvous/10"))[1])
        // Setting byte 7 to 1 and appending two zero bytes gives a code that parses, but that the
        // granting handler refuses as unsupported.
        val shownByAlice = QrCodeData.fromBytes(code.toBytes().copyOf().also { it[7] = 1 } + byteArrayOf(0, 0))
        assertThrows(HumanQrGrantLoginException.UnsupportedQrCodeType::class.java) {
            runBlocking { handler.scan(shownByAlice, object : GrantQrLoginProgressListener { override fun onUpdate(state: GrantQrLoginProgress) {} }) }
        }
    }
}
