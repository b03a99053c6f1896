/* Stand-in for the native library matrix_sdk_ffi, which can't be had: ClientBuilder and SqliteStoreBuilder.
 * Plain and in memory: each setter hands back a copy of the builder with the value set; build() makes a
 * Client from the homeserver (or server name) and the store paths, guarded by the store's passphrase. The
 * settings that no call of the stand-in reads later (proxy, certificates, request limits, encryption and
 * store tuning) are kept as the bindings wrote them. No network. */
#include "client.h"

/* the settings kept as written; a flag is one byte. PASSPHRASE and those after it are the store's settings */
enum { ROOT_CERTIFICATES, NO_BUILT_IN_ROOTS, NO_SSL_VERIFICATION, PROXY, REQUEST_CONFIG, CROSS_SIGNING, BACKUPS,
       BACKUP_DOWNLOAD, LOCK_CONFIG, LOCK_HOLDER, DECRYPTION, SHARE_HISTORY, KEY_RECIPIENTS, NO_TOKEN_REFRESH,
       REFRESH_LOCK, SLIDING_SYNC, PASSPHRASE, KEY, CACHE_SIZE, JOURNAL_SIZE, POOL_SIZE, MEMORY_CONSTRAINED, N_KEPT };

/* a SqliteStoreBuilder is a Builder too: its paths and its store settings go over to sqliteStore's builder */
typedef struct {
    StubObject base;
    char *homeserver, *server_name, *data_path, *cache_path, *username, *user_agent;
    const VTable *session_vt; uint64_t session_delegate;
    RustBuffer kept[N_KEPT];       /* len 0 while unset */
    StubObject *signer, *verifier; /* RawX509Signer, RawX509Verifier */
} Builder;

static char *dup(const char *s) { return s ? strdup(s) : NULL; }
static RustBuffer copy(RustBuffer b) { return b.len ? stub_buffer_from(b.data, b.len) : (RustBuffer){0}; }

static void builder_destroy(StubObject *o) {
    Builder *b = (Builder *)o;
    free(b->homeserver); free(b->server_name); free(b->data_path); free(b->cache_path);
    free(b->username); free(b->user_agent);
    for (int i = 0; i < N_KEPT; i++) stub_buffer_free(b->kept[i]);
    if (b->signer) stub_release((uint64_t)(uintptr_t)b->signer);
    if (b->verifier) stub_release((uint64_t)(uintptr_t)b->verifier);
    free(b);
}

static Builder *builder_new(void) {
    Builder *b = calloc(1, sizeof *b);
    b->base.destroy = builder_destroy;
    return b;
}

/* the copy a setter hands back; the handle it was given is released */
static Builder *derive(uint64_t handle, uint64_t *out) {
    Builder *old = (Builder *)stub_object(handle), *b = builder_new();
    *b = *old;
    b->homeserver = dup(old->homeserver); b->server_name = dup(old->server_name);
    b->data_path = dup(old->data_path); b->cache_path = dup(old->cache_path);
    b->username = dup(old->username); b->user_agent = dup(old->user_agent);
    for (int i = 0; i < N_KEPT; i++) b->kept[i] = copy(old->kept[i]);
    if (b->signer) stub_clone((uint64_t)(uintptr_t)b->signer);
    if (b->verifier) stub_clone((uint64_t)(uintptr_t)b->verifier);
    *out = stub_handle(&b->base);
    stub_release(handle);
    return b;
}

static void set(char **field, RustBuffer value) { free(*field); *field = take_text(value); }

static uint64_t keep(uint64_t handle, int setting, RustBuffer value) {
    uint64_t out; Builder *b = derive(handle, &out);
    stub_buffer_free(b->kept[setting]);
    b->kept[setting] = value;
    return out;
}

static int flag(const Builder *b, int setting) { return b->kept[setting].len && b->kept[setting].data[0]; }

#define KEEP(object, name, setting) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_##object##_##name(uint64_t h, RustBuffer v, RustCallStatus *s) { \
        (void)s; return keep(h, setting, v); }
#define KEEP_FLAG(object, name, setting) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_##object##_##name(uint64_t h, int8_t v, RustCallStatus *s) { \
        (void)s; return keep(h, setting, stub_buffer_from(&v, 1)); }
#define KEEP_SET(object, name, setting) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_##object##_##name(uint64_t h, RustCallStatus *s) { \
        (void)s; int8_t on = 1; return keep(h, setting, stub_buffer_from(&on, 1)); }
