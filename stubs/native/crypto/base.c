/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: the callback vtables, the
 * logger, the versions, the stores and their migration.
 * Plain and in memory; no network, protocol or cryptography. */
#include <stdarg.h>
#include <stdio.h>
#include "crypto.h"

/* the vtables, copied when the bindings hand them over */
ValueVTable logger_vtable, sas_listener_vtable, request_listener_vtable, qr_listener_vtable;
ProgressVTable progress_vtable;
void uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_logger(ValueVTable *vt) { logger_vtable = *vt; }
void uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_saslistener(ValueVTable *vt) { sas_listener_vtable = *vt; }
void uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_verificationrequestlistener(ValueVTable *vt) {
    request_listener_vtable = *vt;
}
void uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_qrcodelistener(ValueVTable *vt) { qr_listener_vtable = *vt; }
void uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_progresslistener(ProgressVTable *vt) { progress_vtable = *vt; }

void call_listener(ValueVTable *vt, uint64_t handle, RustBuffer value) {
    RustCallStatus status = {0};
    int8_t out = 0;
    if (handle && vt->call) vt->call(handle, value, &out, &status);
    else stub_buffer_free(value);
    stub_buffer_free(status.error_buf);
}

void report_progress(uint64_t handle, int32_t progress, int32_t total) {
    RustCallStatus status = {0};
    int8_t out = 0;
    progress_vtable.call(handle, progress, total, &out, &status);
    stub_buffer_free(status.error_buf);
}

static uint64_t logger;
void uniffi_matrix_sdk_crypto_ffi_fn_func_set_logger(uint64_t handle, RustCallStatus *status) {
    (void)status;
    if (logger) logger_vtable.free(logger);
    logger = handle;
}
void log_line(const char *line) {
    call_listener(&logger_vtable, logger, text_buffer(line));
}

#define STAND_IN_VERSION "0.0.0-stand-in"
RustBuffer uniffi_matrix_sdk_crypto_ffi_fn_func_version(RustCallStatus *status) {
    (void)status;
    return text_buffer(STAND_IN_VERSION);
}
RustBuffer uniffi_matrix_sdk_crypto_ffi_fn_func_vodozemac_version(RustCallStatus *status) {
    (void)status;
    return text_buffer("none (stand-in, no cryptography)");
}
RustBuffer uniffi_matrix_sdk_crypto_ffi_fn_func_version_info(RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_str(&o, STAND_IN_VERSION);
    put_str(&o, "none (stand-in, no cryptography)");
    return out_buffer(&o);
}

/* stores */
Store *stores;
Store *store_find(const char *path) {
    for (Store *s = stores; s; s = s->next)
        if (!strcmp(s->path, path)) return s;
    return NULL;
}
Store *store_at(const char *path, const char *user_id, const char *device_id, const char *passphrase) {
    Store *s = store_find(path);
    if (s) return s;
    s = calloc(1, sizeof *s);
    s->path = strdup(path);
    s->user_id = strdup(user_id);
    s->device_id = strdup(device_id);
    s->passphrase = passphrase ? strdup(passphrase) : NULL;
    s->next = stores;
    stores = s;
    return s;
}
void store_track(Store *s, const char *user_id) {
    for (int i = 0; i < s->n_tracked; i++)
        if (!strcmp(s->tracked[i], user_id)) { s->outdated[i] = 1; return; }
    s->tracked = realloc(s->tracked, sizeof(char *) * (size_t)(s->n_tracked + 1));
    s->outdated = realloc(s->outdated, sizeof(int) * (size_t)(s->n_tracked + 1));
    s->tracked[s->n_tracked] = strdup(user_id);
    s->outdated[s->n_tracked++] = 1;
}
RoomKey *store_key(Store *s, const char *session_id) {
    for (int i = 0; i < s->n_keys; i++)
        if (!strcmp(s->keys[i].session_id, session_id)) return &s->keys[i];
    return NULL;
}
void store_add_key(Store *s, const char *room_id, const char *session_id, const char *sender_key, int backed_up) {
    if (store_key(s, session_id)) return;
    s->keys = realloc(s->keys, sizeof(RoomKey) * (size_t)(s->n_keys + 1));
    s->keys[s->n_keys++] = (RoomKey){ strdup(room_id), strdup(session_id), strdup(sender_key), backed_up, 0 };
}
void store_set_room(Store *s, const char *room_id, int32_t algorithm, int8_t only_trusted) {
    for (int i = 0; i < s->n_settings; i++)
        if (!strcmp(s->settings[i].room_id, room_id)) {
            s->settings[i].algorithm = algorithm;
            s->settings[i].only_trusted = only_trusted;
            return;
        }
    s->settings = realloc(s->settings, sizeof(RoomSetting) * (size_t)(s->n_settings + 1));
    s->settings[s->n_settings++] = (RoomSetting){ strdup(room_id), algorithm, only_trusted };
}

char *hex_of(const uint8_t *bytes, size_t n) {
    static const char digits[] = "0123456789abcdef";
    char *hex = malloc(n * 2 + 1);
    for (size_t i = 0; i < n; i++) {
        hex[2 * i] = digits[bytes[i] >> 4];
        hex[2 * i + 1] = digits[bytes[i] & 15];
    }
    hex[n * 2] = 0;
    return hex;
}

uint64_t hash_of(const char *text) {
    uint64_t h = 1469598103934665603ULL;
    for (const char *p = text; *p; p++) h = (h ^ (uint8_t)*p) * 1099511628211ULL;
    return h;
}

