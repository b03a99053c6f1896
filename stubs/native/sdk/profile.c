/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the profiles on the in-memory
 * server (display name, avatar, status, call), presence, account data (global and per room), recent emojis,
 * ignored users and media preferences. Plain and in memory: the server keeps a record of each user, which the
 * user's clients cache; the other settings are stored in the Client. Each setter stores its value and tells the
 * listeners that follow it; the getters read the stored values. */
#include "client.h"
#include "events.h"   /* json_string */

const char *store_media(Client *c, const uint8_t *bytes, uint64_t len);   /* media.c */

static const VTable *profile_vt, *account_vt, *ignored_vt, *preview_vt, *room_account_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_profilelistener(const VTable *vt) { profile_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(const VTable *vt) { account_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(const VTable *vt) { ignored_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(const VTable *vt) { preview_vt = vt; }

/* the client of a handle, released at once (the Client object itself stays), or NULL when not logged in */
static Client *logged_in(uint64_t handle, RustCallStatus *status) {
    Client *c = client_of(handle);
    stub_release(handle);
    if (c->logged_in) return c;
    client_fail(status, "the client is not logged in");
    return NULL;
}

static uint64_t future_error(RustCallStatus status) { return stub_future_failed(status); }

/* --- profile: the server keeps a record of each user, which the user's clients cache ------------------ */

typedef struct {
    char *id, *display_name, *avatar_url, *status_emoji, *status_text;
    uint64_t call_joined_ts;                   /* when the user joined the call they are in; 0 when in none */
    Strings emojis; uint64_t *emoji_counts;    /* the recent emojis, the most recent last, with their counts */
    Pairs room_data;                           /* "<room id> <type tag>" -> the room account data's JSON content */
} User;

static User **users;
static int32_t n_users;

/* the server's record of a user that a client logged in as (made then) or that has one; NULL for any other */
static User *known_user(const char *user_id) {
    for (int32_t i = 0; i < n_users; i++) if (strcmp(users[i]->id, user_id) == 0) return users[i];
    for (int32_t i = 0; i < n_server_clients; i++) {
        if (!server_clients[i]->logged_in || strcmp(server_clients[i]->user_id, user_id) != 0) continue;
        User *u = calloc(1, sizeof *u);
        u->id = strdup(user_id);
        users = realloc(users, sizeof(User *) * (size_t)(n_users + 1));
        users[n_users++] = u;
        return u;
    }
    return NULL;
}

static void set_text(char **field, const char *value) {
    free(*field);
    *field = value ? strdup(value) : NULL;
}

/* a UserProfile record */
static void put_profile(Out *o, const User *u) {
    put_str(o, u->id);
    put_opt_str(o, u->display_name);
    put_opt_str(o, u->avatar_url);
    put_i8(o, u->status_emoji != NULL);
    if (u->status_emoji) put_str(o, u->status_emoji), put_str(o, u->status_text);
    put_i8(o, u->call_joined_ts != 0);
    if (u->call_joined_ts) put_i8(o, 1), put_i64(o, u->call_joined_ts);
}

/* a UserProfile of any user, its id alone when the server has no record of it; without presence, no status or call */
void put_user_profile(Out *o, const char *user_id, int presence) {
    User *u = known_user(user_id), none = { .id = (char *)user_id };
    if (!u) u = &none;
    if (presence) { put_profile(o, u); return; }
    put_str(o, u->id); put_opt_str(o, u->display_name); put_opt_str(o, u->avatar_url);
    put_i8(o, 0); put_i8(o, 0);
}

/* each client of the user caches the changed profile, and its listeners hear it */
static void profile_changed(User *u) {
    for (int32_t i = 0; i < n_server_clients; i++) {
        Client *c = server_clients[i];
        if (!c->logged_in || strcmp(c->user_id, u->id) != 0) continue;
        set_text(&c->display_name, u->display_name);
        set_text(&c->avatar_url, u->avatar_url);
        for (int32_t j = 0; j < c->profile_listeners.n; j++) {
            Listener *l = &c->profile_listeners.items[j];
            if (!l->active) continue;
            Out o = {0};
            put_profile(&o, u);
            call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
        }
    }
}

/* the call that the user joined at the time (0: none), as the widget driver reports it (widget.c) */
void profile_set_call(Client *c, uint64_t joined_ts) {
    User *u = known_user(c->user_id);
    u->call_joined_ts = joined_ts;
    profile_changed(u);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(uint64_t handle, RustBuffer name) {
    RustCallStatus status = {0};
    char *text = take_text(name);
    Client *c = logged_in(handle, &status);
    if (!c) { free(text); return future_error(status); }
    User *u = known_user(c->user_id);
    free(u->display_name);
    u->display_name = text;
    profile_changed(u);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_display_name(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    set_text(&c->display_name, known_user(c->user_id)->display_name);
    return stub_future_buffer(text_buffer(c->display_name ? c->display_name : c->user_id));
}

static uint64_t set_avatar(Client *c, const char *url) {
    User *u = known_user(c->user_id);
    set_text(&u->avatar_url, url);
    profile_changed(u);
    return stub_future_void();
}

/* the avatar is uploaded as media, and its mxc URI becomes the profile's avatar URL */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_upload_avatar(uint64_t handle, RustBuffer mime_type, RustBuffer data) {
    RustCallStatus status = {0};
    char *mime = take_text(mime_type);
    Client *c = logged_in(handle, &status);
    if (c && strncmp(mime, "image/", 6) != 0) client_fail(&status, "an avatar is an image");
    if (status.code == CALL_SUCCESS) {
        In in = in_of(data);
        uint64_t len = (uint64_t)get_i32(&in);
        set_avatar(c, store_media(c, in.p, len));
    }
    free(mime);
    stub_buffer_free(data);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_avatar_url(uint64_t handle, RustBuffer url) {
    RustCallStatus status = {0};
    char *text = take_text(url);
    Client *c = logged_in(handle, &status);
    if (c && strncmp(text, "mxc://", 6) != 0) client_fail(&status, "an avatar URL is an mxc:// URI");
    uint64_t future = status.code == CALL_SUCCESS ? set_avatar(c, text) : future_error(status);
    free(text);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_remove_avatar(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    return c ? set_avatar(c, NULL) : future_error(status);
}

/* asks the server, and caches the answer */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    set_text(&c->avatar_url, known_user(c->user_id)->avatar_url);
    Out o = {0};
    put_opt_str(&o, c->avatar_url);
    return stub_future_buffer(out_buffer(&o));
}

/* what the client last heard or asked, without asking the server */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_cached_avatar_url(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    Out o = {0};
    put_opt_str(&o, c->avatar_url);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_profile(uint64_t handle, RustBuffer user_id) {
    RustCallStatus status = {0};
    char *id = take_text(user_id);
    Client *c = logged_in(handle, &status);
    User *u = c && id[0] == '@' && strchr(id, ':') ? known_user(id) : NULL;
    if (c && !u) client_fail(&status, id[0] == '@' && strchr(id, ':') ? "the server knows no such user" : "not a valid user id");
    free(id);
    if (!u) return future_error(status);
    Out o = {0};
    put_profile(&o, u);
    return stub_future_buffer(out_buffer(&o));
}

/* a UserStatus: an emoji and a text, not both empty */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_user_status(uint64_t handle, RustBuffer user_status) {
    RustCallStatus status = {0};
    In in = in_of(user_status);
    char *emoji = get_str(&in), *text = get_str(&in);
    stub_buffer_free(user_status);
    Client *c = logged_in(handle, &status);
    if (c && !*emoji && !*text) client_fail(&status, "the status is empty");
    if (status.code == CALL_SUCCESS) {
        User *u = known_user(c->user_id);
        set_text(&u->status_emoji, emoji);
        set_text(&u->status_text, text);
        profile_changed(u);
    }
    free(emoji);
    free(text);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_clear_user_status(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    User *u = known_user(c->user_id);
    set_text(&u->status_emoji, NULL);
    set_text(&u->status_text, NULL);
    profile_changed(u);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_user_status_supported(uint64_t handle) {
    RustCallStatus status = {0};
    return logged_in(handle, &status) ? stub_future_int(1) : future_error(status);
}

/* a call widget that the client runs sets the user's call in the profile while it is enabled (widget.c) */
void uniffi_matrix_sdk_ffi_fn_method_client_enable_automatic_call_status(uint64_t handle, int8_t enabled, RustCallStatus *status) {
    Client *c = logged_in(handle, status);
    if (c) c->auto_call_status = enabled;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_profile(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    listeners_add(&c->profile_listeners, profile_vt, listener);
    stub_release(handle);
    return task_handle_for(&c->profile_listeners, c->profile_listeners.n - 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_presence(uint64_t handle, RustBuffer presence, int8_t immediate) {
    (void)immediate;
    RustCallStatus status = {0};
    In in = in_of(presence);
    int32_t state = get_i32(&in);
    stub_buffer_free(presence);
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    c->presence = state;
    return stub_future_void();
}

/* --- account data ---------------------------------------------------------------------------------------- */

/* the event type string of an AccountDataEventType */
static char *account_type(RustBuffer type) {
    static const char *names[] = { "m.direct", "m.identity_server", "m.ignored_user_list", "m.push_rules",
                                   "m.secret_storage.default_key" };
    In in = in_of(type);
    int32_t variant = get_i32(&in);
    char *name;
    if (variant == 6) {
        char *key = get_str(&in);
        name = format("m.secret_storage.key.%s", key);
        free(key);
    } else {
        name = strdup(variant >= 1 && variant <= 5 ? names[variant - 1] : "");
    }
    stub_buffer_free(type);
    return name;
}

static const char *skip_space(const char *p) { return p + strspn(p, " \t\r\n"); }

/* a JSON string at p (no escapes) as a String, and the place after it; NULL when there is none */
static const char *put_json_string(Out *o, const char *p) {
    p = skip_space(p);
    const char *end = *p == '"' ? strchr(p + 1, '"') : NULL;
    if (!end) return NULL;
    put_i32(o, (int32_t)(end - p - 1));
    put_bytes(o, p + 1, (uint64_t)(end - p - 1));
    return skip_space(end + 1);
}

/* the m.direct content {"<user id>": ["<room id>", ...], ...} as a Map<String, Sequence<String>>; 0 when it
 * has another shape */
static int put_direct(Out *o, const char *json) {
    Out map = {0};
    int32_t n = 0;
    const char *p = skip_space(json);
    int ok = *p == '{';
    for (p = skip_space(p + 1); ok && *p != '}'; n++) {
        p = put_json_string(&map, p);
        ok = p && *p == ':' && *(p = skip_space(p + 1)) == '[';
        Out rooms = {0};
        int32_t m = 0;
        for (p = ok ? skip_space(p + 1) : p; ok && *p != ']'; m++) {
            p = put_json_string(&rooms, p);
            ok = p && (*p == ',' || *p == ']');
            if (ok && *p == ',') p++;
        }
        if (ok) put_i32(&map, m), put_bytes(&map, rooms.data, rooms.len), p = skip_space(p + 1);
        free(rooms.data);
        ok = ok && (*p == ',' || *p == '}');
        if (ok && *p == ',') p = skip_space(p + 1);
    }
    if (ok) put_i32(o, n), put_bytes(o, map.data, map.len);
    free(map.data);
    return ok;
}

/* the AccountDataEvent of a type's JSON content; an empty buffer for the kinds the stand-in doesn't read */
static RustBuffer account_event(Client *c, const char *type, const char *content) {
    Out o = {0};
    if (strcmp(type, "m.direct") == 0) {
        put_i32(&o, 1);
        if (!put_direct(&o, content)) { free(o.data); return (RustBuffer){0}; }
    } else if (strcmp(type, "m.identity_server") == 0) {
        char *url = json_string(content, "base_url");
        put_i32(&o, 2);
        put_opt_str(&o, url);
        free(url);
    } else if (strcmp(type, "m.ignored_user_list") == 0) {
        put_i32(&o, 3);
        put_strings(&o, &c->ignored_users);   /* a map of user id -> IgnoredUser, which has no fields */
    } else if (strcmp(type, "m.secret_storage.default_key") == 0) {
        char *key = json_string(content, "key");
        if (!key) return (RustBuffer){0};
        put_i32(&o, 5);
        put_str(&o, key);
        free(key);
    } else {
        return (RustBuffer){0};
    }
    return out_buffer(&o);
}

static void store_account_data(Client *c, const char *type, const char *content) {
    pairs_set(&c->account_data, type, content);
    for (int32_t i = 0; i < c->account_listeners.n; i++) {
        Listener *l = &c->account_listeners.items[i];
        if (!l->active || strcmp(c->account_listener_types.items[i], type) != 0) continue;
        RustBuffer event = account_event(c, type, content);
        if (event.len) call_with_buffer(l->vt, 0, l->handle, event);
        else stub_buffer_free(event);
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_account_data(uint64_t handle, RustBuffer event_type, RustBuffer content) {
    RustCallStatus status = {0};
    char *type = take_text(event_type), *json = take_text(content);
    Client *c = logged_in(handle, &status);
    if (c && json[0] != '{') client_fail(&status, "the account data content is not a JSON object");
    if (status.code == CALL_SUCCESS) store_account_data(c, type, json);
    free(type);
    free(json);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_account_data(uint64_t handle, RustBuffer event_type) {
    RustCallStatus status = {0};
    char *type = take_text(event_type);
    Client *c = logged_in(handle, &status);
    if (!c) { free(type); return future_error(status); }
    Out o = {0};
    put_opt_str(&o, pairs_get(&c->account_data, type));
    free(type);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_observe_account_data_event(uint64_t handle, RustBuffer event_type, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    char *type = account_type(event_type);
    listeners_add(&c->account_listeners, account_vt, listener);
    strings_add(&c->account_listener_types, type);
    free(type);
    stub_release(handle);
    return task_handle_for(&c->account_listeners, c->account_listeners.n - 1);
}

/* --- room account data: kept per user, room and type; the fully read marker is the one that changes ------ */

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(const VTable *vt) { room_account_vt = vt; }

/* the listener follows the room and the RoomAccountDataEventType's tag */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_observe_room_account_data_event(uint64_t handle, RustBuffer room_id, RustBuffer event_type,
                                                                                uint64_t listener, RustCallStatus *status) {
    char *room = take_text(room_id);
    In in = in_of(event_type);
    char *key = format("%s %d", room, get_i32(&in));
    stub_buffer_free(event_type);
    Client *c = client_of(handle);
    uint64_t task = 0;
    if (room[0] != '!' || !strchr(room, ':')) {
        client_fail(status, "not a valid room id");
        room_account_vt->free(listener);
    } else {
        listeners_add(&c->room_account_listeners, room_account_vt, listener);
        strings_add(&c->room_account_keys, key);
        task = task_handle_for(&c->room_account_listeners, c->room_account_listeners.n - 1);
    }
    free(room);
    free(key);
    stub_release(handle);
    return task;
}

/* the user's fully read marker in the room moves to the event (timeline.c): when it changes, the listeners of
 * each client of the user that follow it hear a RoomAccountDataEvent.FullyReadEvent */
void set_fully_read(Room *room, const char *event_id) {
    User *u = room->client->logged_in ? known_user(room->client->user_id) : NULL;
    char *key = format("%s 1", room->id), *json = format("{\"event_id\":\"%s\"}", event_id);
    const char *old = u ? pairs_get(&u->room_data, key) : NULL;
    if (u && (!old || strcmp(old, json) != 0)) {
        pairs_set(&u->room_data, key, json);
        for (int32_t i = 0; i < n_server_clients; i++) {
            Client *c = server_clients[i];
            for (int32_t j = 0; c->logged_in && strcmp(c->user_id, u->id) == 0 && j < c->room_account_listeners.n; j++) {
                Listener *l = &c->room_account_listeners.items[j];
                if (!l->active || strcmp(c->room_account_keys.items[j], key) != 0) continue;
                Out o = {0};
                put_i32(&o, 1);
                put_str(&o, event_id);
                RustCallStatus call = {0};
                uint8_t out[16];
                ((void (*)(uint64_t, RustBuffer, RustBuffer, void *, RustCallStatus *))l->vt->methods[0])(
                    l->handle, out_buffer(&o), text_buffer(room->id), out, &call);
                if (call.code != CALL_SUCCESS) stub_buffer_free(call.error_buf);
            }
        }
    }
    free(key);
    free(json);
}

/* --- recent emojis, an OpenID token, the tile server ------------------------------------------------------ */

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_add_recent_emoji(uint64_t handle, RustBuffer emoji) {
    RustCallStatus status = {0};
    char *text = take_text(emoji);
    Client *c = logged_in(handle, &status);
    if (c && !*text) client_fail(&status, "the emoji is empty");
    if (status.code == CALL_SUCCESS) {   /* it moves to the end, the most recent place, counted once more */
        User *u = known_user(c->user_id);
        int32_t i = strings_index(&u->emojis, text);
        uint64_t count = i >= 0 ? u->emoji_counts[i] + 1 : 1;
        if (i >= 0) {
            strings_remove(&u->emojis, text);
            memmove(&u->emoji_counts[i], &u->emoji_counts[i + 1], sizeof(uint64_t) * (size_t)(u->emojis.n - i));
        }
        strings_add(&u->emojis, text);
        u->emoji_counts = realloc(u->emoji_counts, sizeof(uint64_t) * (size_t)u->emojis.n);
        u->emoji_counts[u->emojis.n - 1] = count;
    }
    free(text);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

/* a Sequence<RecentEmoji>, the most recent first */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_recent_emojis(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    User *u = known_user(c->user_id);
    Out o = {0};
    put_i32(&o, u->emojis.n);
    for (int32_t i = u->emojis.n - 1; i >= 0; i--) put_str(&o, u->emojis.items[i]), put_i64(&o, u->emoji_counts[i]);
    return stub_future_buffer(out_buffer(&o));
}

/* an OpenIdToken: access token, token type, the server's name, lifetime in seconds */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_request_openid_token(uint64_t handle) {
    static int tokens;
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    char *token = format("openid-%s-%d", c->user_id, ++tokens);
    Out o = {0};
    put_str(&o, token);
    put_str(&o, "Bearer");
    put_str(&o, c->server_name);
    put_i64(&o, 3600);
    free(token);
    return stub_future_buffer(out_buffer(&o));
}

/* TileServerInfo: the map style that the homeserver offers under its URL */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_tile_server(uint64_t handle) {
    Client *c = client_of(handle);
    size_t n = strlen(c->homeserver);
    char *url = format("%.*s/map/style.json", (int)(n && c->homeserver[n - 1] == '/' ? n - 1 : n), c->homeserver);
    Out o = {0};
    put_str(&o, url);
    free(url);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* --- ignored users: kept as the m.ignored_user_list account data ---------------------------------------- */

static void ignored_changed(Client *c) {
    Out json = {0};
    put_bytes(&json, "{\"ignored_users\":{", 18);
    for (int32_t i = 0; i < c->ignored_users.n; i++) {
        char *entry = format("%s\"%s\":{}", i ? "," : "", c->ignored_users.items[i]);
        put_bytes(&json, entry, strlen(entry));
        free(entry);
    }
    put_bytes(&json, "}}", 3);
    store_account_data(c, "m.ignored_user_list", (const char *)json.data);
    free(json.data);
    for (int32_t i = 0; i < c->ignored_listeners.n; i++) {
        Listener *l = &c->ignored_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_strings(&o, &c->ignored_users);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
}

static uint64_t change_ignored(uint64_t handle, RustBuffer user_id, int ignore) {
    RustCallStatus status = {0};
    char *user = take_text(user_id);
    Client *c = logged_in(handle, &status);
    if (c && (user[0] != '@' || !strchr(user, ':'))) client_fail(&status, "not a valid user id");
    else if (c && ignore == (strings_index(&c->ignored_users, user) >= 0))
        client_fail(&status, ignore ? "the user is already ignored" : "the user is not ignored");
    if (status.code == CALL_SUCCESS) {
        if (ignore) strings_add(&c->ignored_users, user);
        else strings_remove(&c->ignored_users, user);
        ignored_changed(c);
    }
    free(user);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(uint64_t handle, RustBuffer user_id) {
    return change_ignored(handle, user_id, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(uint64_t handle, RustBuffer user_id) {
    return change_ignored(handle, user_id, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    Out o = {0};
    put_strings(&o, &c->ignored_users);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_ignored_users(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    listeners_add(&c->ignored_listeners, ignored_vt, listener);
    stub_release(handle);
    return task_handle_for(&c->ignored_listeners, c->ignored_listeners.n - 1);
}

/* --- media preferences: MediaPreviews (default On) and InviteAvatars (default On) ------------------------- */

/* Some(MediaPreviewConfig): media previews, invite avatars */
static RustBuffer preview_config(Client *c) {
    Out o = {0};
    put_i8(&o, 1);
    put_i32(&o, c->media_previews ? c->media_previews : 1);
    put_i32(&o, c->invite_avatars ? c->invite_avatars : 1);
    return out_buffer(&o);
}

static uint64_t set_policy(uint64_t handle, RustBuffer policy, int previews) {
    RustCallStatus status = {0};
    In in = in_of(policy);
    int32_t value = get_i32(&in);
    stub_buffer_free(policy);
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    *(previews ? &c->media_previews : &c->invite_avatars) = value;
    for (int32_t i = 0; i < c->preview_listeners.n; i++) {
        Listener *l = &c->preview_listeners.items[i];
        if (l->active) call_with_buffer(l->vt, 0, l->handle, preview_config(c));
    }
    return stub_future_void();
}

static uint64_t get_policy(uint64_t handle, int previews) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    RustBuffer config = preview_config(c);   /* the one asked for, after the tag */
    Out o = {0};
    put_bytes(&o, config.data + (previews ? 1 : 5), 4);
    stub_buffer_free(config);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_media_preview_display_policy(uint64_t handle, RustBuffer policy) {
    return set_policy(handle, policy, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_media_preview_display_policy(uint64_t handle) {
    return get_policy(handle, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_invite_avatars_display_policy(uint64_t handle, RustBuffer policy) {
    return set_policy(handle, policy, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_invite_avatars_display_policy(uint64_t handle) {
    return get_policy(handle, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_fetch_media_preview_config(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    return c ? stub_future_buffer(preview_config(c)) : future_error(status);
}

/* the listener hears the present config at once, then each change */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_media_preview_config(uint64_t handle, uint64_t listener) {
    Client *c = client_of(handle);
    listeners_add(&c->preview_listeners, preview_vt, listener);
    call_with_buffer(preview_vt, 0, listener, preview_config(c));
    stub_release(handle);
    return stub_future_int((int64_t)task_handle_for(&c->preview_listeners, c->preview_listeners.n - 1));
}
