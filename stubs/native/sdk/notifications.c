/* Stand-in for the native library matrix_sdk_ffi, which can't be had: pushers, the notification client, the
 * notification handler and the notification settings of a client. Plain and in memory: a notification
 * is computed for its recipient from the events that the one room keeps (events.c) and the recipient's
 * notification mode for the room; no push gateway, no network. */
#include "events.h"
#include "client.h"
#include "members.h"
#include "rooms.h"

static const VTable *handler_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(const VTable *vt) { handler_vt = vt; }

/* --- pushers ---------------------------------------------------------------------------------------------- */

/* reads PusherIdentifiers: "<app id> <push key>", or NULL after a typed error */
static char *pusher_key(RustBuffer identifiers, RustCallStatus *status) {
    In in = in_of(identifiers);
    char *pushkey = get_str(&in), *app_id = get_str(&in);
    char *key = *pushkey && *app_id ? format("%s %s", app_id, pushkey) : NULL;
    if (!key) client_fail(status, "a pusher needs a push key and an app id");
    free(pushkey);
    free(app_id);
    stub_buffer_free(identifiers);
    return key;
}

static uint64_t done(RustCallStatus status, uint64_t handle) {
    stub_release(handle);
    return status.code == CALL_SUCCESS ? stub_future_void() : stub_future_failed(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(uint64_t ptr, RustBuffer identifiers, RustBuffer kind,
                                                           RustBuffer app_display_name, RustBuffer device_display_name,
                                                           RustBuffer profile_tag, RustBuffer lang, int8_t append) {
    (void)append;
    RustCallStatus status = {0};
    Client *c = client_of(ptr);
    char *key = pusher_key(identifiers, &status);
    In in = in_of(kind);
    char *url = get_i32(&in) == 1 ? get_str(&in) : NULL;   /* Http(url) or Email */
    if (key && url && strncmp(url, "https://", 8) != 0 && strncmp(url, "http://", 7) != 0) {
        client_fail(&status, "a pusher's URL must be http or https");
    } else if (key && strings_index(&c->pushers, key) < 0) {
        strings_add(&c->pushers, key);
    }
    free(key);
    free(url);
    stub_buffer_free(kind);
    free(take_text(app_display_name));
    free(take_text(device_display_name));
    free(take_opt_text(profile_tag));
    free(take_text(lang));
    return done(status, ptr);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(uint64_t ptr, RustBuffer identifiers) {
    RustCallStatus status = {0};
    Client *c = client_of(ptr);
    char *key = pusher_key(identifiers, &status);
    if (key && strings_index(&c->pushers, key) < 0) client_fail(&status, "no such pusher");
    else if (key) strings_remove(&c->pushers, key);
    free(key);
    return done(status, ptr);
}

/* --- notifications ---------------------------------------------------------------------------------------- */

/* writes the NotificationStatus of an event for the view's user: Event(item), or EventFilteredOut where the
 * room's mode hides it */
static void put_notification(Out *o, Room *room, const RawEvent *e) {
    Client *c = room->client;
    const char *mode = pairs_get(&c->notification_modes, room->id);   /* none: all messages */
    int mention = c->user_id && strstr(e->content, c->user_id) != NULL;
    if (e->state_key || (mode && (strcmp(mode, "3") == 0 || (strcmp(mode, "2") == 0 && !mention)))) {
        put_i32(o, 3);
        return;
    }
    char *body = json_string(e->content, "body");
    struct Member *sender = room_member(room, e->sender);
    put_i32(o, 1);
    put_str(o, e->id);
    put_str(o, e->sender);
    put_opt_str(o, sender ? member_name(sender) : NULL);
    put_str(o, room_home(room)->name ? room_home(room)->name : room->id);
    put_opt_str(o, body);
    put_i8(o, 1);
    put_i8(o, (int8_t)mention);   /* isNoisy: mentions sound */
    put_i8(o, 1);
    put_i8(o, (int8_t)mention);
    free(body);
}

void notify_event(Room *room, const RawEvent *e) {
    Room *home = room_home(room);
    int32_t at = (int32_t)(e - home->events);         /* a handler may send: the events may move */
    for (int32_t v = 0; v < home->n_views; v++) {
        Room *view = home->views[v];
        if (room_membership(view) != JOIN || strcmp(own_user(view), home->events[at].sender) == 0) continue;
        Listeners *handlers = &view->client->notification_handlers;
        Out o = {0};
        put_notification(&o, view, &home->events[at]);
        In in = in_of((RustBuffer){ o.cap, o.len, o.data });
        int shown = get_i32(&in) == 1;
        for (int32_t i = 0; shown && i < handlers->n; i++) {
            Listener *l = &handlers->items[i];
            if (!l->active) continue;
            RustCallStatus status = {0};
            uint8_t ret[16] = {0};
            ((void (*)(uint64_t, RustBuffer, RustBuffer, void *, RustCallStatus *))l->vt->methods[0])(
                l->handle, stub_buffer_from(o.data + 4, o.len - 4), text_buffer(room->id), ret, &status);
            if (status.code != CALL_SUCCESS) stub_buffer_free(status.error_buf);
        }
        free(o.data);
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_register_notification_handler(uint64_t ptr, uint64_t listener) {
    listeners_add(&client_of(ptr)->notification_handlers, handler_vt, listener);
    stub_release(ptr);
    return stub_future_void();
}

/* NotificationClient and NotificationSettings: each holds a reference to its client */
typedef struct { StubObject base; uint64_t client; } ClientPart;

static void part_destroy(StubObject *self) {
    stub_release(((ClientPart *)self)->client);
    free(self);
}

static uint64_t part_of(uint64_t client) {
    ClientPart *part = calloc(1, sizeof *part);
    part->base.destroy = part_destroy;
    part->client = client;   /* keeps the reference the call was given */
    return stub_handle(&part->base);
}

static Client *part_client(uint64_t handle) { return client_of(((ClientPart *)stub_object(handle))->client); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_notification_client(uint64_t ptr, RustBuffer process_setup) {
    In in = in_of(process_setup);
    if (get_i32(&in) == 2) {   /* SingleProcess(syncService): the stand-in needs no sync service */
        uint64_t sync_service = (uint64_t)(uint32_t)get_i32(&in) << 32;
        stub_release(sync_service | (uint32_t)get_i32(&in));
    }
    stub_buffer_free(process_setup);
    return stub_future_int((int64_t)part_of(ptr));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_notificationclient(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_notificationclient(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* writes the NotificationStatus of the event in the client's room; the error when the client has no such room */
static const char *put_status(Out *o, Client *c, const char *room_id, const char *event_id) {
    Room *room = client_room(c, room_id);
    RawEvent *e = room ? room_event(room, event_id) : NULL;
    if (!room) return "the client has no such room";
    if (!e) put_i32(o, 2);   /* EventNotFound */
    else put_notification(o, room, e);
    return NULL;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notification(uint64_t ptr, RustBuffer room_id,
                                                                             RustBuffer event_id) {
    char *rid = take_text(room_id), *eid = take_text(event_id);
    Out o = {0};
    const char *error = put_status(&o, part_client(ptr), rid, eid);
    RustCallStatus status = {0};
    if (error) client_fail(&status, error);
    free(rid);
    free(eid);
    stub_release(ptr);
    return error ? stub_future_failed(status) : stub_future_buffer(out_buffer(&o));
}

/* each asked event's BatchNotificationResult, by its id: Ok(status) as getNotification answers, or Error */
uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(uint64_t ptr, RustBuffer requests) {
    Client *c = part_client(ptr);
    In in = in_of(requests);
    Out entries = {0}, o = {0};
    int32_t n = 0;
    for (int32_t rooms = get_i32(&in); rooms > 0; rooms--) {
        char *rid = get_str(&in);
        for (int32_t events = get_i32(&in); events > 0; events--, n++) {
            char *eid = get_str(&in);
            Out status = {0};
            const char *error = put_status(&status, c, rid, eid);
            put_str(&entries, eid);
            put_i32(&entries, error ? 2 : 1);
            if (error) put_str(&entries, error);
            else put_bytes(&entries, status.data, status.len);
            free(status.data);
            free(eid);
        }
        free(rid);
    }
    put_i32(&o, n);
    put_bytes(&o, entries.data, entries.len);
    free(entries.data);
    stub_buffer_free(requests);
    stub_release(ptr);
    return stub_future_buffer(out_buffer(&o));
}

/* --- notification settings: a mode per room ---------------------------------------------------------------- */

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(uint64_t ptr) {
    return stub_future_int((int64_t)part_of(ptr));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_notificationsettings(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_user_defined_room_notification_mode(uint64_t ptr,
                                                                                                     RustBuffer room_id) {
    char *rid = take_text(room_id);
    const char *mode = pairs_get(&part_client(ptr)->notification_modes, rid);
    Out o = {0};
    put_i8(&o, mode != NULL);
    if (mode) put_i32(&o, atoi(mode));
    free(rid);
    stub_release(ptr);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(uint64_t ptr, RustBuffer room_id,
                                                                                        RustBuffer mode) {
    Client *c = part_client(ptr);
    char *rid = take_text(room_id);
    In in = in_of(mode);
    int32_t m = get_i32(&in);
    stub_buffer_free(mode);
    RustCallStatus status = {0};
    if (!client_room(c, rid)) client_fail(&status, "the client has no such room");
    else {
        char value[2] = { (char)('0' + m), 0 };
        pairs_set(&c->notification_modes, rid, value);
    }
    free(rid);
    return done(status, ptr);
}