/* a name for the identity key of a device, computed from its ids, not a real key */
char *identity_key(const char *user_id, const char *device_id) {
    char *ids = format("%s %s", user_id, device_id);
    char *key = format("curve25519:%016llx", (unsigned long long)hash_of(ids));
    free(ids);
    return key;
}

/* migration of a legacy store */
#define MIGRATION_ERROR_GENERIC 1
#define PICKLE_KEY_LENGTH 32

static void read_sessions(In *in, Store *s, int *count) {
    int32_t n = get_i32(in);
    for (int i = 0; i < n; i++) {
        free(get_str(in));                       /* pickle */
        free(get_str(in));                       /* sender key */
        s->sessions++;
        (*count)++;
    }
}
static void read_group_sessions(In *in, Store *s, int *count) {
    int32_t n = get_i32(in);
    for (int i = 0; i < n; i++) {
        char *pickle = get_str(in), *sender = get_str(in), *room = get_str(in);
        int8_t backed_up = get_i8(in);
        store_add_key(s, room, pickle, sender, backed_up);
        free(pickle); free(sender); free(room);
        (*count)++;
    }
}
static int check_pickle_key(In *in, RustCallStatus *status) {
    int32_t n = get_i32(in);
    if (n < 0 || (uint64_t)n > in->left) n = (int32_t)in->left;
    in->p += n; in->left -= (uint64_t)n;
    if (n == PICKLE_KEY_LENGTH) return 1;
    char *m = format("the pickle key has %d bytes, not %d", n, PICKLE_KEY_LENGTH);
    fail(status, MIGRATION_ERROR_GENERIC, m);
    free(m);
    return 0;
}
static void read_room_settings(In *in, Store *s) {
    int32_t n = get_i32(in);
    for (int i = 0; i < n; i++) {
        char *room = get_str(in);
        int32_t algorithm = get_i32(in);
        store_set_room(s, room, algorithm, get_i8(in));
        free(room);
    }
}
/* the sessions read into scratch, once the data is known to be good */
static void add_sessions(Store *s, Store *scratch) {
    s->sessions += scratch->sessions;
    for (int i = 0; i < scratch->n_keys; i++)
        store_add_key(s, scratch->keys[i].room_id, scratch->keys[i].session_id, scratch->keys[i].sender_key,
                      scratch->keys[i].backed_up);
}
static void report_all(uint64_t listener, int total) {
    for (int i = 1; i <= total; i++) report_progress(listener, i, total);
    progress_vtable.free(listener);
}

void uniffi_matrix_sdk_crypto_ffi_fn_func_migrate(RustBuffer data, RustBuffer path_buf, RustBuffer passphrase_buf,
                                                  uint64_t listener, RustCallStatus *status) {
    char *path = take_text(path_buf), *passphrase = take_opt_text(passphrase_buf);
    In in = in_of(data);
    char *user = get_str(&in), *device = get_str(&in);
    free(get_str(&in));                          /* the account's pickle */
    int8_t shared = get_i8(&in);
    Store scratch = {0};
    int count = 0;
    read_sessions(&in, &scratch, &count);
    read_group_sessions(&in, &scratch, &count);
    if (check_pickle_key(&in, status)) {
        char *m = format("migrating the store of %s %s to %s", user, device, path);
        log_line(m);
        free(m);
        Store *s = store_at(path, user, device, passphrase);
        s->shared = shared;
        add_sessions(s, &scratch);
        s->backup_version = get_opt_str(&in);
        s->backup_key = get_opt_str(&in);
        char **keys[3] = { &s->master, &s->self_signing, &s->user_signing };
        for (int i = 0; i < 3; i++) {            /* the cross-signing keys */
            char *key = get_opt_str(&in);
            if (key) { free(*keys[i]); *keys[i] = key; }
        }
        int32_t n = get_i32(&in);
        for (int i = 0; i < n; i++) {
            char *u = get_str(&in);
            store_track(s, u);
            free(u);
        }
        read_room_settings(&in, s);
        report_all(listener, count);
    } else {
        progress_vtable.free(listener);
    }
    stub_buffer_free(data);
    free(path); free(passphrase); free(user); free(device);
}

void uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_sessions(RustBuffer data, RustBuffer path_buf,
                                                           RustBuffer passphrase_buf, uint64_t listener,
                                                           RustCallStatus *status) {
    char *path = take_text(path_buf), *passphrase = take_opt_text(passphrase_buf);
    In in = in_of(data);
    char *user = get_str(&in), *device = get_str(&in);
    free(get_str(&in)); free(get_str(&in));      /* the curve25519 and ed25519 keys */
    Store scratch = {0};
    int count = 0;
    read_sessions(&in, &scratch, &count);
    read_group_sessions(&in, &scratch, &count);
    if (check_pickle_key(&in, status)) {
        Store *s = store_at(path, user, device, passphrase);
        add_sessions(s, &scratch);
        report_all(listener, count);
    } else {
        progress_vtable.free(listener);
    }
    stub_buffer_free(data);
    free(path); free(passphrase); free(user); free(device);
}

void uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_room_settings(RustBuffer settings, RustBuffer path_buf,
                                                                RustBuffer passphrase_buf, RustCallStatus *status) {
    char *path = take_text(path_buf);
    free(take_opt_text(passphrase_buf));
    Store *s = store_find(path);
    In in = in_of(settings);
    if (s) read_room_settings(&in, s);
    else {
        char *m = format("no store at %s to migrate room settings into", path);
        fail(status, MIGRATION_ERROR_GENERIC, m);
        free(m);
    }
    stub_buffer_free(settings);
    free(path);
}
