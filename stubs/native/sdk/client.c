/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the Client's homeserver, login and
 * session. Plain and in memory: a login stores the user, device and tokens computed from its input; what
 * a call asks is read from them. The in-memory server keeps each user's password, set at the first login.
 * No network. */
#include "client.h"
#include "encryption.h"
#include "rooms.h"

const VTable *session_delegate_vtable, *client_delegate_vtable;

static char *dup(const char *s) { return s ? strdup(s) : NULL; }

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientsessiondelegate(const VTable *vt) { session_delegate_vtable = vt; }

Client *client_new(const char *homeserver, const char *server_name) {
    Client *c = calloc(1, sizeof *c);
    c->sliding_sync = 2;
    c->homeserver = homeserver ? strdup(homeserver) : format("https://%s", server_name);
    if (server_name) c->server_name = strdup(server_name);
    else {  /* the host of the URL */
        const char *host = strstr(c->homeserver, "://");
        host = host ? host + 3 : c->homeserver;
        c->server_name = strndup(host, strcspn(host, "/"));
    }
    stub_handle(&c->base);   /* the bindings' reference */
    server_add_client(c);
    return c;
}

void client_fail(RustCallStatus *status, const char *message) {
    Out o = {0};
    put_i32(&o, 1);
    put_str(&o, message);
    put_opt_str(&o, NULL);
    status->code = CALL_ERROR;
    status->error_buf = out_buffer(&o);
}

void put_session(Out *o, const Client *c) {
    put_str(o, c->access_token);
    put_opt_str(o, c->refresh_token);
    put_str(o, c->user_id);
    put_str(o, c->device_id);
    put_str(o, c->homeserver);
    put_opt_str(o, c->oauth_data);
    put_i32(o, c->sliding_sync);
}

/* "alice", "@alice" or "@alice:server" logs in as @alice:server on a device named after the given id, or a new one */
void client_log_in(Client *c, const char *user, const char *device_id) {
    static int devices;
    free(c->user_id); free(c->device_id); free(c->access_token); free(c->refresh_token); free(c->oauth_data);
    c->oauth_data = NULL;
    c->auth_error = 0;
    c->user_id = user[0] == '@' && strchr(user, ':') ? strdup(user) : format("@%s:%s", user + (user[0] == '@'), c->server_name);
    c->device_id = device_id ? strdup(device_id) : format("DEVICE%04d", ++devices);
    c->access_token = format("token-%s-%s", c->user_id, c->device_id);
    c->refresh_token = NULL;
    c->logged_in = 1;
    encryption_log_in(c);
    client_take_invites(c);                 /* the rooms that the user is in, from any device */
}

