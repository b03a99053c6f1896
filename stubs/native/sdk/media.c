/* Stand-in for the native library matrix_sdk_ffi, which can't be had: uploading and downloading media.
 * Plain and in memory: an upload keeps the bytes in the Client under a new mxc URI and reports its progress
 * to the ProgressWatcher; a MediaSource names such a URI; a download, by any client of the in-memory server,
 * gives the kept bytes back, or writes them to a file that a MediaFileHandle holds. An attachment sent to a
 * timeline (image, video, audio, voice message, file, or a gallery of them) is kept the same way and sent as a
 * message of its kind through timeline.c. */
#include <stdio.h>
#include <unistd.h>
#include <sys/stat.h>
#include "client.h"
#include "events.h"   /* json_string, is_object */
#include "content.h"
#include "timeline.h"


static const VTable *progress_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher(const VTable *vt) { progress_vt = vt; }

static int64_t get_i64(In *in) {
    int64_t hi = (uint32_t)get_i32(in);
    return (int64_t)((uint64_t)hi << 32 | (uint32_t)get_i32(in));
}

/* --- MediaSource ----------------------------------------------------------------------------------------- */

/* a source named in an event that the client keeps (kept) lives as long as the client: each item that shows
 * the event hands the same handle out again */
typedef struct { StubObject base; char *url; int kept; } MediaSource;

static void source_destroy(StubObject *self) {
    free(((MediaSource *)self)->url);
    free(self);
}