KEEP(clientbuilder, add_root_certificates, ROOT_CERTIFICATES)
KEEP_SET(clientbuilder, disable_built_in_root_certificates, NO_BUILT_IN_ROOTS)
KEEP_SET(clientbuilder, disable_ssl_verification, NO_SSL_VERIFICATION)
KEEP(clientbuilder, proxy, PROXY)
KEEP(clientbuilder, request_config, REQUEST_CONFIG)
KEEP_FLAG(clientbuilder, auto_enable_cross_signing, CROSS_SIGNING)
KEEP_FLAG(clientbuilder, auto_enable_backups, BACKUPS)
KEEP(clientbuilder, backup_download_strategy, BACKUP_DOWNLOAD)
KEEP(clientbuilder, cross_process_lock_config, LOCK_CONFIG)
KEEP(clientbuilder, cross_process_store_locks_holder_name, LOCK_HOLDER)
KEEP(clientbuilder, decryption_settings, DECRYPTION)
KEEP_FLAG(clientbuilder, enable_share_history_on_invite, SHARE_HISTORY)
KEEP(clientbuilder, room_key_recipient_strategy, KEY_RECIPIENTS)
KEEP_SET(clientbuilder, disable_automatic_token_refresh, NO_TOKEN_REFRESH)
KEEP_SET(clientbuilder, enable_oidc_refresh_lock, REFRESH_LOCK)
KEEP(clientbuilder, sliding_sync_version_builder, SLIDING_SYNC)
KEEP(clientbuilder, session_passphrase, PASSPHRASE)
KEEP(clientbuilder, session_cache_size, CACHE_SIZE)
KEEP(clientbuilder, session_journal_size_limit, JOURNAL_SIZE)
KEEP(clientbuilder, session_pool_max_size, POOL_SIZE)
KEEP_SET(clientbuilder, system_is_memory_constrained, MEMORY_CONSTRAINED)
KEEP(sqlitestorebuilder, passphrase, PASSPHRASE)
KEEP(sqlitestorebuilder, key, KEY)
KEEP(sqlitestorebuilder, cache_size, CACHE_SIZE)
KEEP(sqlitestorebuilder, journal_size_limit, JOURNAL_SIZE)
KEEP(sqlitestorebuilder, pool_max_size, POOL_SIZE)
KEEP_SET(sqlitestorebuilder, system_is_memory_constrained, MEMORY_CONSTRAINED)

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new(RustCallStatus *status) {
    (void)status;
    return stub_handle(&builder_new()->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_clientbuilder(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(uint64_t h, RustBuffer url, RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    set(&b->homeserver, url);
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(uint64_t h, RustBuffer name, RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    set(&b->server_name, name);
    return out;
}

/* a URL is taken as the homeserver, anything else as a server name */
uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(uint64_t h, RustBuffer v,
                                                                                     RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    char *text = take_text(v);
    int url = strncmp(text, "http://", 7) == 0 || strncmp(text, "https://", 8) == 0;
    free(url ? b->homeserver : b->server_name);
    if (url) b->homeserver = text; else b->server_name = text;
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_paths(uint64_t h, RustBuffer data, RustBuffer cache,
                                                                     RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    set(&b->data_path, data);
    set(&b->cache_path, cache);
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(uint64_t h, uint64_t config, RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    Builder *store = (Builder *)stub_object(config);
    free(b->data_path); free(b->cache_path);
    b->data_path = dup(store->data_path);
    b->cache_path = dup(store->cache_path);
    for (int i = PASSPHRASE; i < N_KEPT; i++)
        if (store->kept[i].len) { stub_buffer_free(b->kept[i]); b->kept[i] = copy(store->kept[i]); }
    stub_release(config);
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_username(uint64_t h, RustBuffer name, RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    set(&b->username, name);
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(uint64_t h, RustBuffer agent, RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    set(&b->user_agent, agent);
    return out;
}

/* the delegate's handle is the bindings' own: the builder keeps it for the clients it builds */
uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(uint64_t h, uint64_t delegate,
                                                                            RustCallStatus *s) {
    (void)s;
    uint64_t out; Builder *b = derive(h, &out);
    b->session_vt = session_delegate_vtable;
    b->session_delegate = delegate;
    return out;
}

/* --- RawX509Signer, RawX509Verifier: kept by the builder; the stand-in's client has no TLS to use them in ---- */

static const VTable *signer_vt, *verifier_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(const VTable *vt) { signer_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(const VTable *vt) { verifier_vt = vt; }

/* a signer or verifier of the bindings', behind a handle of the stand-in's own that calls it */
typedef struct { StubObject base; const VTable *vt; uint64_t foreign; } X509;

static void x509_destroy(StubObject *o) { ((X509 *)o)->vt->free(((X509 *)o)->foreign); free(o); }

/* a handle with the lowest bit clear is already one of the stand-in's (cloned for the call) */
static StubObject *x509_of(const VTable *vt, uint64_t handle) {
    if (!(handle & 1)) return stub_object(handle);
    X509 *x = calloc(1, sizeof *x);
    x->base.destroy = x509_destroy;
    x->vt = vt;
    x->foreign = handle;
    stub_handle(&x->base);
    return &x->base;
}

static uint64_t hold(uint64_t h, int verifier, uint64_t x509) {
    uint64_t out; Builder *b = derive(h, &out);
    StubObject **slot = verifier ? &b->verifier : &b->signer;
    if (*slot) stub_release((uint64_t)(uintptr_t)*slot);
    *slot = x509_of(verifier ? verifier_vt : signer_vt, x509);
    return out;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_signer(uint64_t h, uint64_t signer, RustCallStatus *s) {
    (void)s;
    return hold(h, 0, signer);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_verifier(uint64_t h, uint64_t verifier, RustCallStatus *s) {
    (void)s;
    return hold(h, 1, verifier);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_rawx509signer(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_rawx509signer(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }
uint64_t uniffi_matrix_sdk_ffi_fn_clone_rawx509verifier(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_rawx509verifier(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }

/* the methods ask the signer or verifier that the handle wraps */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_rawx509signer_sign(uint64_t h, RustBuffer message, RustCallStatus *status) {
    X509 *x = (X509 *)stub_object(h);
    RustBuffer signature = {0};
    ((void (*)(uint64_t, RustBuffer, RustBuffer *, RustCallStatus *))x->vt->methods[0])(x->foreign, message, &signature, status);
    stub_release(h);
    return signature;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_rawx509signer_validity_not_after(uint64_t h, RustCallStatus *status) {
    X509 *x = (X509 *)stub_object(h);
    uint64_t not_after = 0;
    ((void (*)(uint64_t, uint64_t *, RustCallStatus *))x->vt->methods[1])(x->foreign, &not_after, status);
    stub_release(h);
    return not_after;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_rawx509verifier_verify(uint64_t h, RustBuffer message, RustBuffer signature,
                                                              RustCallStatus *status) {
    X509 *x = (X509 *)stub_object(h);
    int8_t valid = 0;
    ((void (*)(uint64_t, RustBuffer, RustBuffer, int8_t *, RustCallStatus *))x->vt->methods[0])(x->foreign, message, signature,
                                                                                               &valid, status);
    stub_release(h);
    return valid;
}

/* --- build ------------------------------------------------------------------------------------------------ */

/* a server name is a host with a dot or a port and no spaces or slashes */
static int valid_server_name(const char *name) {
    return name[0] && !strpbrk(name, " /@") && (strchr(name, '.') || strchr(name, ':') || !strcmp(name, "localhost"));
}

/* the store's secret: its passphrase or its key, "" for none */
static char *secret(const Builder *b) {
    In p = in_of(b->kept[PASSPHRASE]), k = in_of(b->kept[KEY]);
    char *passphrase = p.left && get_i8(&p) ? get_str(&p) : NULL, *text = NULL;
    if (k.left && get_i8(&k)) {
        int32_t n = get_i32(&k);
        text = calloc(1, 2 * (size_t)n + 3);
        strcpy(text, "k:");
        for (int32_t i = 0; i < n; i++) {
            text[2 + 2 * i] = "0123456789abcdef"[k.p[i] >> 4];
            text[3 + 2 * i] = "0123456789abcdef"[k.p[i] & 15];
        }
    }
    if (!text) text = passphrase ? format("p:%s", passphrase) : strdup("");
    free(passphrase);
    return text;
}

/* the secret each store path was first opened with */
static Pairs store_secrets;

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(uint64_t handle) {
    Builder *b = (Builder *)stub_object(handle);
    RustCallStatus status = {0};
    uint64_t future;
    char *key = secret(b);
    const char *locked = b->data_path ? pairs_get(&store_secrets, b->data_path) : NULL;
    In version = in_of(b->kept[SLIDING_SYNC]);
    if (!b->homeserver && !b->server_name) {
        fail(&status, 10, "no homeserver URL or server name was given");
        future = stub_future_failed(status);
    } else if (!b->homeserver && !valid_server_name(b->server_name)) {
        failf(&status, 1, "invalid server name: %s", b->server_name);
        future = stub_future_failed(status);
    } else if (locked && strcmp(locked, key) != 0) {
        failf(&status, 8, "the store at %s is encrypted with another passphrase", b->data_path);
        future = stub_future_failed(status);
    } else {
        if (b->data_path) pairs_set(&store_secrets, b->data_path, key);
        Client *c = client_new(b->homeserver, b->server_name);
        c->data_path = dup(b->data_path);
        c->cache_path = dup(b->cache_path);
        c->session_vt = b->session_vt;
        c->session_delegate = b->session_delegate;
        /* the in-memory server offers native sliding sync: NONE stays, NATIVE and DISCOVER_NATIVE find it */
        if (version.left && get_i32(&version) == 1) c->sliding_sync = 1;
        c->token_refresh_off = flag(b, NO_TOKEN_REFRESH);
        c->refresh_lock = flag(b, REFRESH_LOCK);
        c->auto_backups = flag(b, BACKUPS);
        future = stub_future_int((int64_t)(uintptr_t)&c->base);
    }
    free(key);
    stub_release(handle);
    return future;
}

/* --- SqliteStoreBuilder: the store's paths, then its settings (above) ------------------------------------ */

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(RustBuffer data, RustBuffer cache,
                                                                     RustCallStatus *status) {
    (void)status;
    Builder *b = builder_new();
    b->data_path = take_text(data);
    b->cache_path = take_text(cache);
    return stub_handle(&b->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_sqlitestorebuilder(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}
