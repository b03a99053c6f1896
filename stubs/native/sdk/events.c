/* Stand-in for the native library matrix_sdk_ffi, which can't be had: raw, state and sticky events of a room,
 * their listeners, and custom to-device messages. Plain and in memory: a room keeps what is sent to
 * it, and its listeners hear each change; no network or protocol. */
#include <time.h>
#include "events.h"
#include "client.h"
#include "members.h"

static const VTable *state_vt, *sticky_vt, *to_device_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomstateeventslistener(const VTable *vt) { state_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_stickyeventslistener(const VTable *vt) { sticky_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_todevicemessagelistener(const VTable *vt) { to_device_vt = vt; }

RawEvent *room_event(Room *room, const char *event_id) {
    room = room_home(room);
    for (int32_t i = 0; i < room->n_events; i++) if (strcmp(room->events[i].id, event_id) == 0) return &room->events[i];
    return NULL;
}

char *json_string(const char *json, const char *key) {
    char *quoted = format("\"%s\"", key);
    const char *p = strstr(json, quoted);
    if (p) p += strlen(quoted);
    free(quoted);
    while (p && (*p == ' ' || *p == ':')) p++;
    if (!p || *p != '"') return NULL;
    const char *end = ++p;
    while (*end && *end != '"') end += end[0] == '\\' && end[1] ? 2 : 1;
    char *value = strndup(p, (size_t)(end - p)), *to = value;
    for (const char *from = value; *from; from++) *to++ = from[0] == '\\' && (from[1] == '"' || from[1] == '\\') ? *++from : *from;
    *to = 0;
    return value;
}

int is_object(const char *json) {
    while (*json == ' ' || *json == '\n') json++;
    size_t n = strlen(json);
    while (n > 0 && (json[n - 1] == ' ' || json[n - 1] == '\n')) n--;
    return n >= 2 && json[0] == '{' && json[n - 1] == '}';
}

static char *event_json(const RawEvent *e) {
    char *state = e->state_key ? format(",\"state_key\":\"%s\"", e->state_key) : strdup("");
    char *json = format("{\"type\":\"%s\",\"sender\":\"%s\",\"event_id\":\"%s\"%s,\"content\":%s}",
                        e->type, e->sender, e->id, state, e->content);
    free(state);
    return json;
}

RawEvent *room_add_event(Room *room, char *type, char *content) {
    static int32_t n_ids;                              /* the server's events, which it numbers */
    Room *home = room_home(room);
    home->events = realloc(home->events, sizeof(RawEvent) * (size_t)(home->n_events + 1));
    RawEvent *e = &home->events[home->n_events++];
    *e = (RawEvent){ format("$event%d", ++n_ids), type, strdup(own_user(room)), content, NULL, NULL, 0, 0 };
    return e;
}

/* checks the input, then keeps the event; NULL after a typed error */
static RawEvent *add_event(Room *room, char *type, char *content, RustCallStatus *status) {
    if (!*type || !is_object(content)) {
        client_fail(status, !*type ? "the event type is empty" : "the content is not a JSON object");
        free(type);
        free(content);
        return NULL;
    }
    return room_add_event(room, type, content);
}

/* a finished send: the future, void or failed */
static uint64_t sent(RustCallStatus status, uint64_t room) {
    stub_release(room);
    return status.code == CALL_SUCCESS ? stub_future_void() : stub_future_failed(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_send_raw(uint64_t ptr, RustBuffer event_type, RustBuffer content) {
    RustCallStatus status = {0};
    Room *room = room_of(ptr);
    RawEvent *e = add_event(room, take_text(event_type), take_text(content), &status);
    if (e) notify_event(room, e);
    return sent(status, ptr);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(uint64_t ptr, RustBuffer event_type,
                                                                   RustBuffer state_key, RustBuffer content) {
    RustCallStatus status = {0};
    Room *room = room_home(room_of(ptr));
    char *key = take_text(state_key);
    RawEvent *e = add_event(room_of(ptr), take_text(event_type), take_text(content), &status);
    if (!e) { free(key); return sent(status, ptr); }
    e->state_key = key;
    for (int32_t i = 0; i < room->n_events - 1; i++) {   /* the new state replaces the old */
        RawEvent *old = &room->events[i];
        if (old->state_key && strcmp(old->state_key, key) == 0 && strcmp(old->type, e->type) == 0) old->replaced = 1;
    }
    char *json = event_json(e);
    for (int32_t i = 0; i < room->state_listeners.n; i++) {
        Listener *l = &room->state_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_i32(&o, 1);
        put_str(&o, json);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
    free(json);
    return sent(status, ptr);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_state_events(uint64_t ptr, uint64_t listener,
                                                                        RustCallStatus *status) {
    (void)status;
    Room *room = room_home(room_of(ptr));
    Out o = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < room->n_events; i++) n += room->events[i].state_key && !room->events[i].replaced;
    put_i32(&o, n);
    for (int32_t i = 0; i < room->n_events; i++) {
        if (!room->events[i].state_key || room->events[i].replaced) continue;
        char *json = event_json(&room->events[i]);
        put_str(&o, json);
        free(json);
    }
    call_with_buffer(state_vt, 0, listener, out_buffer(&o));
    listeners_add(&room->state_listeners, state_vt, listener);
    uint64_t task = task_handle_for(&room->state_listeners, room->state_listeners.n - 1);
    stub_release(ptr);
    return task;
}

/* a StickyEvent record */
static void put_sticky(Out *o, const RawEvent *e) {
    put_str(o, e->sender);
    put_str(o, e->type);
    put_str(o, e->sticky_key);
    put_str(o, e->id);
    put_i64(o, e->expires_at_ms);
    char *json = event_json(e);
    put_str(o, json);
    free(json);
    put_i8(o, 0);
}

static uint64_t now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (uint64_t)t.tv_sec * 1000 + (uint64_t)t.tv_nsec / 1000000;
}

static int live_sticky(const RawEvent *e, uint64_t now) { return e->sticky_key && e->expires_at_ms > now; }

#define STICKY_MAX_MS 3600000   /* a sticky event stays for an hour at most */

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_send_sticky_raw(uint64_t ptr, RustBuffer event_type, uint64_t duration_ms,
                                                              RustBuffer content) {
    RustCallStatus status = {0};
    Room *room = room_home(room_of(ptr));
    char *type = take_text(event_type), *json = take_text(content);
    if (duration_ms == 0 || duration_ms > STICKY_MAX_MS) {
        client_fail(&status, "a sticky event lasts from 1 ms to an hour");
        free(type);
        free(json);
        return sent(status, ptr);
    }
    RawEvent *e = add_event(room_of(ptr), type, json, &status);
    if (!e) return sent(status, ptr);
    uint64_t now = now_ms();
    char *key = json_string(e->content, "sticky_key");
    e->sticky_key = key ? key : strdup("");
    e->expires_at_ms = now + duration_ms;
    int updated = 0;
    for (int32_t i = 0; i < room->n_events - 1; i++) {   /* the new event replaces the one of the same key */
        RawEvent *old = &room->events[i];
        if (live_sticky(old, now) && strcmp(old->sticky_key, e->sticky_key) == 0 && strcmp(old->type, e->type) == 0 &&
            strcmp(old->sender, e->sender) == 0) {
            old->expires_at_ms = 0;
            updated = 1;
        }
    }
    for (int32_t i = 0; i < room->sticky_listeners.n; i++) {
        Listener *l = &room->sticky_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_i32(&o, 2);
        put_i32(&o, !updated);
        if (!updated) put_sticky(&o, e);
        put_i32(&o, updated);
        if (updated) put_sticky(&o, e);
        put_i32(&o, 0);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
    notify_event(room, e);
    return sent(status, ptr);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_sticky_events(uint64_t ptr, uint64_t listener,
                                                                         RustCallStatus *status) {
    (void)status;
    Room *room = room_home(room_of(ptr));
    uint64_t now = now_ms();
    Out o = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < room->n_events; i++) n += live_sticky(&room->events[i], now);
    put_i32(&o, 1);
    put_i32(&o, n);
    for (int32_t i = 0; i < room->n_events; i++) if (live_sticky(&room->events[i], now)) put_sticky(&o, &room->events[i]);
    call_with_buffer(sticky_vt, 0, listener, out_buffer(&o));
    listeners_add(&room->sticky_listeners, sticky_vt, listener);
    uint64_t task = task_handle_for(&room->sticky_listeners, room->sticky_listeners.n - 1);
    stub_release(ptr);
    return task;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_custom_to_device_messages(uint64_t ptr, RustBuffer event_type,
                                                                                       uint64_t listener,
                                                                                       RustCallStatus *status) {
    (void)status;
    Client *c = client_of(ptr);
    char *type = take_text(event_type);
    strings_add(&c->to_device_types, type);
    free(type);
    listeners_add(&c->to_device_listeners, to_device_vt, listener);
    uint64_t task = task_handle_for(&c->to_device_listeners, c->to_device_listeners.n - 1);
    stub_release(ptr);
    return task;
}

/* A message reaches the listeners that follow its type on each client of the process logged in as the
 * recipient's user and device; a device that no client is logged in as is reported as failed. */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_send_encrypted_to_device_message(uint64_t ptr, RustBuffer event_type,
                                                                                 RustBuffer recipients, RustBuffer content) {
    Client *c = client_of(ptr);
    char *type = take_text(event_type), *json = take_text(content);
    RustCallStatus status = {0};
    if (!*type || !is_object(json)) {
        client_fail(&status, !*type ? "the event type is empty" : "the content is not a JSON object");
        free(type);
        free(json);
        stub_buffer_free(recipients);
        stub_release(ptr);
        return stub_future_failed(status);
    }
    char *message = format("{\"type\":\"%s\",\"sender\":\"%s\",\"content\":%s}", type, c->user_id ? c->user_id : "", json);
    In in = in_of(recipients);
    Out o = {0};
    int32_t users = get_i32(&in), failed_users = 0;
    Out failures = {0};
    for (int32_t u = 0; u < users; u++) {
        char *user = get_str(&in);
        int32_t devices = get_i32(&in), n_failed = 0;
        Out failed = {0};
        for (int32_t d = 0; d < devices; d++) {
            char *device = get_str(&in);
            int found = 0;
            for (int32_t k = 0; k < n_server_clients; k++) {
                Client *to = server_clients[k];
                if (!to->logged_in || strcmp(user, to->user_id) != 0 || strcmp(device, to->device_id) != 0) continue;
                found = 1;
                for (int32_t i = 0; i < to->to_device_listeners.n; i++) {
                    Listener *l = &to->to_device_listeners.items[i];
                    if (l->active && strcmp(to->to_device_types.items[i], type) == 0)
                        call_with_buffer(l->vt, 0, l->handle, text_buffer(message));
                }
            }
            if (!found) { put_str(&failed, device); n_failed++; }
            free(device);
        }
        if (n_failed) {
            put_str(&failures, user);
            put_i32(&failures, n_failed);
            put_bytes(&failures, failed.data, failed.len);
            failed_users++;
        }
        free(failed.data);
        free(user);
    }
    put_i32(&o, failed_users);
    put_bytes(&o, failures.data, failures.len);
    free(failures.data);
    stub_buffer_free(recipients);
    free(message);
    free(type);
    free(json);
    stub_release(ptr);
    return stub_future_buffer(out_buffer(&o));
}
