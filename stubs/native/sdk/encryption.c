/* Stand-in for the native library matrix_sdk_ffi, which can't be had: a client's Encryption:
 * backups, recovery with its key, dehydrated devices, secrets bundles, identity reset, user identities and
 * decryption-failure reports. Plain and in memory; keys are the stand-in's own computed strings. A user's
 * recovery, backup, dehydrated device and identity are kept once on the in-memory server (Account), shared
 * by all the user's clients; the states and listeners are each client's own. */
#include <time.h>
#include "encryption.h"
#include "client.h"
#include "members.h"

static const VTable *backup_vt, *recovery_vt, *verification_vt, *progress_vt, *dehydrated_vt, *utd_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupstatelistener(const VTable *vt) { backup_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(const VTable *vt) { recovery_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(const VTable *vt) { verification_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(const VTable *vt) { progress_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(const VTable *vt) { dehydrated_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(const VTable *vt) { utd_vt = vt; }
static const VTable *steady_vt, *duplicate_vt, *identity_status_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupsteadystatelistener(const VTable *vt) { steady_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(const VTable *vt) { duplicate_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(const VTable *vt) { identity_status_vt = vt; }

static struct Encryption **all; static int32_t n_all;   /* every client's: its devices and stores on disk */
static Account **accounts; static int32_t n_accounts;

static Account *account_for(const char *user_id) {
    for (int32_t i = 0; i < n_accounts; i++) if (strcmp(accounts[i]->user_id, user_id) == 0) return accounts[i];
    Account *a = calloc(1, sizeof *a);
    a->user_id = strdup(user_id);
    accounts = realloc(accounts, sizeof *accounts * (size_t)(n_accounts + 1));
    return accounts[n_accounts++] = a;
}

/* the account of the client's user; NULL while nobody is logged in */
static Account *account_of(struct Encryption *e) {
    return e->client->logged_in ? account_for(e->client->user_id) : NULL;
}

/* the i-th client of the user that is logged in, from 0; NULL past the last */
static struct Encryption *device(const char *user_id, int32_t i) {
    for (int32_t j = 0; j < n_all; j++)
        if (all[j]->client->logged_in && strcmp(all[j]->client->user_id, user_id) == 0 && i-- == 0) return all[j];
    return NULL;
}

Client *encryption_other_device(Client *client) {
    if (!client->logged_in) return NULL;
    struct Encryption *d = device(client->user_id, 0);
    if (d && d->client == client) d = device(client->user_id, 1);
    return d ? d->client : NULL;
}

struct Encryption *encryption_for(Client *client) {
    if (!client->encryption) {
        struct Encryption *e = calloc(1, sizeof *e);
        stub_handle(&e->base);
        e->client = client;
        e->backup_state = BACKUP_UNKNOWN;
        e->recovery_state = RECOVERY_DISABLED;
        e->verification_state = VERIFICATION_UNVERIFIED;
        client->encryption = e;
        all = realloc(all, sizeof *all * (size_t)(n_all + 1));
        all[n_all++] = e;
    }
    return client->encryption;
}

static struct Encryption *enc_of(uint64_t handle) { return (struct Encryption *)stub_object(handle); }

void encryption_client_error(RustCallStatus *status, const char *message) {
    Out o = {0};
    put_i32(&o, 1);
    put_str(&o, message);
    put_opt_str(&o, NULL);
    stub_error(status, out_buffer(&o));
}

static uint64_t failed(int32_t variant, const char *message) {
    RustCallStatus status = {0};
    if (variant) fail(&status, variant, message);
    else encryption_client_error(&status, message);
    return stub_future_failed(status);
}

/* FNV-1a of the seed, spelled out as groups of 4 letters and digits */
char *encryption_digest(const char *seed, int groups) {
    static const char letters[] = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
    uint64_t h = 1469598103934665603ULL;
    for (const char *p = seed; *p; p++) h = (h ^ (uint8_t)*p) * 1099511628211ULL;
    char *s = calloc((size_t)groups * 5 + 1, 1);
    for (int i = 0; i < groups * 5; i++) {
        if (i % 5 == 4) { s[i] = i == groups * 5 - 1 ? 0 : ' '; continue; }
        h = (h ^ (uint64_t)i) * 1099511628211ULL;
        s[i] = letters[(h >> 29) % (sizeof letters - 1)];
    }
    return s;
}

static void notify_state(Listeners *list, int32_t state) {
    for (int32_t i = 0; i < list->n; i++) {
        if (!list->items[i].active) continue;
        Out o = {0};
        put_i32(&o, state);
        call_with_buffer(list->items[i].vt, 0, list->items[i].handle, out_buffer(&o));
    }
}

static void set_state(int32_t *field, Listeners *list, int32_t state) {
    if (*field == state) return;
    *field = state;
    notify_state(list, state);
}

/* the session's record of the user's identity, made at first use */
static int32_t identity_index(struct Encryption *e, const char *user_id) {
    for (int32_t i = 0; i < e->n_identities; i++) if (strcmp(e->identities[i].user_id, user_id) == 0) return i;
    e->identities = realloc(e->identities, sizeof(Identity) * (size_t)(e->n_identities + 1));
    e->identities[e->n_identities] = (Identity){ strdup(user_id), 0, 0, 0 };
    return e->n_identities++;
}

static void set_backup(struct Encryption *e, int32_t state) { set_state(&e->backup_state, &e->backup_listeners, state); }
static void set_recovery(struct Encryption *e, int32_t state) { set_state(&e->recovery_state, &e->recovery_listeners, state); }
/* a verified session has verified its user's identity, until that is withdrawn */
void encryption_set_verification(struct Encryption *e, int32_t state) {
    if (state == VERIFICATION_VERIFIED && e->client->logged_in) {
        int32_t own = identity_index(e, e->client->user_id);
        e->identities[own].was_verified = 1;
    }
    set_state(&e->verification_state, &e->verification_listeners, state);
}

static void enable_backups(struct Encryption *e);

/* a new session is unverified, with no backup unless the builder enables it, and finds recovery as its user
 * left it */
void encryption_log_in(Client *client) {
    struct Encryption *e = encryption_for(client);
    e->keys_uploaded = e->keys_backed_up = 0;
    e->first_seen = (uint64_t)time(NULL) * 1000;
    set_backup(e, BACKUP_UNKNOWN);
    if (client->auto_backups) enable_backups(e);
    set_recovery(e, account_of(e)->recovery_key ? RECOVERY_INCOMPLETE : RECOVERY_DISABLED);
    encryption_set_verification(e, VERIFICATION_UNVERIFIED);
}

static uint64_t listen(uint64_t handle, Listeners *list, const VTable *vt, uint64_t listener) {
    listeners_add(list, vt, listener);
    uint64_t task = task_handle_for(list, list->n - 1);
    stub_release(handle);
    return task;
}

static RustBuffer state_buffer(uint64_t handle, int32_t state) {
    Out o = {0};
    put_i32(&o, state);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_encryption(uint64_t handle, RustCallStatus *status) {
    (void)status;
    struct Encryption *e = encryption_for(client_of(handle));
    stub_release(handle);
    return stub_clone((uint64_t)(uintptr_t)e);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_encryption(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_encryption(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* --- backups and recovery ------------------------------------------------------------------------------ */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return state_buffer(handle, enc_of(handle)->backup_state);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(uint64_t handle, uint64_t listener,
                                                                           RustCallStatus *status) {
    (void)status;
    return listen(handle, &enc_of(handle)->backup_listeners, backup_vt, listener);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return state_buffer(handle, enc_of(handle)->recovery_state);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(uint64_t handle, uint64_t listener,
                                                                             RustCallStatus *status) {
    (void)status;
    return listen(handle, &enc_of(handle)->recovery_listeners, recovery_vt, listener);
}

/* the session backs its keys up to its user's backup on the server, made when there is none */
static void enable_backups(struct Encryption *e) {
    Account *a = account_of(e);
    if (!a->backup_version) a->backup_version = ++a->keys_made;
    if (e->backup_state == BACKUP_ENABLED) return;
    set_backup(e, BACKUP_ENABLING);
    set_backup(e, BACKUP_ENABLED);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(1, "the client is not logged in");
    enable_backups(e);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(0, "the client is not logged in");
    return stub_future_int(account_of(e)->backup_version != 0);
}

/* the user's secret storage gets a new key: this session holds the secrets, the others can recover them */
static char *new_recovery_key(struct Encryption *e, const char *passphrase) {
    Account *a = account_of(e);
    char *seed = format("%s|%d|%s", a->user_id, ++a->keys_made, passphrase ? passphrase : "");
    free(a->recovery_key);
    a->recovery_key = encryption_digest(seed, 12);
    free(seed);
    set_recovery(e, RECOVERY_ENABLED);
    struct Encryption *d;
    for (int32_t i = 0; (d = device(a->user_id, i)); i++)
        if (d->recovery_state == RECOVERY_DISABLED) set_recovery(d, RECOVERY_INCOMPLETE);
    return a->recovery_key;
}

static void progress(uint64_t listener, int32_t step, const char *key) {
    Out o = {0};
    put_i32(&o, step);
    if (key) put_str(&o, key);
    call_with_buffer(progress_vt, 0, listener, out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(uint64_t handle, int8_t wait_for_backups,
                                                                     RustBuffer passphrase, uint64_t listener) {
    (void)wait_for_backups;   /* in memory, nothing waits to be uploaded */
    struct Encryption *e = enc_of(handle);
    char *pass = take_opt_text(passphrase);
    stub_release(handle);
    if (!e->client->logged_in) {
        free(pass);
        progress_vt->free(listener);
        return failed(1, "the client is not logged in");
    }
    progress(listener, 1, NULL);                                      /* Starting */
    if (e->backup_state != BACKUP_ENABLED) progress(listener, 2, NULL);  /* CreatingBackup */
    enable_backups(e);
    progress(listener, 3, NULL);                                      /* CreatingRecoveryKey */
    char *key = new_recovery_key(e, pass);
    progress(listener, 5, key);                                       /* Done */
    progress_vt->free(listener);
    free(pass);
    return stub_future_buffer(text_buffer(key));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    Account *a = account_of(e);
    if (!a || !a->recovery_key) return failed(2, "recovery is not set up");
    return stub_future_buffer(text_buffer(new_recovery_key(e, NULL)));
}

/* the user's secret storage and backup are gone, for every session of the user */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(uint64_t handle) {
    struct Encryption *e = enc_of(handle), *d;
    stub_release(handle);
    Account *a = account_of(e);
    if (a) {
        free(a->recovery_key);
        a->recovery_key = NULL;
        a->backup_version = 0;
    }
    for (int32_t i = 0; (d = a ? device(a->user_id, i) : i ? NULL : e); i++) {
        set_backup(d, BACKUP_UNKNOWN);
        set_recovery(d, RECOVERY_DISABLED);
    }
    return stub_future_void();
}

/* 0 when the key opens the user's secret storage, else the RecoveryError variant of the failure */
static int check_key(struct Encryption *e, const char *key, const char **why) {
    Account *a = account_of(e);
    *why = !a || !a->recovery_key ? "recovery is not set up" : strcmp(key, a->recovery_key) ? "the recovery key is wrong" : NULL;
    return *why ? 2 : 0;
}

/* the session takes the secrets out of the storage: they cross-sign it and open the backup, if there is one */
static uint64_t recover(uint64_t handle, RustBuffer recovery_key, int fix_backup, int reset) {
    struct Encryption *e = enc_of(handle);
    char *key = take_text(recovery_key);
    const char *why;
    int bad = check_key(e, key, &why);
    free(key);
    stub_release(handle);
    if (bad) return failed(bad, why);
    set_recovery(e, RECOVERY_ENABLED);
    if (fix_backup || account_of(e)->backup_version) enable_backups(e);
    encryption_set_verification(e, VERIFICATION_VERIFIED);
    return reset ? stub_future_buffer(text_buffer(new_recovery_key(e, NULL))) : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_recover(uint64_t handle, RustBuffer recovery_key) {
    return recover(handle, recovery_key, 0, 0);
}

/* as recover, and a new backup when the user has none */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(uint64_t handle, RustBuffer recovery_key) {
    return recover(handle, recovery_key, 1, 0);
}

/* as recover with the old key, then the storage gets a new key, which it answers */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_reset(uint64_t handle, RustBuffer old_recovery_key) {
    return recover(handle, old_recovery_key, 0, 1);
}

/* the user's logged-in devices */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(1, "the client is not logged in");
    return stub_future_int(!encryption_other_device(e->client));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(0, "the client is not logged in");
    return stub_future_int(encryption_other_device(e->client) != NULL);
}

/* the room keys to back up are one per encrypted room of the client; the listener hears them uploaded */
static void steady_state(uint64_t listener, int32_t state, int32_t done, int32_t total) {
    Out o = {0};
    put_i32(&o, state);
    if (state == 2) { put_i32(&o, done); put_i32(&o, total); }   /* Uploading */
    call_with_buffer(steady_vt, 0, listener, out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(uint64_t handle,
                                                                                         RustBuffer progress_listener) {
    struct Encryption *e = enc_of(handle);
    In in = in_of(progress_listener);
    uint64_t listener = 0;
    int has_listener = get_i8(&in);
    if (has_listener) { uint32_t high = (uint32_t)get_i32(&in), low = (uint32_t)get_i32(&in); listener = (uint64_t)high << 32 | low; }
    stub_buffer_free(progress_listener);
    stub_release(handle);
    int32_t keys = 0;
    for (int32_t i = 0; i < e->client->n_rooms; i++) keys += room_home(e->client->rooms[i])->encrypted != 0;
    int enabled = e->backup_state == BACKUP_ENABLED;
    if (has_listener) {
        if (enabled && keys > e->keys_backed_up) steady_state(listener, 2, e->keys_backed_up, keys);
        if (enabled) steady_state(listener, 4, 0, 0);                  /* Done */
        steady_vt->free(listener);
    }
    if (!enabled) {
        RustCallStatus status = {0};
        fail(&status, 1, "backups are not enabled");                   /* SteadyStateError.Backup */
        return stub_future_failed(status);
    }
    e->keys_backed_up = keys;
    return stub_future_void();
}

/* --- dehydrated devices -------------------------------------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_dehydrated_device_event_listener(uint64_t handle, uint64_t listener,
                                                                                      RustCallStatus *status) {
    (void)status;
    return listen(handle, &enc_of(handle)->dehydrated_listeners, dehydrated_vt, listener);
}

static void device_event(struct Encryption *e, int32_t variant, const char *device_id, int counts) {
    for (int32_t i = 0; i < e->dehydrated_listeners.n; i++) {
        Listener *l = &e->dehydrated_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_i32(&o, variant);
        if (device_id) put_str(&o, device_id);
        for (int c = 0; c < counts; c++) put_i64(&o, 0);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
}

/* the user's dehydrated device, made anew: the session's listeners hear it created and uploaded */
static char *new_dehydrated_device(struct Encryption *e) {
    Account *a = account_of(e);
    char *seed = format("%s|dehydrated|%d", a->user_id, ++a->keys_made);
    char *id = encryption_digest(seed, 3);
    free(seed);
    free(a->dehydrated_device);
    a->dehydrated_device = format("DEHYDRATED%.4s%.4s%.4s", id, id + 5, id + 10);
    free(id);
    device_event(e, 1, a->dehydrated_device, 0);                          /* Created */
    device_event(e, 2, a->dehydrated_device, 0);                          /* Uploaded */
    return a->dehydrated_device;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_start_dehydrated_devices(uint64_t handle, RustBuffer recovery_key,
                                                                              RustBuffer settings) {
    struct Encryption *e = enc_of(handle);
    char *key = take_text(recovery_key);
    In in = in_of(settings);
    int create_new_key = get_i8(&in), rehydrate = get_i8(&in);
    stub_buffer_free(settings);
    stub_release(handle);
    const char *why;
    int bad = e->client->logged_in ? check_key(e, key, &why) : 1;
    free(key);
    if (bad == 1) return failed(1, "the client is not logged in");
    if (bad) return failed(3, why);
    Account *a = account_of(e);
    if (create_new_key) device_event(e, 4, NULL, 0);                      /* KeyCached */
    if (rehydrate && a->dehydrated_device) {
        device_event(e, 5, a->dehydrated_device, 0);                      /* RehydrationStarted */
        device_event(e, 7, a->dehydrated_device, 2);                      /* RehydrationCompleted */
    }
    new_dehydrated_device(e);
    return stub_future_void();
}

/* the stand-in rotates no dehydrated device in the background: there is nothing to stop */
void uniffi_matrix_sdk_ffi_fn_method_encryption_stop_dehydrated_devices(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static const char *check_pickle_key(struct Encryption *e, RustBuffer pickle_key, int32_t *variant) {
    char *key = take_text(pickle_key);
    int empty = !*key;
    free(key);
    *variant = !e->client->logged_in ? 1 : empty ? 2 : 0;
    return *variant == 1 ? "the client is not logged in" : "the pickle key is empty";
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_create_dehydrated_device(uint64_t handle, RustBuffer display_name,
                                                                              RustBuffer pickle_key) {
    struct Encryption *e = enc_of(handle);
    stub_buffer_free(display_name);
    int32_t bad;
    const char *why = check_pickle_key(e, pickle_key, &bad);
    stub_release(handle);
    return bad ? failed(bad, why) : stub_future_buffer(text_buffer(new_dehydrated_device(e)));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_delete_dehydrated_device(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(1, "the client is not logged in");
    Account *a = account_of(e);
    if (a->dehydrated_device) {
        free(a->dehydrated_device);
        a->dehydrated_device = NULL;
        device_event(e, 3, NULL, 0);                                      /* Deleted */
    }
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_is_dehydrated_device_supported(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    return e->client->logged_in ? stub_future_int(1) : failed(1, "the client is not logged in");
}

/* takes the user's dehydrated device over: false when there is none */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(uint64_t handle, RustBuffer pickle_key) {
    struct Encryption *e = enc_of(handle);
    int32_t bad;
    const char *why = check_pickle_key(e, pickle_key, &bad);
    stub_release(handle);
    if (bad) return failed(bad, why);
    Account *a = account_of(e);
    if (!a->dehydrated_device) return stub_future_int(0);
    device_event(e, 5, a->dehydrated_device, 0);                          /* RehydrationStarted */
    device_event(e, 7, a->dehydrated_device, 2);                          /* RehydrationCompleted */
    free(a->dehydrated_device);
    a->dehydrated_device = NULL;
    return stub_future_int(1);
}

/* --- secrets bundles ------------------------------------------------------------------------------------ */
/* the string value of "key" in a flat reading of the JSON text; NULL when absent */
static char *json_value(const char *json, const char *key) {
    char *quoted = format("\"%s\"", key);
    const char *p = json ? strstr(json, quoted) : NULL;
    free(quoted);
    if (!p) return NULL;
    p += strlen(key) + 2;
    while (*p == ' ' || *p == ':') p++;
    if (*p != '"') return strdup("");
    const char *end = strchr(p + 1, '"');
    return end ? strndup(p + 1, (size_t)(end - p - 1)) : NULL;
}

/* DetectedSecretsBundle: 1 none, 2 without backup, 3 unused backup, 4 complete; 0 when not a JSON object */
static int32_t detect_bundle(const char *bundle, const char *backup_info) {
    while (*bundle == ' ' || *bundle == '\n') bundle++;
    if (*bundle != '{') return 0;
    if (!strstr(bundle, "\"cross_signing\"")) return 1;
    if (!strstr(bundle, "\"backup\"")) return 2;
    char *version = json_value(bundle, "backup_version"), *in_use = json_value(backup_info, "version");
    int32_t result = version && in_use && strcmp(version, in_use) == 0 ? 4 : 3;
    free(version); free(in_use);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_json_string_contains_secrets_bundle(RustBuffer bundle, RustBuffer backup_info,
                                                                             RustCallStatus *status) {
    char *text = take_text(bundle), *info = take_opt_text(backup_info);
    int32_t found = detect_bundle(text, info);
    free(text); free(info);
    if (!found) {
        encryption_client_error(status, "the secrets bundle is not a JSON object");
        return (RustBuffer){0};
    }
    Out o = {0};
    put_i32(&o, found);
    return out_buffer(&o);
}

/* the secrets that a session's store holds, written as a bundle */
static char *session_bundle(struct Encryption *e) {
    if (!e->client->logged_in || e->verification_state != VERIFICATION_VERIFIED) return strdup("{}");
    if (e->backup_state != BACKUP_ENABLED) return format("{\"cross_signing\":{\"user_id\":\"%s\"}}", e->client->user_id);
    return format("{\"cross_signing\":{\"user_id\":\"%s\"},\"backup\":{\"backup_version\":\"%d\"}}", e->client->user_id,
                  account_of(e)->backup_version);
}

/* the session whose store is at the path, NULL when none is */
static struct Encryption *store_at(const char *path) {
    struct Encryption *e = NULL;
    for (int32_t i = 0; i < n_all; i++)
        if (all[i]->client->data_path && strcmp(all[i]->client->data_path, path) == 0) e = all[i];
    return e;
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_database_contains_secrets_bundle(RustBuffer database_path, RustBuffer passphrase,
                                                                        RustBuffer backup_info) {
    char *path = take_text(database_path), *info = take_opt_text(backup_info);
    stub_buffer_free(passphrase);
    struct Encryption *e = store_at(path);
    uint64_t result;
    if (!e) {
        char *message = format("no store at %s", path);
        result = failed(1, message);   /* OpenStore */
        free(message);
    } else {
        char *bundle = session_bundle(e);
        Out o = {0};
        put_i32(&o, detect_bundle(bundle, info));
        free(bundle);
        result = stub_future_buffer(out_buffer(&o));
    }
    free(path); free(info);
    return result;
}

/* SecretsBundleWithUserId: the bundle's JSON text and its user */
typedef struct { StubObject base; char *user_id, *json; } Bundle;

static uint64_t bundle_new(const char *user_id, const char *json) {
    Bundle *b = calloc(1, sizeof *b);
    b->user_id = strdup(user_id);
    b->json = strdup(json);
    return stub_handle(&b->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_secretsbundlewithuserid(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_secretsbundlewithuserid(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* BundleExportError.Json when the text is no bundle of cross-signing keys for a user */
uint64_t uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_str(RustBuffer bundle, RustCallStatus *status) {
    char *text = take_text(bundle), *user = json_value(text, "user_id");
    int32_t found = detect_bundle(text, NULL);
    uint64_t result = 0;
    if (found < 2) fail(status, 5, found ? "the bundle holds no cross-signing keys" : "the bundle is not a JSON object");
    else if (!user || !*user) fail(status, 5, "the bundle names no user");
    else result = bundle_new(user, text);
    free(text); free(user);
    return result;
}

/* the secrets of the session whose store is at the path: BundleExportError.StoreEmpty when it holds none */
uint64_t uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_database(RustBuffer database_path,
                                                                                    RustBuffer passphrase,
                                                                                    RustCallStatus *status) {
    char *path = take_text(database_path);
    stub_buffer_free(passphrase);
    struct Encryption *e = store_at(path);
    char *json = e ? session_bundle(e) : NULL;
    uint64_t result = 0;
    if (!e) failf(status, 1, "no store at %s", path);          /* OpenStore */
    else if (detect_bundle(json, NULL) == 1) {
        Out o = {0};
        put_i32(&o, 4);
        stub_error(status, out_buffer(&o));
    } else result = bundle_new(e->client->user_id, json);
    free(path); free(json);
    return result;
}

/* the bundle's cross-signing keys sign the session, its backup key opens the backup */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(uint64_t handle, uint64_t bundle) {
    struct Encryption *e = enc_of(handle);
    Bundle *b = (Bundle *)stub_object(bundle);
    stub_release(handle);
    const char *why = !e->client->logged_in ? "the client is not logged in"
                      : strcmp(b->user_id, e->client->user_id) ? "the secrets bundle belongs to another user" : NULL;
    if (!why) {
        encryption_set_verification(e, VERIFICATION_VERIFIED);
        if (detect_bundle(b->json, NULL) > 2) enable_backups(e);
        if (account_of(e)->recovery_key) set_recovery(e, RECOVERY_ENABLED);
    }
    stub_release(bundle);
    return why ? failed(0, why) : stub_future_void();
}

/* --- identity status of room members ------------------------------------------------------------------- */
static Listeners status_listeners;   /* IdentityStatusChangeListeners, each following the room at its index */
static Room **status_rooms;

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_identity_status_changes(uint64_t handle, uint64_t listener) {
    listeners_add(&status_listeners, identity_status_vt, listener);
    status_rooms = realloc(status_rooms, sizeof *status_rooms * (size_t)status_listeners.n);
    status_rooms[status_listeners.n - 1] = room_of(handle);
    stub_release(handle);
    return stub_future_int((int64_t)task_handle_for(&status_listeners, status_listeners.n - 1));
}

/* the user's identity was reset: the other users' clients hear it in each room where the user is a member; the
 * bindings verify no other user, so the new identity is unverified to them */
static void identity_changed(const char *user_id) {
    for (int32_t i = 0; i < status_listeners.n; i++) {
        Listener *l = &status_listeners.items[i];
        Client *viewer = status_rooms[i]->client;
        struct Member *m = viewer->logged_in && strcmp(viewer->user_id, user_id) ? room_member(status_rooms[i], user_id) : NULL;
        if (!l->active || !m || m->membership != JOIN) continue;
        Out o = {0};
        put_i32(&o, 1);
        put_str(&o, user_id);
        put_i32(&o, 2);                                              /* IdentityState.UNVERIFIED */
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
}

/* --- identity reset ------------------------------------------------------------------------------------- */
typedef struct { StubObject base; struct Encryption *e; char *session; int closed; } ResetHandle;

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(0, "the client is not logged in");
    ResetHandle *r = calloc(1, sizeof *r);
    r->e = e;
    char *seed = format("%s|reset|%d", e->client->user_id, account_of(e)->identity_resets);
    r->session = encryption_digest(seed, 4);
    free(seed);
    Out o = {0};
    put_i8(&o, 1);
    put_i64(&o, stub_handle(&r->base));
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_identityresethandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_identityresethandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* the server asks for the account's password (user-interactive auth) in the session of the handle */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_identityresethandle_auth_type(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_i32(&o, 1);
    put_str(&o, ((ResetHandle *)stub_object(handle))->session);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_identityresethandle_cancel(uint64_t handle) {
    ((ResetHandle *)stub_object(handle))->closed = 1;
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_identityresethandle_reset(uint64_t handle, RustBuffer auth) {
    ResetHandle *r = (ResetHandle *)stub_object(handle);
    In in = in_of(auth);
    const char *why = NULL;
    char *identifier = NULL, *password = NULL, *session = NULL;
    if (r->closed) why = "this identity reset is no longer open";
    else if (!r->e->client->logged_in) why = "the client is not logged in";
    else if (!get_i8(&in)) why = "the server asks for authentication";
    else if (get_i32(&in) == 1) {
        identifier = get_str(&in); password = get_str(&in); session = get_str(&in);
        if (strcmp(session, r->session)) why = "unknown authentication session";
        else if (!password_matches(r->e->client->user_id, password)) why = *password ? "the password is wrong" : "the password is empty";
        else if (strcmp(identifier, r->e->client->user_id)) why = "the identifier is not this account's user";
    } else if (strcmp(session = get_str(&in), r->session)) why = "unknown authentication session";   /* OAuth */
    free(identifier); free(password); free(session);
    stub_buffer_free(auth);
    struct Encryption *e = r->e;
    if (!why) r->closed = 1;   /* a handle resets once */
    stub_release(handle);
    if (why) return failed(0, why);
    /* the user's new identity signs this session alone; the storage holds the old keys */
    Account *a = account_of(e);
    a->identity_resets++;
    encryption_set_verification(e, VERIFICATION_VERIFIED);
    struct Encryption *d;
    for (int32_t i = 0; (d = device(a->user_id, i)); i++) {
        if (d != e) encryption_set_verification(d, VERIFICATION_UNVERIFIED);
        if (a->recovery_key) set_recovery(d, RECOVERY_INCOMPLETE);
    }
    identity_changed(a->user_id);
    return stub_future_void();
}

/* --- user identities ------------------------------------------------------------------------------------ */
typedef struct { StubObject base; struct Encryption *e; int32_t index; } IdentityObject;

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(uint64_t handle, uint64_t listener,
                                                                                 RustCallStatus *status) {
    (void)status;
    return listen(handle, &enc_of(handle)->verification_listeners, verification_vt, listener);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return state_buffer(handle, enc_of(handle)->verification_state);
}

/* the session knows its own identity and those it has fetched; the server has everyone's */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(uint64_t handle, RustBuffer user_id,
                                                                   int8_t fallback_to_server) {
    struct Encryption *e = enc_of(handle);
    char *id = take_text(user_id);
    stub_release(handle);
    const char *colon = strchr(id, ':');
    if (id[0] != '@' || !colon || colon == id + 1 || !colon[1]) {
        char *message = format("invalid user id: %s", id);
        uint64_t result = failed(0, message);
        free(message); free(id);
        return result;
    }
    int32_t index = -1;
    for (int32_t i = 0; i < e->n_identities; i++) if (strcmp(e->identities[i].user_id, id) == 0) index = i;
    if (index < 0 && (fallback_to_server || (e->client->user_id && strcmp(id, e->client->user_id) == 0)))
        index = identity_index(e, id);
    free(id);
    Out o = {0};
    put_i8(&o, index >= 0);
    if (index >= 0) {
        IdentityObject *object = calloc(1, sizeof *object);
        object->e = e;
        object->index = index;
        put_i64(&o, stub_handle(&object->base));
    }
    return stub_future_buffer(out_buffer(&o));
}

static Identity *identity_of(uint64_t handle, int *own) {
    IdentityObject *object = (IdentityObject *)stub_object(handle);
    Identity *identity = &object->e->identities[object->index];
    *own = object->e->client->user_id && strcmp(identity->user_id, object->e->client->user_id) == 0;
    if (*own) {
        identity->verified = object->e->verification_state == VERIFICATION_VERIFIED;
        identity->was_verified |= identity->verified;
    }
    return identity;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_useridentity(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_useridentity(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

int8_t uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int own;
    int8_t verified = (int8_t)identity_of(handle, &own)->verified;
    stub_release(handle);
    return verified;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_useridentity_was_previously_verified(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int own;
    int8_t was = (int8_t)identity_of(handle, &own)->was_verified;
    stub_release(handle);
    return was;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int own;
    Identity *identity = identity_of(handle, &own);
    int8_t violation = (int8_t)(identity->was_verified && !identity->verified);
    stub_release(handle);
    return violation;
}

/* the user's current master key, which changes with each reset of the user's identity */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_useridentity_master_key(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int own;
    Identity *identity = identity_of(handle, &own);
    char *seed = format("%s|master|%d", identity->user_id, account_for(identity->user_id)->identity_resets);
    char *key = encryption_digest(seed, 8);
    Out o = {0};
    put_opt_str(&o, key);
    free(seed); free(key);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_useridentity_pin(uint64_t handle) {
    int own;
    identity_of(handle, &own)->pinned = 1;
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(uint64_t handle) {
    int own;
    identity_of(handle, &own)->was_verified = 0;
    stub_release(handle);
    return stub_future_void();
}

/* --- device keys -------------------------------------------------------------------------------------- */
/* a key of the device, kept in its store: computed from the user, the device and the store's path */
static char *device_key(struct Encryption *e, const char *kind) {
    Client *c = e->client;
    char *seed = format("%s|%s|%s|%s", c->user_id, c->device_id, c->data_path ? c->data_path : "", kind);
    char *digest = encryption_digest(seed, 11), *key = calloc(44, 1);
    for (int i = 0, n = 0; digest[i] && n < 43; i++) if (digest[i] != ' ') key[n++] = digest[i];
    free(seed); free(digest);
    return key;
}

static uint64_t device_key_future(uint64_t handle, const char *kind) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    char *key = e->client->logged_in ? device_key(e, kind) : NULL;
    Out o = {0};
    put_opt_str(&o, key);
    free(key);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(uint64_t handle) {
    return device_key_future(handle, "curve25519");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(uint64_t handle) {
    return device_key_future(handle, "ed25519");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_duplicate_key_upload_errors(uint64_t handle, uint64_t listener,
                                                                                         RustCallStatus *status) {
    (void)status;
    return listen(handle, &encryption_for(client_of(handle))->duplicate_listeners, duplicate_vt, listener);
}

/* the session uploads its one-time keys once. The server refuses them when it holds other keys of the same
 * device (one that logged in again with its id but another store): the duplicate-key listeners hear both. */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    Account *a = account_of(e);
    if (!a || e->keys_uploaded) return stub_future_void();
    char *key = device_key(e, "signed_curve25519");
    const char *held = pairs_get(&a->one_time_keys, e->client->device_id);
    for (int32_t i = 0; held && strcmp(held, key) && i < e->duplicate_listeners.n; i++) {
        Listener *l = &e->duplicate_listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_i8(&o, 1);
        put_str(&o, held);
        put_str(&o, key);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
    if (!held) pairs_set(&a->one_time_keys, e->client->device_id, key);
    e->keys_uploaded = !held || !strcmp(held, key);
    free(key);
    return stub_future_void();
}

/* --- decryption failures -------------------------------------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_set_utd_delegate(uint64_t handle, uint64_t delegate) {
    struct Encryption *e = encryption_for(client_of(handle));
    stub_release(handle);
    if (e->utd_vt) e->utd_vt->free(e->utd_delegate);
    e->utd_vt = utd_vt;
    e->utd_delegate = delegate;
    return stub_future_void();
}

void encryption_report_utd(Client *client, const char *event_id, const char *sender_homeserver) {
    struct Encryption *e = encryption_for(client);
    if (!e->utd_vt) return;
    Out o = {0};
    put_str(&o, event_id);
    put_i8(&o, 0);                                   /* no time to decrypt: it failed */
    put_i32(&o, 1);                                  /* UtdCause.UNKNOWN */
    put_i64(&o, 0);
    put_i8(&o, e->verification_state == VERIFICATION_VERIFIED);
    put_str(&o, sender_homeserver);
    put_opt_str(&o, client->server_name);
    call_with_buffer(e->utd_vt, 0, e->utd_delegate, out_buffer(&o));
}
