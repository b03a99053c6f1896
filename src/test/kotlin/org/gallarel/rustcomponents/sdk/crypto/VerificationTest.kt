/*
 * Tests SAS and QR verification between one Alice device and one Bob device, each with its own
 * store. The two sides find the same flow through its flowId, and the test drives both in turn
 * without passing any request between them. Listeners record state changes, so each test checks
 * the order of states as well as the end result.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * by lazy defers newFolder until a test first uses the machine; the TemporaryFolder rule only
     * creates the folder when the test starts, so calling newFolder while the class is being built
     * would fail.
     */
    private val alice by lazy { OlmMachine("@alice:example.org", "ALICE", folder.newFolder().path, null) }
    private val bob by lazy { OlmMachine("@bob:example.org", "BOB", folder.newFolder().path, null) }

    // Alice asks Bob's device, and Bob finds the request by its flow id and accepts it.
    private fun ready(aliceMethods: List<String>, bobMethods: List<String>): Pair<VerificationRequest, VerificationRequest> {
        // Only the methods Alice lists are offered; the request goes out as a to-device message
        // because it targets one device.
        val request = alice.requestVerificationWithDevice("@bob:example.org", "BOB", aliceMethods)!!
        assertTrue(request.request is OutgoingVerificationRequest.ToDevice)
        val theirs = bob.getVerificationRequest("@alice:example.org", request.verification.flowId())!!
        // accept returns the ready message Bob would send, so a null result means the request
        // could not be accepted.
        assertNotNull(theirs.accept(bobMethods))
        return request.verification to theirs
    }

    @Test
    fun sasVerificationEndsDoneOnBothSides() {
        val requestStates = mutableListOf<VerificationRequestState>()
        val sasStates = mutableListOf<SasState>()
        // The request listener is added before Bob accepts, so it records the Ready change that
        // Bob's accept causes.
        val request = alice.requestVerificationWithDevice("@bob:example.org", "BOB", listOf("m.sas.v1"))!!.verification
        request.setChangesListener(object : VerificationRequestListener {
            override fun onChange(state: VerificationRequestState) {
                requestStates.add(state)
            }
        })
        // Nothing can start before the other side is ready.
        assertNull(request.startSasVerification())
        val theirs = bob.getVerificationRequest("@alice:example.org", request.flowId())!!
        theirs.accept(listOf("m.sas.v1"))
        // Ready lists the methods each side offered, here m.sas.v1 on both.
        assertEquals(VerificationRequestState.Ready(listOf("m.sas.v1"), listOf("m.sas.v1")), requestStates.single())

        // Works now because Bob accepted above; the result holds the SAS flow and the request that
        // starts it.
        val sas = request.startSasVerification()!!.sas
        sas.setChangesListener(object : SasListener {
            override fun onChange(state: SasState) {
                sasStates.add(state)
            }
        })
        // Bob reaches the SAS started by Alice under the same flow id and turns it into a SAS with
        // asSas.
        val theirSas = bob.getVerification("@alice:example.org", request.flowId())!!.asSas()!!
        theirSas.accept()
        // Both sides derive the same 7 emoji indices, which is what users compare before
        // confirming.
        assertEquals(sas.getEmojiIndices(), theirSas.getEmojiIndices())
        assertEquals(7, sas.getEmojiIndices()!!.size)
        // Each side must confirm; only after both have confirmed do the SAS and its request report
        // done.
        assertNotNull(sas.confirm())
        assertNotNull(theirSas.confirm())
        assertTrue(sas.isDone() && request.isDone())
        // Only the type of the first state is checked; after it the listener hears Confirmed and
        // then Done.
        assertTrue(sasStates.first() is SasState.KeysExchanged)
        assertEquals(listOf(SasState.Confirmed, SasState.Done), sasStates.drop(1))
        // The request's listener hears its own changes only, not each SAS step.
        assertEquals(listOf(VerificationRequestState.Ready(listOf("m.sas.v1"), listOf("m.sas.v1")), VerificationRequestState.Done), requestStates)
    }

    @Test
    fun sasStartedWithADeviceIsReadyOnBothSides() {
        // An unknown device id gives null instead of a started SAS.
        assertNull(alice.startSasWithDevice("@bob:example.org", "NONE"))
        // Starting SAS directly with a device sends m.key.verification.start with no request step
        // first.
        val start = alice.startSasWithDevice("@bob:example.org", "BOB")!!
        assertEquals("m.key.verification.start", (start.request as OutgoingVerificationRequest.ToDevice).eventType)
        val theirs = bob.getVerification("@alice:example.org", start.sas.flowId())!!.asSas()!!
        assertTrue(start.sas.weStarted() && !theirs.weStarted())
        assertEquals("ALICE", theirs.otherDeviceId())
        // Bob also sees a request under the same flow id, whose methods come out as m.sas.v1.
        val request = bob.getVerificationRequest("@alice:example.org", start.sas.flowId())!!
        assertEquals(listOf("m.sas.v1"), request.theirSupportedMethods())
        theirs.accept()
        assertEquals(start.sas.getEmojiIndices(), theirs.getEmojiIndices())
        // Bob cancels with a mismatch code, and his request records that code in cancelInfo.
        theirs.cancel("m.mismatched_sas")
        assertEquals("m.mismatched_sas", request.cancelInfo()!!.cancelCode)
    }

    @Test
    fun qrCodeShownByOneSideIsScannedByTheOther() {
        // Alice can only show a code and Bob can only scan one, so Alice generates and Bob scans.
        val (ours, theirs) = ready(listOf("m.qr_code.show.v1", "m.reciprocate.v1"), listOf("m.qr_code.scan.v1", "m.reciprocate.v1"))
        val states = mutableListOf<QrCodeState>()
        val qr = ours.startQrVerification()!!
        qr.setChangesListener(object : QrCodeListener {
            override fun onChange(state: QrCodeState) {
                states.add(state)
            }
        })
        // The bytes Bob must scan; the reversed copy does not parse, and scanQrCode returns null.
        val data = qr.generateQrCode()!!
        assertNull(theirs.scanQrCode(data.reversed()))
        val scan = theirs.scanQrCode(data)!!
        // After a good scan, Bob's side is Reciprocated and waits for Alice to confirm.
        assertEquals(QrCodeState.Reciprocated, scan.qr.state())
        // Alice confirms the scan, and her listener sees Scanned and then Done.
        assertNotNull(qr.confirm())
        assertEquals(listOf(QrCodeState.Scanned, QrCodeState.Done), states)
        assertTrue(scan.qr.isDone())
    }
}
