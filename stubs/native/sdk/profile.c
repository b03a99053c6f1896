/* Stand-in for the native library matrix_sdk_ffi, which can't be had: job 28, the own profile, presence,
 * account data, ignored users and media preferences of a client. Plain and in memory: each setter stores its
 * value in the Client and tells the listeners that follow it; the getters read the stored values. */
#include "client.h"
#include "events.h"   /* json_string */

const char *store_media(Client *c, const uint8_t *bytes, uint64_t len);   /* media.c */

static const VTable *profile_vt, *account_vt, *ignored_vt, *preview_vt;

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

/* --- profile --------------------------------------------------------------------------------------------- */

static void notify_profile(Client *c) {
    for (int32_t i = 0; i < c->profile_listeners.n; i++) {
        Listener *l = &c->profile_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};   /* UserProfile: user id, display name, avatar URL, no status, no call */
        put_str(&o, c->user_id);
        put_opt_str(&o, c->display_name);
        put_opt_str(&o, c->avatar_url);
        put_i8(&o, 0);
        put_i8(&o, 0);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(uint64_t handle, RustBuffer name) {
    RustCallStatus status = {0};
    char *text = take_text(name);
    Client *c = logged_in(handle, &status);
    if (!c) { free(text); return future_error(status); }
    free(c->display_name);
    c->display_name = text;
    notify_profile(c);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_display_name(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    return stub_future_buffer(text_buffer(c->display_name ? c->display_name : c->user_id));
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
        free(c->avatar_url);
        c->avatar_url = strdup(store_media(c, in.p, len));
        notify_profile(c);
    }
    free(mime);
    stub_buffer_free(data);
    return status.code == CALL_SUCCESS ? stub_future_void() : future_error(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(uint64_t handle) {
    RustCallStatus status = {0};
    Client *c = logged_in(handle, &status);
    if (!c) return future_error(status);
    Out o = {0};
    put_opt_str(&o, c->avatar_url);
    return stub_future_buffer(out_buffer(&o));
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

/* the AccountDataEvent of a type's JSON content; an empty buffer for the kinds the stand-in doesn't read */
static RustBuffer account_event(Client *c, const char *type, const char *content) {
    Out o = {0};
    if (strcmp(type, "m.identity_server") == 0) {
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
