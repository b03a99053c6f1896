/* Stand-in for the native library matrix_sdk_ffi, which can't be had: job 16, uploading and downloading media.
 * Plain and in memory: an upload keeps the bytes in the Client under a new mxc URI and reports its progress
 * to the ProgressWatcher; a MediaSource names such a URI; a download gives the kept bytes back, or writes them
 * to a file that a MediaFileHandle holds. An image or file sent to a timeline is kept the same way and sent
 * as a message through timeline.c. */
#include <stdio.h>
#include <unistd.h>
#include <sys/stat.h>
#include "client.h"
#include "events.h"   /* json_string */
#include "content.h"
#include "timeline.h"

#define UPLOAD_CHUNK 4096   /* the bytes sent between two progress reports */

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

static int32_t media_index(Client *c, const char *url) {
    for (int32_t i = 0; i < c->n_media; i++) if (strcmp(c->media_uris[i], url) == 0) return i;
    return -1;
}

/* keeps the bytes under a new mxc URI, which it gives (profile.c uses it too) */
const char *store_media(Client *c, const uint8_t *bytes, uint64_t len) {
    c->media_uris = realloc(c->media_uris, sizeof(char *) * (size_t)(c->n_media + 1));
    c->media_data = realloc(c->media_data, sizeof(RustBuffer) * (size_t)(c->n_media + 1));
    c->media_uris[c->n_media] = format("mxc://%s/media%d", c->server_name ? c->server_name : "localhost", c->n_media + 1);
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

/* the index of the media that a MediaSource names, or -1 with the error set */
static int32_t find_media(Client *c, uint64_t source_handle, RustCallStatus *status) {
    MediaSource *source = (MediaSource *)stub_object(source_handle);
    int32_t i = media_index(c, source->url);
    if (i < 0) client_fail(status, "no media at this URI");
    stub_release(source_handle);
    return i;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(uint64_t handle, uint64_t media_source) {
    RustCallStatus status = {0};
    Client *c = client_of(handle);
    int32_t i = find_media(c, media_source, &status);
    stub_release(handle);
    if (i < 0) return stub_future_failed(status);
    Out o = {0};
    put_i32(&o, (int32_t)c->media_data[i].len);
    put_bytes(&o, c->media_data[i].data, c->media_data[i].len);
    return stub_future_buffer(out_buffer(&o));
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
    int32_t i = find_media(c, media_source, &status);
    MediaFile *file = NULL;
    if (i >= 0) {
        if (!dir) mkdir(c->cache_path ? c->cache_path : "/tmp", 0700);
        const char *base = name ? name : strrchr(c->media_uris[i], '/') + 1;
        char *path = format("%s/%s", dir ? dir : c->cache_path ? c->cache_path : "/tmp", base);
        FILE *f = fopen(path, "wb");
        if (f && fwrite(c->media_data[i].data, 1, c->media_data[i].len, f) == c->media_data[i].len && fclose(f) == 0) {
            file = calloc(1, sizeof *file);
            file->base.destroy = file_destroy;
            file->path = path;
        } else {
            if (f) fclose(f);
            client_fail(&status, "the media file can't be written");
            free(path);
        }
    }
    free(name);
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

/* --- attachments sent to a timeline: uploaded, then sent as an image or file message ---------------------- */

uint64_t ffi_matrix_sdk_ffi_rust_future_complete_u64(int64_t future, RustCallStatus *status);   /* core.c */
void ffi_matrix_sdk_ffi_rust_future_free_u64(int64_t future);


#define ROOM_INVALID_ATTACHMENT_DATA 1

/* reads the UploadParameters, keeps the bytes in the client and sends a MessageType of the variant
 * (filename, caption, formatted caption, source, info) with the info as given; a SendAttachmentJoinHandle */
static uint64_t send_attachment(uint64_t timeline, RustBuffer params, int32_t variant, RustBuffer info, RustCallStatus *status) {
    Client *c = timeline_room(timeline)->client;
    In in = in_of(params);
    char *filename = NULL;
    uint8_t *bytes = NULL;
    uint64_t len = 0;
    if (get_i32(&in) == 1) {   /* UploadSource.File(path) */
        char *path = get_str(&in);
        FILE *f = fopen(path, "rb");
        for (size_t n = 1; f && n > 0; len += n) {
            bytes = realloc(bytes, len + UPLOAD_CHUNK);
            n = fread(bytes + len, 1, UPLOAD_CHUNK, f);
        }
        if (f) fclose(f), filename = strdup(strrchr(path, '/') ? strrchr(path, '/') + 1 : path);
        else failf(status, ROOM_INVALID_ATTACHMENT_DATA, "can't read %s", path);
        free(path);
    } else {                   /* UploadSource.Data(bytes, filename) */
        len = (uint64_t)get_i32(&in);
        bytes = stub_buffer_from(in.p, len).data;
        in.p += len, in.left -= len;
        filename = get_str(&in);
    }
    uint64_t join = 0;
    if (filename) {
        MediaSource *source = calloc(1, sizeof *source);
        source->url = strdup(store_media(c, bytes, len));
        source->kept = 1;
        char *caption = get_opt_str(&in);
        const uint8_t *formatted = in.p;   /* Option<FormattedBody>: passed on as it is */
        if (get_i8(&in)) {
            if (get_i32(&in) == 2) free(get_str(&in));
            free(get_str(&in));
        }
        Out o = {0};
        put_i32(&o, variant);
        put_str(&o, filename);
        put_opt_str(&o, caption);
        put_bytes(&o, formatted, (uint64_t)(in.p - formatted));
        put_i64(&o, stub_handle(&source->base));
        put_i8(&o, 1);
        put_bytes(&o, info.data, info.len);
        RustCallStatus sent = {0};
        int64_t future = (int64_t)uniffi_matrix_sdk_ffi_fn_method_timeline_send(timeline, content_new(out_buffer(&o)));
        stub_release(ffi_matrix_sdk_ffi_rust_future_complete_u64(future, &sent));   /* the SendHandle */
        ffi_matrix_sdk_ffi_rust_future_free_u64(future);
        join = stub_handle(calloc(1, sizeof(StubObject)));
        free(caption);
        free(filename);
    } else {
        stub_release(timeline);
    }
    free(bytes);
    stub_buffer_free(params);
    stub_buffer_free(info);
    return join;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(uint64_t handle, RustBuffer params, RustBuffer thumbnail_source, RustBuffer image_info, RustCallStatus *status) {
    stub_buffer_free(thumbnail_source);
    return send_attachment(handle, params, 2, image_info, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(uint64_t handle, RustBuffer params, RustBuffer file_info, RustCallStatus *status) {
    return send_attachment(handle, params, 5, file_info, status);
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
