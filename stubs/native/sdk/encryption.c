/* Stand-in for the native library matrix_sdk_ffi, which can't be had: a client's Encryption (jobs 24-25):
 * backups, recovery with its key, dehydrated devices, secrets bundles, identity reset, user identities and
 * decryption-failure reports. Plain and in memory; keys are the stand-in's own computed strings. */
#include "encryption.h"

static const VTable *backup_vt, *recovery_vt, *verification_vt, *progress_vt, *dehydrated_vt, *utd_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupstatelistener(const VTable *vt) { backup_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(const VTable *vt) { recovery_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(const VTable *vt) { verification_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(const VTable *vt) { progress_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(const VTable *vt) { dehydrated_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(const VTable *vt) { utd_vt = vt; }

static struct Encryption **all; static int32_t n_all;   /* every client's, for the stores on disk */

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

static void set_backup(struct Encryption *e, int32_t state) { set_state(&e->backup_state, &e->backup_listeners, state); }
static void set_recovery(struct Encryption *e, int32_t state) { set_state(&e->recovery_state, &e->recovery_listeners, state); }
void encryption_set_verification(struct Encryption *e, int32_t state) {
    set_state(&e->verification_state, &e->verification_listeners, state);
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

static void enable_backups(struct Encryption *e) {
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

static void new_recovery_key(struct Encryption *e, const char *passphrase) {
    char *seed = format("%s|%d|%s", e->client->user_id, ++e->keys_made, passphrase ? passphrase : "");
    free(e->recovery_key);
    e->recovery_key = encryption_digest(seed, 12);
    free(seed);
}

static void progress(uint64_t listener, int32_t step, const char *key) {
    Out o = {0};
    put_i32(&o, step);
    if (key) put_str(&o, key);
    call_with_buffer(progress_vt, 0, listener, out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(uint64_t handle, int8_t wait_for_backups,
                                                                     RustBuffer passphrase, uint64_t listener) {
    (void)wait_for_backups;   /* the stand-in has no room keys waiting to be backed up */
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
    new_recovery_key(e, pass);
    progress(listener, 5, e->recovery_key);                           /* Done */
    progress_vt->free(listener);
    free(pass);
    set_recovery(e, RECOVERY_ENABLED);
    return stub_future_buffer(text_buffer(e->recovery_key));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->recovery_key) return failed(2, "recovery is not set up");
    new_recovery_key(e, NULL);
    set_recovery(e, RECOVERY_ENABLED);
    return stub_future_buffer(text_buffer(e->recovery_key));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    free(e->recovery_key);
    e->recovery_key = NULL;
    set_backup(e, BACKUP_UNKNOWN);
    set_recovery(e, RECOVERY_DISABLED);
    return stub_future_void();
}

/* 0 when the key opens the secret storage, else the RecoveryError variant of the failure */
static int check_key(struct Encryption *e, const char *key, const char **why) {
    *why = !e->recovery_key ? "recovery is not set up" : strcmp(key, e->recovery_key) ? "the recovery key is wrong" : NULL;
    return *why ? 2 : 0;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_recover(uint64_t handle, RustBuffer recovery_key) {
    struct Encryption *e = enc_of(handle);
    char *key = take_text(recovery_key);
    const char *why;
    int bad = check_key(e, key, &why);
    free(key);
    stub_release(handle);
    if (bad) return failed(bad, why);
    set_recovery(e, RECOVERY_ENABLED);
    enable_backups(e);
    encryption_set_verification(e, VERIFICATION_VERIFIED);   /* the secrets cross-sign this session */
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
    if (create_new_key) device_event(e, 4, NULL, 0);                      /* KeyCached */
    if (rehydrate && e->dehydrated_device) {
        device_event(e, 5, e->dehydrated_device, 0);                      /* RehydrationStarted */
        device_event(e, 7, e->dehydrated_device, 2);                      /* RehydrationCompleted */
    }
    char *seed = format("%s|dehydrated|%d", e->client->user_id, ++e->keys_made);
    char *id = encryption_digest(seed, 3);
    free(seed);
    free(e->dehydrated_device);
    e->dehydrated_device = format("DEHYDRATED%.4s%.4s%.4s", id, id + 5, id + 10);
    free(id);
    device_event(e, 1, e->dehydrated_device, 0);                          /* Created */
    device_event(e, 2, e->dehydrated_device, 0);                          /* Uploaded */
    return stub_future_void();
}

/* takes the account's dehydrated device over: false when there is none */
uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(uint64_t handle, RustBuffer pickle_key) {
    struct Encryption *e = enc_of(handle);
    char *key = take_text(pickle_key);
    int empty = !*key;
    free(key);
    stub_release(handle);
    if (empty) return failed(2, "the pickle key is empty");
    if (!e->dehydrated_device) return stub_future_int(0);
    device_event(e, 5, e->dehydrated_device, 0);                          /* RehydrationStarted */
    device_event(e, 7, e->dehydrated_device, 2);                          /* RehydrationCompleted */
    free(e->dehydrated_device);
    e->dehydrated_device = NULL;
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
    if (e->verification_state != VERIFICATION_VERIFIED) return strdup("{}");
    if (e->backup_state != BACKUP_ENABLED) return format("{\"cross_signing\":{\"user_id\":\"%s\"}}", e->client->user_id);
    return format("{\"cross_signing\":{\"user_id\":\"%s\"},\"backup\":{\"backup_version\":\"1\"}}", e->client->user_id);
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_database_contains_secrets_bundle(RustBuffer database_path, RustBuffer passphrase,
                                                                        RustBuffer backup_info) {
    char *path = take_text(database_path), *info = take_opt_text(backup_info);
    stub_buffer_free(passphrase);
    struct Encryption *e = NULL;
    for (int32_t i = 0; i < n_all; i++)
        if (all[i]->client->data_path && strcmp(all[i]->client->data_path, path) == 0) e = all[i];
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

/* --- identity reset ------------------------------------------------------------------------------------- */
typedef struct { StubObject base; struct Encryption *e; char *session; int closed; } ResetHandle;

uint64_t uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(uint64_t handle) {
    struct Encryption *e = enc_of(handle);
    stub_release(handle);
    if (!e->client->logged_in) return failed(0, "the client is not logged in");
    ResetHandle *r = calloc(1, sizeof *r);
    r->e = e;
    char *seed = format("%s|reset|%d", e->client->user_id, e->identity_resets);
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
    else if (!get_i8(&in)) why = "the server asks for authentication";
    else if (get_i32(&in) == 1) {
        identifier = get_str(&in); password = get_str(&in); session = get_str(&in);
        if (strcmp(session, r->session)) why = "unknown authentication session";
        else if (!*password) why = "the password is empty";
        else if (strcmp(identifier, r->e->client->user_id)) why = "the identifier is not this account's user";
    }
    free(identifier); free(password); free(session);
    stub_buffer_free(auth);
    struct Encryption *e = r->e;
    if (!why) r->closed = 1;   /* a handle resets once */
    stub_release(handle);
    if (why) return failed(0, why);
    e->identity_resets++;
    encryption_set_verification(e, VERIFICATION_VERIFIED);
    if (e->recovery_key) set_recovery(e, RECOVERY_INCOMPLETE);   /* the storage holds the old keys */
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
    if (index < 0 && (fallback_to_server || (e->client->user_id && strcmp(id, e->client->user_id) == 0))) {
        e->identities = realloc(e->identities, sizeof(Identity) * (size_t)(e->n_identities + 1));
        e->identities[e->n_identities] = (Identity){ strdup(id), 0, 0, 0 };
        index = e->n_identities++;
    }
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

/* the master key changes with each reset of the own identity */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_useridentity_master_key(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int own;
    Identity *identity = identity_of(handle, &own);
    IdentityObject *object = (IdentityObject *)stub_object(handle);
    char *seed = format("%s|master|%d", identity->user_id, own ? object->e->identity_resets : 0);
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