static uint64_t source_new(char *url, RustCallStatus *status) {
    if (!url || strncmp(url, "mxc://", 6) != 0 || !strchr(url + 6, '/')) {
        client_fail(status, "not an mxc:// media URI");
        free(url);
        return 0;
    }
    MediaSource *source = calloc(1, sizeof *source);
    source->base.destroy = source_destroy;
    source->url = url;
    uint64_t handle = stub_handle(&source->base);
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_url(RustBuffer url, RustCallStatus *status) {
    return source_new(take_text(url), status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_json(RustBuffer json, RustCallStatus *status) {
    char *text = take_text(json);
    char *url = json_string(text, "url");
    free(text);
    return source_new(url, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_mediasource(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_mediasource(uint64_t handle, RustCallStatus *status) {
    (void)status;
    if (!((MediaSource *)stub_object(handle))->kept) stub_release(handle);
}

void media_source_keep(uint64_t source) {
    ((MediaSource *)stub_object(source))->kept = 1;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_mediasource_url(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer url = text_buffer(((MediaSource *)stub_object(handle))->url);
    stub_release(handle);
    return url;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_mediasource_to_json(uint64_t handle, RustCallStatus *status) {
    (void)status;
    char *json = format("{\"url\":\"%s\"}", ((MediaSource *)stub_object(handle))->url);
    RustBuffer b = text_buffer(json);
    free(json);
    stub_release(handle);
    return b;
}

/* --- upload and download ----------------------------------------------------------------------------------- */

/* the media that the in-memory server keeps at the URI, whichever client uploaded it; NULL if none (homeserver.c
 * uses it too) */
RustBuffer *media_at(const char *url) {
    for (int32_t k = 0; k < n_server_clients; k++) {
        Client *c = server_clients[k];
        for (int32_t i = 0; i < c->n_media; i++) if (strcmp(c->media_uris[i], url) == 0) return &c->media_data[i];
    }
    return NULL;
}

/* keeps the bytes under a new mxc URI, numbered across the server, which it gives (profile.c uses it too) */
const char *store_media(Client *c, const uint8_t *bytes, uint64_t len) {
    static int32_t n_stored;
    c->media_uris = realloc(c->media_uris, sizeof(char *) * (size_t)(c->n_media + 1));
    c->media_data = realloc(c->media_data, sizeof(RustBuffer) * (size_t)(c->n_media + 1));
    c->media_uris[c->n_media] = format("mxc://%s/media%d", c->server_name ? c->server_name : "localhost", ++n_stored);
    c->media_data[c->n_media] = stub_buffer_from(bytes, len);
    return c->media_uris[c->n_media++];
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_upload_media(uint64_t handle, RustBuffer mime_type, RustBuffer data, RustBuffer progress_watcher) {
    RustCallStatus status = {0};
    Client *c = client_of(handle);
    char *mime = take_text(mime_type);
    In in = in_of(progress_watcher);
    uint64_t watcher = get_i8(&in) ? (uint64_t)get_i64(&in) : 0;
    stub_buffer_free(progress_watcher);
    in = in_of(data);
    uint64_t total = (uint64_t)get_i32(&in);
    if (!c->logged_in) client_fail(&status, "the client is not logged in");
    else if (!mime[0] || !strchr(mime, '/')) client_fail(&status, "not a media type");
    free(mime);
    if (status.code == CALL_SUCCESS) {
        for (uint64_t sent = 0; watcher && sent < total;) {
            sent = sent + UPLOAD_CHUNK < total ? sent + UPLOAD_CHUNK : total;
            Out o = {0};   /* TransmissionProgress: current, total */
            put_i64(&o, sent);
            put_i64(&o, total);
            call_with_buffer(progress_vt, 0, watcher, out_buffer(&o));
        }
        store_media(c, in.p, total);
    }
    if (watcher) progress_vt->free(watcher);
    stub_buffer_free(data);
    stub_release(handle);
    if (status.code != CALL_SUCCESS) return stub_future_failed(status);
    return stub_future_buffer(text_buffer(c->media_uris[c->n_media - 1]));
}

/* the media that a MediaSource names, or NULL with the error set */
static RustBuffer *find_media(uint64_t source_handle, RustCallStatus *status) {
    MediaSource *source = (MediaSource *)stub_object(source_handle);
    RustBuffer *media = media_at(source->url);
    if (!media) client_fail(status, "no media at this URI");
    stub_release(source_handle);
    return media;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(uint64_t handle, uint64_t media_source) {
    RustCallStatus status = {0};
    RustBuffer *media = find_media(media_source, &status);
    stub_release(handle);
    if (!media) return stub_future_failed(status);
    Out o = {0};
    put_i32(&o, (int32_t)media->len);
    put_bytes(&o, media->data, media->len);
    return stub_future_buffer(out_buffer(&o));
}

/* the stored media itself: the in-memory server does not scale it */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_thumbnail(uint64_t handle, uint64_t media_source, int64_t width, int64_t height) {
    (void)width; (void)height;
    return uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(handle, media_source);
}

/* the preview of the media that the client keeps at the URL (its download URL, as getUrl takes it, or its mxc URI):
 * a JSON of the URL, the media and its size; none for any other URL */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_url_preview(uint64_t handle, RustBuffer url, RustBuffer ts) {
    char *text = take_text(url), *download = strstr(text, "/_matrix/client/v1/media/download/");
    char *uri = download ? format("mxc://%s", download + strlen("/_matrix/client/v1/media/download/")) : strdup(text);
    RustBuffer *media = media_at(uri);
    Out o = {0};
    put_i8(&o, media != NULL);
    if (media) {
        char *json = format("{\"og:url\":\"%s\",\"og:image\":\"%s\",\"matrix:image:size\":%llu}", text, uri, (unsigned long long)media->len);
        put_str(&o, json);
        free(json);
    }
    free(text); free(uri);
    stub_buffer_free(ts);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_media_retention_policy(uint64_t handle, RustBuffer policy) {
    Client *c = client_of(handle);
    stub_buffer_free(c->media_retention);
    c->media_retention = policy;
    stub_release(handle);
    return stub_future_void();
}

/* --- ContentScanner: the client's own, made at the first ask, until another or none is set ---------------- */
static uint64_t scanner_handle(StubObject *scanner) { return (uint64_t)(uintptr_t)scanner; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_content_scanner(uint64_t handle) {
    Client *c = client_of(handle);
    if (!c->scanner && !c->scanner_off) stub_handle(c->scanner = calloc(1, sizeof(StubObject)));
    Out o = {0};
    put_i8(&o, c->scanner != NULL);
    if (c->scanner) put_i64(&o, stub_clone(scanner_handle(c->scanner)));
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_content_scanner(uint64_t handle, RustBuffer scanner) {
    Client *c = client_of(handle);
    In in = in_of(scanner);
    uint64_t given = get_i8(&in) ? (uint64_t)get_i64(&in) : 0;   /* the client keeps the handle it was given */
    if (c->scanner) stub_release(scanner_handle(c->scanner));
    c->scanner = given ? stub_object(given) : NULL;
    c->scanner_off = !given;
    stub_buffer_free(scanner);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_contentscanner(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_contentscanner(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* --- MediaFileHandle: a file holding the media, removed when the handle goes unless it was persisted ------ */

typedef struct { StubObject base; char *path; int persisted; } MediaFile;

static void file_destroy(StubObject *self) {
    MediaFile *file = (MediaFile *)self;
    if (!file->persisted) unlink(file->path);
    free(file->path);
    free(file);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_file(uint64_t handle, uint64_t media_source, RustBuffer filename, RustBuffer mime_type, int8_t use_cache, RustBuffer temp_dir) {
    (void)use_cache;
    RustCallStatus status = {0};
    Client *c = client_of(handle);
    char *name = take_opt_text(filename), *dir = take_opt_text(temp_dir);
    free(take_text(mime_type));
    char *base = strdup(name ? name : strrchr(((MediaSource *)stub_object(media_source))->url, '/') + 1);
    RustBuffer *media = find_media(media_source, &status);
    MediaFile *file = NULL;
    if (media) {
        if (!dir) mkdir(c->cache_path ? c->cache_path : "/tmp", 0700);
        char *path = format("%s/%s", dir ? dir : c->cache_path ? c->cache_path : "/tmp", base);
        FILE *f = fopen(path, "wb");
        if (f && fwrite(media->data, 1, media->len, f) == media->len && fclose(f) == 0) {
            file = calloc(1, sizeof *file);
            file->base.destroy = file_destroy;
            file->path = path;
        } else {
            if (f) fclose(f);
            client_fail(&status, "the media file can't be written");
            free(path);
        }
    }
    free(name); free(base);
    free(dir);
    stub_release(handle);
    if (!file) return stub_future_failed(status);
    return stub_future_int((int64_t)stub_handle(&file->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_mediafilehandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_mediafilehandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_path(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer path = text_buffer(((MediaFile *)stub_object(handle))->path);
    stub_release(handle);
    return path;
}

/* moves the file to the path, where it stays when the handle goes */
int8_t uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_persist(uint64_t handle, RustBuffer path, RustCallStatus *status) {
    (void)status;
    MediaFile *file = (MediaFile *)stub_object(handle);
    char *target = take_text(path);
    int8_t moved = rename(file->path, target) == 0;
    if (moved) {
        free(file->path);
        file->path = target;
        file->persisted = 1;
    } else {
        free(target);
    }
    stub_release(handle);
    return moved;
}

/* --- attachments sent to a timeline: uploaded, then sent as a message of their kind ---------------------- */

#define ROOM_INVALID_ATTACHMENT_DATA 1
#define ROOM_INVALID_REPLIED_TO_EVENT_ID 6
#define IMAGE_INFO "LLSLTMSB"   /* the fields of ImageInfo, VideoInfo, AudioInfo and FileInfo, as skip_fields reads them */
#define VIDEO_INFO "DLLSLTMSb"
#define AUDIO_INFO "DLS"
#define FILE_INFO "SLTM"

/* skips a record in the bindings' form, a letter a field: L Option<u64>, D Option<Duration>, S Option<String>,
 * B Option<Boolean>, b Boolean, T Option<ThumbnailInfo>, M Option<MediaSource>. A source named there lives as
 * long as the client, as the message that names it is handed out again and again. */
static void skip_fields(In *in, const char *fields) {
    for (; *fields; fields++) {
        if (!get_i8(in) || *fields == 'b') continue;   /* a Boolean is its one byte */
        if (*fields == 'L') get_i64(in);
        if (*fields == 'D') get_i64(in), get_i32(in);
        if (*fields == 'S') free(get_str(in));
        if (*fields == 'B') get_i8(in);
        if (*fields == 'T') skip_fields(in, "LLSL");
        if (*fields == 'M') ((MediaSource *)stub_object((uint64_t)get_i64(in)))->kept = 1;
    }
}

static void skip_formatted(In *in) {   /* an Option<FormattedBody> */
    if (get_i8(in)) {
        if (get_i32(in) == 2) free(get_str(in));
        free(get_str(in));
    }
}

/* the bytes of the file at the path (malloc'd), NULL when it can't be read */
static uint8_t *read_file(const char *path, uint64_t *len) {
    FILE *f = fopen(path, "rb");
    uint8_t *bytes = NULL;
    *len = 0;
    for (size_t n = 1; f && n > 0; *len += n) {
        bytes = realloc(bytes, *len + UPLOAD_CHUNK);
        n = fread(bytes + *len, 1, UPLOAD_CHUNK, f);
    }
    if (f) fclose(f);
    return bytes;
}

static const char *base_name(const char *path) { return strrchr(path, '/') ? strrchr(path, '/') + 1 : path; }

/* the content of a message to send, with the Option<Mentions> at the reader; its message type is set later */
static uint64_t content_with_mentions(In *in) {
    Content *content = content_of(content_new((RustBuffer){0}));
    if ((content->has_mentions = get_i8(in))) {
        for (int32_t n = get_i32(in); n > 0; n--) { char *id = get_str(in); strings_add(&content->mention_ids, id); free(id); }
        content->mentions_room = get_i8(in);
    }
    return (uint64_t)(uintptr_t)content;
}

/* an image, audio, video or file message (MessageType variants 2 to 5, and gallery items): its file name, caption
 * and formatted caption, a MediaSource of the bytes, now kept in the client under a new mxc URI, and its info */
static void put_media(Out *o, Client *c, const char *filename, const char *caption, const uint8_t *formatted, uint64_t n_formatted,
                      const uint8_t *bytes, uint64_t len, const uint8_t *info, uint64_t n_info) {
    MediaSource *source = calloc(1, sizeof *source);
    source->url = strdup(store_media(c, bytes, len));
    source->kept = 1;
    put_str(o, filename);
    put_opt_str(o, caption);
    put_bytes(o, formatted, n_formatted);
    put_i64(o, stub_handle(&source->base));
    put_i8(o, 1);
    put_bytes(o, info, n_info);
}

/* UploadParameters as read: the file's bytes (read from its path, or as given), the content with its mentions */
typedef struct {
    uint8_t *bytes; uint64_t len;
    char *filename, *caption, *reply, *extra;
    const uint8_t *formatted; uint64_t n_formatted;   /* the Option<FormattedBody> as the bindings wrote it */
    uint64_t content;
} Upload;

/* 0 when the file can't be read */
static int read_upload(In *in, Upload *u) {
    memset(u, 0, sizeof *u);
    if (get_i32(in) == 1) {   /* UploadSource.File(path) */
        char *path = get_str(in);
        u->bytes = read_file(path, &u->len);
        u->filename = strdup(base_name(path));
        free(path);
    } else {                  /* UploadSource.Data(bytes, filename) */
        u->len = (uint64_t)get_i32(in);
        u->bytes = stub_buffer_from(in->p, u->len).data;
        in->p += u->len, in->left -= u->len;
        u->filename = get_str(in);
    }
    u->caption = get_opt_str(in);
    u->formatted = in->p;
    skip_formatted(in);
    u->n_formatted = (uint64_t)(in->p - u->formatted);
    u->content = content_with_mentions(in);
    u->reply = get_opt_str(in);
    u->extra = get_opt_str(in);
    return u->bytes != NULL;
}

static void upload_free(Upload *u) {
    free(u->bytes); free(u->filename); free(u->caption); free(u->reply); free(u->extra);
    if (u->content) stub_release(u->content);
}

/* the upload's content gets the MessageType of the variant, with the info as given; an audio message (3) tells
 * whether it is a voice message, whose waveform (a Sequence<Float> from 0 to 1) is at the reader */
static void set_message(Upload *u, Client *c, int32_t variant, const uint8_t *info, uint64_t n_info, In *voice) {
    Out o = {0};
    put_i32(&o, variant);
    put_media(&o, c, u->filename, u->caption, u->formatted, u->n_formatted, u->bytes, u->len, info, n_info);
    if (variant == 3) {
        put_i8(&o, voice != NULL);   /* UnstableAudioDetailsContent: the duration of the AudioInfo, the waveform */
        if (voice) {
            In d = { info, n_info };
            int timed = get_i8(&d);
            put_i64(&o, timed ? (uint64_t)get_i64(&d) : 0);
            put_i32(&o, timed ? get_i32(&d) : 0);
            int32_t n = get_i32(voice);
            put_i32(&o, n);
            for (int32_t i = 0; i < n; i++) {
                int32_t bits = get_i32(voice);
                float level;
                memcpy(&level, &bits, sizeof level);
                uint16_t value = (uint16_t)(level * 1024);
                put_i8(&o, (int8_t)(value >> 8)); put_i8(&o, (int8_t)value);
            }
        }
        put_i8(&o, voice != NULL);   /* UnstableVoiceContent, which has no fields */
    }
    Content *content = content_of(u->content);
    stub_buffer_free(content->msgtype);
    content->msgtype = out_buffer(&o);
}

/* uploads the attachment and sends it as a message of the variant; a SendAttachmentJoinHandle, 0 on an error */
static uint64_t send_upload(uint64_t timeline, RustBuffer params, int32_t variant, const uint8_t *info, uint64_t n_info, In *voice, RustCallStatus *status) {
    Room *room = timeline_room(timeline);
    In in = in_of(params);
    Upload u;
    uint64_t join = 0;
    if (!read_upload(&in, &u)) failf(status, ROOM_INVALID_ATTACHMENT_DATA, "can't read the file %s", u.filename);
    else if (u.extra && !is_object(u.extra)) fail(status, ROOM_INVALID_ATTACHMENT_DATA, "the extra content is not a JSON object");
    else {
        set_message(&u, room->client, variant, info, n_info, voice);
        const char *error = timeline_post(room, u.content, u.reply, u.extra, &u.len, 1);
        u.content = 0, u.reply = u.extra = NULL;
        if (error) fail(status, ROOM_INVALID_REPLIED_TO_EVENT_ID, error);
        else join = stub_handle(calloc(1, sizeof(StubObject)));
    }
    upload_free(&u);
    stub_buffer_free(params);
    stub_release(timeline);
    return join;
}

/* an info argument: its sources live as long as the client */
static uint64_t send_with_info(uint64_t timeline, RustBuffer params, int32_t variant, RustBuffer info, const char *fields, In *voice, RustCallStatus *status) {
    In in = in_of(info);
    skip_fields(&in, fields);
    uint64_t join = send_upload(timeline, params, variant, info.data, info.len, voice, status);
    stub_buffer_free(info);
    return join;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(uint64_t handle, RustBuffer params, RustBuffer thumbnail_source, RustBuffer image_info, RustCallStatus *status) {
    stub_buffer_free(thumbnail_source);
    return send_with_info(handle, params, 2, image_info, IMAGE_INFO, NULL, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(uint64_t handle, RustBuffer params, RustBuffer thumbnail_source, RustBuffer video_info, RustCallStatus *status) {
    stub_buffer_free(thumbnail_source);
    return send_with_info(handle, params, 4, video_info, VIDEO_INFO, NULL, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(uint64_t handle, RustBuffer params, RustBuffer audio_info, RustCallStatus *status) {
    return send_with_info(handle, params, 3, audio_info, AUDIO_INFO, NULL, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(uint64_t handle, RustBuffer params, RustBuffer audio_info, RustBuffer waveform, RustCallStatus *status) {
    In voice = in_of(waveform);
    uint64_t join = send_with_info(handle, params, 3, audio_info, AUDIO_INFO, &voice, status);
    stub_buffer_free(waveform);
    return join;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(uint64_t handle, RustBuffer params, RustBuffer file_info, RustCallStatus *status) {
    return send_with_info(handle, params, 5, file_info, FILE_INFO, NULL, status);
}

/* an AttachmentKind (1 image, 2 video, 3 audio, 4 voice, 5 file): its message variant, and its info at the reader,
 * after which the reader stands at a voice message's waveform */
static const int32_t kind_variants[] = { 0, 2, 4, 3, 3, 5 };
static uint64_t kind_info(In *in, int32_t kind, const uint8_t **info) {
    static const char *fields[] = { "", IMAGE_INFO, VIDEO_INFO, AUDIO_INFO, AUDIO_INFO, FILE_INFO };
    *info = in->p;
    skip_fields(in, fields[kind]);
    return (uint64_t)(in->p - *info);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_attachment(uint64_t handle, RustBuffer params, RustBuffer attachment, RustCallStatus *status) {
    In in = in_of(attachment);
    int32_t kind = get_i32(&in);
    const uint8_t *info;
    uint64_t n_info = kind_info(&in, kind, &info);
    uint64_t join = send_upload(handle, params, kind_variants[kind], info, n_info, kind == 4 ? &in : NULL, status);
    stub_buffer_free(attachment);
    return join;
}

/* the own message event gets the uploaded attachment as its new content */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_edit_with_attachment(uint64_t handle, RustBuffer event_id, RustBuffer params, RustBuffer attachment) {
    Room *room = timeline_room(handle);
    char *id = take_text(event_id);
    In in = in_of(params), kind = in_of(attachment);
    int32_t tag = get_i32(&kind);
    const uint8_t *info;
    uint64_t n_info = kind_info(&kind, tag, &info);
    Upload u;
    const char *error = "can't read the file";
    if (read_upload(&in, &u)) {
        set_message(&u, room->client, kind_variants[tag], info, n_info, tag == 4 ? &kind : NULL);
        error = timeline_edit(room, id, u.content);
        u.content = 0;
    }
    upload_free(&u);
    free(id);
    stub_buffer_free(params);
    stub_buffer_free(attachment);
    stub_release(handle);
    RustCallStatus status = {0};
    if (!error) return stub_future_void();
    client_fail(&status, error);
    return stub_future_failed(status);
}

/* the items (GalleryItemInfo: 1 image, 2 video, 3 audio, 4 file, each read from the file its name gives) are
 * uploaded and sent together as one gallery message; a SendGalleryJoinHandle */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(uint64_t handle, RustBuffer params, RustBuffer item_infos, RustCallStatus *status) {
    static const char *fields[] = { "", IMAGE_INFO, VIDEO_INFO, AUDIO_INFO, FILE_INFO };
    static const int32_t item_types[] = { 0, 1, 3, 2, 4 };   /* GalleryItemType: 1 image, 2 audio, 3 video, 4 file */
    Room *room = timeline_room(handle);
    In in = in_of(params), items = in_of(item_infos);
    char *caption = get_opt_str(&in), *reply = NULL;
    const uint8_t *formatted = in.p;
    skip_formatted(&in);
    uint64_t n_formatted = (uint64_t)(in.p - formatted), content = content_with_mentions(&in);
    if (get_i8(&in)) { reply = get_str(&in); get_i8(&in); }   /* ReplyParameters: event id, enforce thread */
    int32_t n = get_i32(&items);
    uint64_t *sizes = calloc((size_t)n + 1, sizeof(uint64_t));
    Out list = {0};
    for (int32_t i = 0; i < n && status->code == CALL_SUCCESS; i++) {
        int32_t tag = get_i32(&items);
        const uint8_t *info = items.p;
        skip_fields(&items, fields[tag]);
        uint64_t n_info = (uint64_t)(items.p - info);
        char *path = get_str(&items), *item_caption = get_opt_str(&items);
        const uint8_t *item_formatted = items.p;
        skip_formatted(&items);
        uint64_t n_item_formatted = (uint64_t)(items.p - item_formatted);
        if (tag <= 2) free(get_opt_str(&items));             /* the thumbnail's path */
        uint8_t *bytes = read_file(path, &sizes[i]);
        if (!bytes) failf(status, ROOM_INVALID_ATTACHMENT_DATA, "can't read the file %s", path);
        else {
            put_i32(&list, item_types[tag]);
            put_media(&list, room->client, base_name(path), item_caption, item_formatted, n_item_formatted, bytes, sizes[i], info, n_info);
            if (tag == 3) { put_i8(&list, 0); put_i8(&list, 0); }
        }
        free(bytes); free(path); free(item_caption);
    }
    uint64_t join = 0;
    if (status->code == CALL_SUCCESS) {
        Out o = {0};
        put_i32(&o, 6);                                       /* MessageType.Gallery: body, formatted, item types */
        put_str(&o, caption ? caption : "Gallery");
        put_bytes(&o, formatted, n_formatted);
        put_i32(&o, n);
        put_bytes(&o, list.data, list.len);
        content_of(content)->msgtype = out_buffer(&o);
        const char *error = timeline_post(room, content, reply, NULL, sizes, n);
        content = 0, reply = NULL;
        if (error) fail(status, ROOM_INVALID_REPLIED_TO_EVENT_ID, error);
        else join = stub_handle(calloc(1, sizeof(StubObject)));
    }
    if (content) stub_release(content);
    free(list.data); free(sizes); free(caption); free(reply);
    stub_buffer_free(params);
    stub_buffer_free(item_infos);
    stub_release(handle);
    return join;
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(RustBuffer msgtype, RustCallStatus *status);   /* functions.c */

/* a content of the message type, as messageEventContentNew makes it (the media sources it names live on) */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_timeline_create_message_content(uint64_t handle, RustBuffer msgtype, RustCallStatus *status) {
    Out o = {0};
    put_i8(&o, 1);
    put_i64(&o, uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(msgtype, status));
    stub_release(handle);
    return out_buffer(&o);
}

/* the gallery is sent when sendGallery returns: join has nothing left to wait for */
uint64_t uniffi_matrix_sdk_ffi_fn_method_sendgalleryjoinhandle_join(uint64_t handle) {
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_sendgalleryjoinhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_sendgalleryjoinhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* the attachment is sent when sendImage/sendFile returns: join has nothing left to wait for */
uint64_t uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_join(uint64_t handle) {
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_sendattachmentjoinhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_sendattachmentjoinhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}
