/*
 * Runs all steps in order inside runBlocking, so each suspending client call finishes before the
 * next one starts, on the test thread. The timeline listener prints only the message items that
 * are appended or replaced, with their local send state, so each sent message can show up more
 * than once as its state changes.
 */
package org.gallarel.rustcomponents.sdk.example

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The README's example, under Robolectric and with the native stand-in: build a client, log in, create a
// room, follow its timeline and send two messages. Started alone by `mvn -B -q test -Dtest=Example`.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() = runBlocking<Unit> {
        val dir = Files.createTempDirectory("example").toFile()
        // Session data and cache go in separate subfolders of one temporary directory.
        val client = ClientBuilder()
            .homeserverUrl("https://example.org")
            .sessionPaths(dir.resolve("data").path, dir.resolve("cache").path)
            .build()
        client.login("@alice:example.org", "secret", "Example", null)
        println("Logged in as ${client.userId()} (device ${client.deviceId()}) on ${client.homeserver()}")

        val params = CreateRoomParameters(name = "Example room", isEncrypted = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT)
        // createRoom returns the new room's id, and awaitRoomRemoteEcho waits until the client has
        // the room itself, so roomInfo and timeline can be read.
        val room = client.awaitRoomRemoteEcho(client.createRoom(params))
        println("Created room ${room.roomInfo().displayName} (${room.roomInfo().id})")

        val timeline = room.timeline()
        // The listener is added before sending, so it sees the local echo of each message and its
        // later updates.
        timeline.addListener(object : TimelineListener {
            override fun onUpdate(diff: TimelineDiff) {
                // Only PushBack and Set carry a single item; every other diff, and any item that
                // is not an event, is skipped.
                val item = when (diff) {
                    is TimelineDiff.PushBack -> diff.value
                    is TimelineDiff.Set -> diff.value
                    else -> return
                }.asEvent() ?: return
                // Each safe cast drops content of another kind, so only text message bodies are
                // printed.
                val message = ((item.content as? TimelineItemContent.MsgLike)?.content?.kind as? MsgLikeKind.Message)?.content ?: return
                // The simple class name shows the send state of a local echo; it prints null when
                // there is no local send state.
                println("Timeline: ${item.sender}: ${message.body} [${item.localSendState?.javaClass?.simpleName}]")
            }
        })
        // The Markdown is converted to message content before it is sent; the two sends go out in
        // order.
        timeline.send(messageEventContentFromMarkdown("Hello, **world**!"))
        timeline.send(messageEventContentFromMarkdown("A second message"))
    }
}