/* a string answer about the session, or ClientException when nobody is logged in */
static RustBuffer session_text(uint64_t handle, int device, RustCallStatus *status) {
    Client *c = client_of(handle);
    RustBuffer result = {0};
    if (!c->logged_in) client_fail(status, "the client is not logged in");
    else result = text_buffer(device ? c->device_id : c->user_id);
    stub_release(handle);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_homeserver(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer result = text_buffer(client_of(handle)->homeserver);
    stub_release(handle);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_user_id(uint64_t handle, RustCallStatus *status) {
    return session_text(handle, 0, status);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_device_id(uint64_t handle, RustCallStatus *status) {
    return session_text(handle, 1, status);
}

/* the server part of the logged-in user's id */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_user_id_server_name(uint64_t handle, RustCallStatus *status) {
    Client *c = client_of(handle);
    RustBuffer result = {0};
    if (!c->logged_in) client_fail(status, "the client is not logged in");
    else result = text_buffer(strchr(c->user_id, ':') + 1);
    stub_release(handle);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_sliding_sync_version(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_i32(&o, client_of(handle)->sliding_sync);
    stub_release(handle);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_session(uint64_t handle, RustCallStatus *status) {
    Client *c = client_of(handle);
    Out o = {0};
    RustBuffer result = {0};
    if (!c->logged_in) client_fail(status, "the client is not logged in");
    else { put_session(&o, c); result = out_buffer(&o); }
    stub_release(handle);
    return result;
}

static Pairs passwords;   /* the in-memory server's: user id -> password */

/* the password is the one the server keeps for the user (encryption.c asks it too) */
int password_matches(const char *user_id, const char *password) {
    const char *known = pairs_get(&passwords, user_id);
    return known && strcmp(known, password) == 0;
}

/* the first login of a user sets its password; a later one must give the same */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_login(uint64_t handle, RustBuffer username, RustBuffer password,
                                                      RustBuffer device_name, RustBuffer device_id) {
    Client *c = client_of(handle);
    char *user = take_text(username), *pass = take_text(password), *device = take_opt_text(device_id);
    char *user_id = user[0] == '@' && strchr(user, ':') ? strdup(user) : format("@%s:%s", user + (user[0] == '@'), c->server_name);
    const char *known = pairs_get(&passwords, user_id);
    stub_buffer_free(device_name);
    RustCallStatus status = {0};
    uint64_t future;
    if (!user[0] || !pass[0] || (known && strcmp(known, pass) != 0)) {
        client_fail(&status, !user[0] ? "the user name is empty" : !pass[0] ? "the password is empty" : "the password is wrong");
        future = stub_future_failed(status);
    } else {
        pairs_set(&passwords, user_id, pass);
        client_log_in(c, user_id, device);
        future = stub_future_void();
    }
    free(user); free(pass); free(device); free(user_id);
    stub_release(handle);
    return future;
}

/* an e-mail address names its local part as the user */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_login_with_email(uint64_t handle, RustBuffer email, RustBuffer password,
                                                                 RustBuffer device_name, RustBuffer device_id) {
    char *address = take_text(email);
    char *at = strchr(address, '@');
    uint64_t future;
    if (!at || at == address) {
        RustCallStatus status = {0};
        client_fail(&status, "not an e-mail address");
        future = stub_future_failed(status);
        stub_buffer_free(password); stub_buffer_free(device_name); stub_buffer_free(device_id);
        stub_release(handle);
    } else {
        *at = 0;
        future = uniffi_matrix_sdk_ffi_fn_method_client_login(handle, text_buffer(address), password, device_name, device_id);
    }
    free(address);
    return future;
}

/* the JWT's payload (base64url, between the dots) names the user in its "sub" claim; the signature is not checked */
static char *jwt_subject(const char *jwt) {
    const char *p = strchr(jwt, '.'), *end = p ? strchr(p + 1, '.') : NULL;
    if (!end) return NULL;
    static const char *abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    char *json = calloc(1, (size_t)(end - p)), *q = json;
    uint32_t bits = 0; int n = 0;
    for (p++; p < end; p++) {
        const char *k = strchr(abc, *p);
        if (!k || !*p) break;
        bits = bits << 6 | (uint32_t)(k - abc);
        if ((n += 6) >= 8) *q++ = (char)(bits >> (n -= 8));
    }
    char *sub = strstr(json, "\"sub\":\""), *result = NULL;
    if (sub) result = strndup(sub + 7, strcspn(sub + 7, "\""));
    free(json);
    return result;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_custom_login_with_jwt(uint64_t handle, RustBuffer jwt, RustBuffer device_name,
                                                                      RustBuffer device_id) {
    char *token = take_text(jwt), *device = take_opt_text(device_id), *user = jwt_subject(token);
    stub_buffer_free(device_name);
    RustCallStatus status = {0};
    uint64_t future;
    if (!user || !user[0]) {
        client_fail(&status, "the JWT names no user");
        future = stub_future_failed(status);
    } else {
        client_log_in(client_of(handle), user, device);
        future = stub_future_void();
    }
    free(token); free(device); free(user);
    stub_release(handle);
    return future;
}

/* --- restoring a session; the session and client delegates ----------------------------------------------- */

static uint64_t get_i64(In *in) { uint64_t high = (uint32_t)get_i32(in); return high << 32 | (uint32_t)get_i32(in); }

static Strings revoked;   /* access tokens that a logout ended */

/* the server refuses the session's token: the client's delegates hear of it */
static void report_auth_error(Client *c) {
    for (int32_t i = 0; i < c->delegates.n; i++) {
        Listener *l = &c->delegates.items[i];
        RustCallStatus status = {0};
        uint8_t out[16] = {0};
        if (l->active) ((void (*)(uint64_t, int8_t, void *, RustCallStatus *))l->vt->methods[0])(l->handle, 0, out, &status);
    }
}

/* a Session record as the bindings write it */
typedef struct { char *access, *refresh, *user, *device, *homeserver, *oauth; int32_t version; } SessionRecord;

static SessionRecord read_session(RustBuffer b) {
    In in = in_of(b);
    SessionRecord s;
    s.access = get_str(&in); s.refresh = get_opt_str(&in); s.user = get_str(&in); s.device = get_str(&in);
    s.homeserver = get_str(&in); s.oauth = get_opt_str(&in); s.version = get_i32(&in);
    stub_buffer_free(b);
    return s;
}

static void free_session(SessionRecord *s) {
    free(s->access); free(s->refresh); free(s->user); free(s->device); free(s->homeserver); free(s->oauth);
}

/* with the refresh lock another process may have refreshed the session: the session delegate gives the one
 * it stored; 0 when it has none */
static int stored_session(Client *c, SessionRecord *stored) {
    RustCallStatus status = {0};
    RustBuffer found = {0};
    ((void (*)(uint64_t, RustBuffer, RustBuffer *, RustCallStatus *))c->session_vt->methods[0])(
        c->session_delegate, text_buffer(c->user_id), &found, &status);
    if (status.code != CALL_SUCCESS) { stub_buffer_free(status.error_buf); return 0; }
    *stored = read_session(found);
    if (stored->refresh) return 1;
    free_session(stored);
    return 0;
}

/* a session with a refresh token gets a new access token at once (unless the builder disabled automatic
 * refreshes), which the session delegate saves */
static uint64_t restore(uint64_t handle, RustBuffer session) {
    Client *c = client_of(handle);
    SessionRecord s = read_session(session);
    RustCallStatus status = {0};
    uint64_t future = 0;
    char *colon = strchr(s.user, ':');
    if (s.user[0] != '@' || !colon || colon == s.user + 1 || !colon[1] || !s.device[0] || !s.access[0]) {
        client_fail(&status, "the session is not valid");
        future = stub_future_failed(status);
    } else {
        client_log_in(c, s.user, s.device);
        free(c->access_token);
        c->access_token = strdup(s.access);
        c->oauth_data = dup(s.oauth);
        c->refresh_token = dup(s.refresh);
        c->sliding_sync = s.version;
        c->auth_error = strings_index(&revoked, s.access) >= 0;
        if (s.refresh && !c->auth_error && !c->token_refresh_off) {
            SessionRecord stored;
            int locked = c->refresh_lock && c->session_vt && stored_session(c, &stored);
            free(c->access_token); free(c->refresh_token);
            c->refresh_token = format("%s+", locked ? stored.refresh : s.refresh);
            c->access_token = format("%s+", locked ? stored.access : s.access);
            if (locked) free_session(&stored);
            if (c->session_vt) {
                Out o = {0};
                put_session(&o, c);
                call_with_buffer(c->session_vt, 1, c->session_delegate, out_buffer(&o));
            }
        }
        if (c->auth_error) report_auth_error(c);
        future = stub_future_void();
    }
    free_session(&s);
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_restore_session(uint64_t handle, RustBuffer session) {
    return restore(handle, session);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_restore_session_with(uint64_t handle, RustBuffer session, RustBuffer load) {
    stub_buffer_free(load);
    return restore(handle, session);
}

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientdelegate(const VTable *vt) { client_delegate_vtable = vt; }

/* the delegate replaces the one before; a refused token is reported to it at once */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_set_delegate(uint64_t handle, RustBuffer delegate, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    In in = in_of(delegate);
    int given = get_i8(&in);
    uint64_t listener = given ? (uint64_t)get_i64(&in) : 0;
    stub_buffer_free(delegate);
    for (int32_t i = 0; i < c->delegates.n; i++) {
        Listener *l = &c->delegates.items[i];
        if (l->active) { l->active = 0; l->vt->free(l->handle); }
    }
    Out o = {0};
    put_i8(&o, (int8_t)given);
    if (given) {
        listeners_add(&c->delegates, client_delegate_vtable, listener);
        put_i64(&o, task_handle_for(&c->delegates, c->delegates.n - 1));
        if (c->auth_error) report_auth_error(c);
    }
    stub_release(handle);
    return out_buffer(&o);
}

/* --- logout, deactivation, stores ------------------------------------------------------------------------ */

static void log_out(Client *c) {
    strings_add(&revoked, c->access_token);
    free(c->user_id); free(c->device_id); free(c->access_token); free(c->refresh_token); free(c->oauth_data);
    c->user_id = c->device_id = c->access_token = c->refresh_token = c->oauth_data = NULL;
    c->logged_in = 0;
}

static uint64_t not_logged_in(uint64_t handle) {
    RustCallStatus status = {0};
    client_fail(&status, "the client is not logged in");
    stub_release(handle);
    return stub_future_failed(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_logout(uint64_t handle) {
    Client *c = client_of(handle);
    if (!c->logged_in) return not_logged_in(handle);
    log_out(c);
    stub_release(handle);
    return stub_future_void();
}

/* accounts whose login is OAuth are deactivated at their provider, not through the client */
int8_t uniffi_matrix_sdk_ffi_fn_method_client_can_deactivate_account(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    int8_t can = c->logged_in && !c->oauth_data;
    stub_release(handle);
    return can;
}

/* needs the account's password as the server keeps it (it asks for it when none is given); erasing drops the
 * rooms too */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_deactivate_account(uint64_t handle, RustBuffer auth, int8_t erase) {
    Client *c = client_of(handle);
    In in = in_of(auth);
    char *identifier = NULL, *password = NULL, *session = NULL;
    if (get_i8(&in) && get_i32(&in) == 1) { identifier = get_str(&in); password = get_str(&in); session = get_str(&in); }
    stub_buffer_free(auth);
    RustCallStatus status = {0};
    uint64_t future;
    if (!c->logged_in) {
        free(identifier); free(password); free(session);
        return not_logged_in(handle);
    }
    const char *known = pairs_get(&passwords, c->user_id);
    if (!known || !password || strcmp(password, known) != 0) {
        Out o = {0};   /* ClientException.Generic with the details the server sends */
        put_i32(&o, 1);
        put_str(&o, password ? "the password is wrong" : "the server asks for the account's password");
        put_opt_str(&o, "m.login.password");
        status.code = CALL_ERROR;
        status.error_buf = out_buffer(&o);
        future = stub_future_failed(status);
    } else {
        log_out(c);
        if (erase) c->n_rooms = 0;
        future = stub_future_void();
    }
    free(identifier); free(password); free(session);
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_clear_caches(uint64_t handle, RustBuffer sync_service) {
    stub_buffer_free(sync_service);
    client_of(handle)->caches_cleared = 1;
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(uint64_t handle) {
    client_of(handle)->optimized = 1;
    stub_release(handle);
    return stub_future_void();
}

static void put_opt_size(Out *o, int stored, uint64_t size) {
    put_i8(o, (int8_t)stored);
    if (stored) put_i64(o, size);
}

/* the sizes follow what the stores hold: the session and rooms, 4 KiB of free pages until the stores are
 * optimised, and cached events and media until the caches are cleared. Without store paths the stores are
 * in memory and have no size. */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_store_sizes(uint64_t handle) {
    Client *c = client_of(handle);
    int stored = c->data_path != NULL;
    uint64_t pages = c->optimized ? 0 : 4096, cached = c->caches_cleared ? 0 : 1024;
    uint64_t session = c->logged_in ? strlen(c->user_id) + strlen(c->device_id) + strlen(c->access_token) : 0;
    Out o = {0};
    put_opt_size(&o, stored, pages + (c->logged_in ? 512 + strlen(c->device_id) : 0));
    put_opt_size(&o, stored, pages + session + 256 * (uint64_t)c->n_rooms);
    put_opt_size(&o, stored, pages + cached * (uint64_t)c->n_rooms);
    put_opt_size(&o, stored, pages + cached);
    put_opt_size(&o, 0, 0);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* pause() stops the client's sync service and resume() starts it again; its observers hear both (sync.c) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_pause(uint64_t handle) {
    sync_pause(client_of(handle), 1);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_resume(uint64_t handle) {
    sync_pause(client_of(handle), 0);
    stub_release(handle);
    return stub_future_void();
}
