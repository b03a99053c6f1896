/*
 * Checks that message contents built by the bindings' helper functions reach a room's timeline
 * with the expected message type, body, formatted body and mentions. Both tests go through `sent`:
 * it listens to a timeline, sends each content in order and pulls the message contents out of the
 * items the listener recorded. The second test compares message types by the bytes `wire`
 * produces, so that types holding media sources can be compared through what the converter writes.
 * The first test also checks the caption-edit helper, which needs no room.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageContentTest {
    // Sends each content on a new room's timeline and gives back the messages its listener saw, in order.
    private fun sent(vararg contents: RoomMessageEventContentWithoutRelation): List<MessageContent> = runBlocking {
        val timeline = newRoom(loggedInClient(), "Notes").timeline()
        // PushBack and Set each add one item and Append adds many, so an item that is later
        // replaced is recorded again in its new state. Duplicates are removed after mapping.
        val seen = mutableListOf<TimelineItem>()
        timeline.addListener(object : TimelineListener {
            override fun onUpdate(diff: TimelineDiff) {
                // Any other diff kind is ignored.
                when (diff) {
                    is TimelineDiff.PushBack -> seen.add(diff.value)
                    is TimelineDiff.Append -> seen.addAll(diff.values)
                    is TimelineDiff.Set -> seen.add(diff.value)
                    else -> {}
                }
            }
        })
        // The listener is added before the first send so that the updates caused by the sends
        // reach `seen`.
        contents.forEach { timeline.send(it) }
        // Items that are not events, not message-like or not of kind Message map to null and are
        // dropped. Clearing `isEdited` lets the same message seen in several updates count once,
        // so the result has one entry per distinct content, in order of first appearance. If
        // identical contents are sent twice, only one entry remains.
        seen.mapNotNull { ((it.asEvent()?.content as? TimelineItemContent.MsgLike)?.content?.kind as? MsgLikeKind.Message)?.content }
            .map { it.copy(isEdited = false) }.distinct()
    }

    /**
     * Shorthand for an HTML formatted body, used for every expected formatted text below.
     */
    private fun html(text: String) = FormattedBody(MessageFormat.Html, text)

    // a message type in the bindings' own form: a media source is written as its handle
    private fun wire(type: MessageType): List<Byte> {
        // The buffer is sized from allocationSize and write fills it. The whole backing array is
        // returned, and both sides of a comparison go through the same steps.
        val buffer = ByteBuffer.allocate(FfiConverterTypeMessageType.allocationSize(type).toInt())
        FfiConverterTypeMessageType.write(type, buffer)
        return buffer.array().toList()
    }

    @Test
    fun composedContentCarriesItsBodyAndFormattedBody() {
        // The link's query holds a bare ampersand, which the expected HTML shows escaped as &amp;
        // inside the href.
        val markdown = "Hello **world**, see [the docs](https://example.org/?a=1&b=2)"
        val notice = MessageType.Notice(NoticeMessageContent("maintenance", null))
        // Contents are sent in this order, and the assertions below compare them by position. Only
        // the first one carries mentions.
        val messages = sent(
            messageEventContentFromMarkdown(markdown).withMentions(Mentions(listOf("@bob:example.org"), false)),
            messageEventContentFromMarkdownAsEmote("waves *slowly*"),
            messageEventContentFromHtml("bold", "<b>bold</b>"),
            messageEventContentNew(notice),
            contentWithoutRelationFromMessage(MessageContent(MessageType.Text(TextMessageContent("quoted", null)), "quoted", false, null)),
            // a harmless mistake: an unclosed marker is no markup, so the message stays plain
            messageEventContentFromMarkdown("2 ** 3 < 9"),
        )
        // In the formatted body, ** becomes <strong> and the link becomes an anchor. The plain
        // body keeps the Markdown source as written.
        val formatted = html("Hello <strong>world</strong>, see <a href=\"https://example.org/?a=1&amp;b=2\">the docs</a>")
        assertEquals(
            listOf(
                MessageType.Text(TextMessageContent(markdown, formatted)),
                MessageType.Emote(EmoteMessageContent("waves *slowly*", html("waves <em>slowly</em>"))),
                MessageType.Text(TextMessageContent("bold", html("<b>bold</b>"))),
                notice,
                MessageType.Text(TextMessageContent("quoted", null)),
                MessageType.Text(TextMessageContent("2 ** 3 < 9", null)),
            ),
            messages.map { it.msgType },
        )
        // Mentions appear only on the content built with withMentions. Every other content reports
        // null, including the one built from a MessageContent whose mentions are null.
        assertEquals(listOf(Mentions(listOf("@bob:example.org"), false), null, null, null, null, null), messages.map { it.mentions })
        assertEquals(listOf(markdown, "waves *slowly*", "bold", "maintenance", "quoted", "2 ** 3 < 9"), messages.map { it.body })

        val mentions = Mentions(listOf("@bob:example.org"), false)
        // The caption-edit helper returns a MediaCaption holding the same caption, formatted
        // caption and mentions it was given.
        assertEquals(EditedContent.MediaCaption("a cat", html("a <em>cat</em>"), mentions), createCaptionEdit("a cat", html("a <em>cat</em>"), mentions))
    }

    @Test
    fun everyMessageTypeRoundTripsThroughContentWithoutRelation() {
        // Two sources, one for the main media and one for thumbnails, are reused by the image,
        // file and gallery entries.
        val source = MediaSource.fromUrl("mxc://example.org/cat")
        val thumbnail = MediaSource.fromUrl("mxc://example.org/thumb")
        val image = ImageMessageContent("cat.png", "a cat", html("a <em>cat</em>"), source,
            ImageInfo(480u, 640u, "image/png", 2048u, ThumbnailInfo(48u, 64u, "image/jpeg", 512u), thumbnail, "LKO2", false))
        val file = FileMessageContent("notes.txt", null, null, source, FileInfo("text/plain", 12u, null, thumbnail))
        // Seven message types, each sent as its own content. They include a gallery that mixes
        // image, file and other items, a video with an unknown format, and an Other type.
        val types = listOf(
            MessageType.Image(image),
            MessageType.Audio(AudioMessageContent("hello.ogg", null, null, source, AudioInfo(Duration.ofMillis(2500), 900u, "audio/ogg"),
                UnstableAudioDetailsContent(Duration.ofSeconds(2), listOf(1u, 5u, 3u)), UnstableVoiceContent())),
            MessageType.Video(VideoMessageContent("clip.mp4", "clip", FormattedBody(MessageFormat.Unknown("org.example"), "clip"), source,
                VideoInfo(Duration.ofSeconds(9), 720u, 1280u, "video/mp4", null, null, null, null, true))),
            MessageType.File(file),
            MessageType.Gallery(GalleryMessageContent("holiday", null, listOf(GalleryItemType.Image(image), GalleryItemType.File(file),
                GalleryItemType.Other("org.example.item", "a sketch")))),
            MessageType.Location(LocationContent("here", "geo:51.5,-0.1", "the office", 15u, AssetType.PIN)),
            MessageType.Other("org.example.kind", "something else"),
        )
        // Every type is wrapped with the same body, "body", so only the type differs between
        // sends.
        val messages = sent(*types.map { contentWithoutRelationFromMessage(MessageContent(it, "body", false, null)) }.toTypedArray())
        // distinct removes repeats caused by updates to the same item, leaving one byte list per
        // sent type in send order. Equal byte lists mean every field, nested ones included, came
        // back unchanged.
        assertEquals(types.map { wire(it) }, messages.map { wire(it.msgType) }.distinct())
        // Bytes alone do not show a readable URL, so the image's source is also read back as its
        // mxc URL.
        assertEquals("mxc://example.org/cat", (messages.first().msgType as MessageType.Image).content.source.url())
    }
}
