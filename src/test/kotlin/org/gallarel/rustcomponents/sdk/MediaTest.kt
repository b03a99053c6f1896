/*
 * Tests moving media through the client: uploads with progress reports, downloads as bytes or as
 * files, images and galleries sent through a room timeline and read back from their sources, and
 * the lifetime of media file handles. Each test logs in its own client, and the shared data array
 * is the payload for most of them. Bad sources, an empty MIME type and a missing attachment file
 * are each expected to throw.
 */
package org.gallarel.rustcomponents.sdk

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * 10000 bytes counting up from 0; toByte wraps, so 128 becomes -128 and the pattern repeats
     * every 256 bytes. At this length progress comes after two full 4096-byte steps and a last
     * step of 1808 bytes.
     */
    private val data = ByteArray(10000) { it.toByte() }

    @Test
    fun uploadedMediaReportsItsProgressAndComesBackAsBytesAndAsAFile() = runBlocking<Unit> {
        val client = loggedInClient()
        val reports = mutableListOf<TransmissionProgress>()
        val watcher = object : ProgressWatcher {
            override fun transmissionProgress(progress: TransmissionProgress) { reports.add(progress) }
        }
        val url = client.uploadMedia("image/png", data, watcher)
        assertEquals(listOf(4096uL, 8192uL, 10000uL), reports.map { it.current })
        // Each report carries the full size as its total.
        assertTrue(reports.all { it.total == 10000uL })

        val source = MediaSource.fromUrl(url)
        assertArrayEquals(data, client.getMediaContent(source))
        val dir = Files.createTempDirectory("media").toFile()
        val file = client.getMediaFile(source, "picture.png", "image/png", false, dir.path)
        // The file is written into the given directory under the given name.
        assertEquals(File(dir, "picture.png").path, file.path())
        assertArrayEquals(data, File(file.path()).readBytes())
    }

    @Test
    fun anImageSentToTheTimelineShowsAsAnImageMessageWhoseSourceGivesItsBytes() = runBlocking<Unit> {
        val client = loggedInClient()
        // The room is made public so that the user from another server can join without an invite.
        val room = newRoom(client, "Pictures").apply { updateJoinRules(JoinRule.Public) }
        val bob = loggedInClient("@bob:media.example")
        bob.joinRoomById(room.id())
        val timeline = room.timeline()
        val info = ImageInfo(20u, 10u, "image/png", 10000u, null, null, null, false)
        // join() waits until the upload and the send finish, before the listener is added.
        timeline.sendImage(UploadParameters(UploadSource.Data(data, "cat.png"), "A cat", null, null, null, null), null, info).join()
        var items = emptyList<TimelineItem>()
        timeline.addListener(object : TimelineListener {
            // Only Reset diffs are kept, so items holds the whole list as the timeline last sent
            // it.
            override fun onUpdate(diff: TimelineDiff) { if (diff is TimelineDiff.Reset) items = diff.values }
        })
        val message = (items.last().asEvent()!!.content as TimelineItemContent.MsgLike).content.kind as MsgLikeKind.Message
        val image = (message.content.msgType as MessageType.Image).content
        // The file name comes from the upload source and the caption from the upload parameters.
        assertEquals(listOf("cat.png", "A cat", "image/png"), listOf(image.filename, image.caption, image.info?.mimetype))
        assertArrayEquals(data, client.getMediaContent(image.source))
        assertArrayEquals(data, bob.getMediaContent(image.source))   // any member downloads it from the server
    }

    @Test
    fun aGalleryIsOneMessageWhoseEchoShowsTheUploadOfEachFile() = runBlocking<Unit> {
        val client = loggedInClient()
        // Enabled before sending, so that the local echo's NotSentYet state carries upload
        // progress.
        client.enableSendQueueUploadProgress(true)
        val timeline = newRoom(client, "Gallery").timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        val dir = Files.createTempDirectory("gallery").toFile()
        val photo = File(dir, "photo.png").apply { writeBytes(data) }
        val notes = File(dir, "notes.txt").apply { writeBytes(data.copyOf(100)) }
        val clip = File(dir, "clip.mp4").apply { writeBytes(data.copyOf(10)) }
        timeline.sendGallery(GalleryUploadParameters("Trip", null, null, null), listOf(
            GalleryItemInfo.Image(ImageInfo(null, null, "image/png", null, null, null, null, null), photo.path, null, null, null),
            GalleryItemInfo.Video(VideoInfo(null, null, null, "video/mp4", null, null, null, null, true), clip.path, null, null, null),
            GalleryItemInfo.File(FileInfo("text/plain", null, null, null), notes.path, null, null),
        )).join()
        val progress = recorder.diffs.mapNotNull { ((it as? TimelineDiff.Set)?.value?.asEvent()?.localSendState as? EventSendState.NotSentYet)?.progress }
        // Worked example: the 10000-byte photo at index 0 reports in 4096-byte steps, the 10-byte
        // clip at index 1 and the 100-byte notes at index 2 in one step each, so the index follows
        // the list order, not the file size.
        assertEquals(listOf(0uL to 4096uL, 0uL to 8192uL, 0uL to 10000uL, 1uL to 10uL, 2uL to 100uL), progress.map { it.index to it.progress.current })
        val items = ((recorder.last().kind as MsgLikeKind.Message).content.msgType as MessageType.Gallery).content.itemtypes
        assertArrayEquals(data, client.getMediaContent((items[0] as GalleryItemType.Image).content.source))
        assertEquals(true, (items[1] as GalleryItemType.Video).content.info?.circle)
        assertArrayEquals(data.copyOf(100), client.getMediaContent((items[2] as GalleryItemType.File).content.source))
    }

    @Test
    fun aMediaFileGoesWithItsHandleUnlessPersisted() = runBlocking<Unit> {
        val client = loggedInClient()
        val source = MediaSource.fromJson("{\"url\":\"${client.uploadMedia("text/plain", data, null)}\"}")
        val dir = Files.createTempDirectory("media").toFile()
        val temporary = client.getMediaFile(source, null, "text/plain", true, dir.path)
        val temporaryPath = temporary.path()
        val kept = client.getMediaFile(source, "kept.txt", "text/plain", true, dir.path)
        // persist returns true, and the content is then found at the new path.
        assertTrue(kept.persist(File(dir, "moved.txt").path))
        temporary.close()
        kept.close()
        // Closing the temporary handle deletes its file, which is why its path is read before
        // close.
        assertFalse(File(temporaryPath).exists())
        assertArrayEquals(data, File(dir, "moved.txt").readBytes())
    }

    @Test
    fun badMediaRequestsAreRefused() = runBlocking<Unit> {
        val client = loggedInClient()
        assertThrows(ClientException.Generic::class.java) { MediaSource.fromUrl("https://example.org/picture.png") }
        assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.getMediaContent(MediaSource.fromUrl("mxc://example.org/unknown")) }
        }
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.uploadMedia("", data, null) } }
        val timeline = newRoom(client, "Files").timeline()
        val missing = UploadParameters(UploadSource.File("/no/such/file.txt"), null, null, null, null, null)
        // A missing file is refused as soon as sendFile is called, without waiting on a join.
        assertThrows(RoomException.InvalidAttachmentData::class.java) { timeline.sendFile(missing, FileInfo(null, null, null, null)) }
    }
}
