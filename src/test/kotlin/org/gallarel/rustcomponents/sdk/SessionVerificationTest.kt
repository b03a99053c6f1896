/*
 * Tests session verification by driving a controller through the request, SAS start and approve or
 * decline steps while a recording delegate captures every callback. The helper always sets the
 * delegate before the first request so that no callback is missed. Both tests then compare the
 * callback sequence on each side, the resulting verification state, and which calls throw when
 * they run out of order or when no second session exists.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionVerificationTest {
    /**
     * Records each callback in order as a short word so that a test can check the whole sequence
     * with one list comparison, and keeps the last verification data so that the emojis can be
     * read.
     */
    private class Delegate : SessionVerificationControllerDelegate {
        val heard = mutableListOf<String>()
        var data: SessionVerificationData? = null
        override fun didReceiveVerificationRequest(details: SessionVerificationRequestDetails) { heard += "request" }
        override fun didAcceptVerificationRequest() { heard += "accepted" }
        override fun didStartSasVerification() { heard += "sas" }
        override fun didReceiveVerificationData(data: SessionVerificationData) { heard += "data"; this.data = data }
        override fun didFail() { heard += "failed" }
        override fun didCancel() { heard += "cancelled" }
        override fun didFinish() { heard += "finished" }
    }

    /**
     * The controller needs its steps in this order: set the delegate, request verification, then
     * start SAS. When the helper returns, the delegate should already hold the emoji data.
     */
    private suspend fun showingEmojis(client: Client, delegate: Delegate): SessionVerificationController {
        val controller = client.getSessionVerificationController()
        controller.setDelegate(delegate)
        controller.requestDeviceVerification()
        controller.startSasVerification()
        return controller
    }

    @Test
    fun approvingTheEmojisVerifiesTheSessionAndTheOtherSessionFollows() = runBlocking<Unit> {
        val client = loggedInClient("@sam:example.org")
        val other = Delegate()
        // This second client for the same id is created before the request so that it can receive
        // the request. Its delegate hears "request" where the requesting side hears "accepted".
        loggedInClient("@sam:example.org").getSessionVerificationController().setDelegate(other)
        val delegate = Delegate()
        val controller = showingEmojis(client, delegate)

        val emojis = delegate.data as SessionVerificationData.Emojis
        assertEquals(7, emojis.emojis.size)
        // There must be exactly seven indices, each within 0..63, and the other session must later
        // report the same indices.
        assertTrue(emojis.indices.size == 7 && emojis.indices.all { it in 0..63 })
        assertTrue(emojis.emojis.all { it.symbol().isNotEmpty() && it.description().isNotEmpty() })
        controller.approveVerification()

        assertEquals(listOf("accepted", "sas", "data", "finished"), delegate.heard)
        assertEquals(listOf("request", "sas", "data", "finished"), other.heard)
        assertEquals(emojis.indices.toList(), (other.data as SessionVerificationData.Emojis).indices.toList())
        assertEquals(VerificationState.VERIFIED, client.encryption().verificationState())
        // Once the session is verified, starting a new request is rejected.
        assertThrows(ClientException.Generic::class.java) { runBlocking { controller.requestDeviceVerification() } }
    }

    @Test
    fun decliningCancelsAndEachStepNeedsTheOneBeforeAndAnotherSession() = runBlocking<Unit> {
        val client = loggedInClient("@tom:example.org")
        val controller = client.getSessionVerificationController()
        val delegate = Delegate()
        controller.setDelegate(delegate)
        // With only one client for this id, the request fails and the delegate hears only
        // "failed". The next two calls then throw because the step before each of them never
        // succeeded.
        assertThrows(ClientException.Generic::class.java) { runBlocking { controller.requestDeviceVerification() } }
        assertEquals(listOf("failed"), delegate.heard)
        assertThrows(ClientException.Generic::class.java) { runBlocking { controller.startSasVerification() } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { controller.approveVerification() } }

        // Creating a second client for the same id is what lets the request succeed this time, so
        // the returned client itself is not needed.
        loggedInClient("@tom:example.org")
        showingEmojis(client, delegate).declineVerification()

        // Declining ends the delegate's sequence with "cancelled" and leaves the session
        // unverified.
        assertEquals("cancelled", delegate.heard.last())
        assertEquals(VerificationState.UNVERIFIED, client.encryption().verificationState())
    }
}
