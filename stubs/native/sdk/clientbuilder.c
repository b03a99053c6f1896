/* Stand-in for the native library matrix_sdk_ffi, which can't be had: ClientBuilder and SqliteStoreBuilder.
 * Plain and in memory: each setter hands back a copy of the builder with the value set; build() makes a
 * Client from the homeserver (or server name) and the store paths. No network. */
#include "client.h"

typedef struct {
    StubObject base;
    char *homeserver, *server_name, *data_path, *cache_path, *username, *user_agent;
    const VTable *session_vt; uint64_t session_delegate;
} Builder;

typedef struct { StubObject base; char *data_path, *cache_path; } StoreBuilder;

static char *dup(const char *s) { return s ? strdup(s) : NULL; }

static void builder_destroy(StubObject *o) {
    Builder *b = (Builder *)o;
    free(b->homeserver); free(b->server_name); free(b->data_path); free(b->cache_path);
    free(b->username); free(b->user_agent);
    free(b);
}

/* the copy a setter hands back; the handle it was given is released */
static Builder *derive(uint64_t handle, uint64_t *out) {
    Builder *old = (Builder *)stub_object(handle), *b = calloc(1, sizeof *b);
    *b = *old;
    b->homeserver = dup(old->homeserver); b->server_name = dup(old->server_name);
    b->data_path = dup(old->data_path); b->cache_path = dup(old->cache_path);
    b->username = dup(old->username); b->user_agent = dup(old->user_agent);
    *out = stub_handle(&b->base);
    stub_release(handle);
    return b;
}

static void set(char **field, RustBuffer value) { free(*field); *field = take_text(value); }

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new(RustCallStatus *status) {
    (void)status;
    Builder *b = calloc(1, sizeof *b);
    b->base.destroy = builder_destroy;
    return stub_handle(&b->base);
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
    StoreBuilder *store = (StoreBuilder *)stub_object(config);
    free(b->data_path); free(b->cache_path);
    b->data_path = dup(store->data_path);
    b->cache_path = dup(store->cache_path);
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

/* a server name is a host with a dot or a port and no spaces or slashes */
static int valid_server_name(const char *name) {
    return name[0] && !strpbrk(name, " /@") && (strchr(name, '.') || strchr(name, ':') || !strcmp(name, "localhost"));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(uint64_t handle) {
    Builder *b = (Builder *)stub_object(handle);
    RustCallStatus status = {0};
    uint64_t future;
    if (!b->homeserver && !b->server_name) {
        fail(&status, 10, "no homeserver URL or server name was given");
        future = stub_future_failed(status);
    } else if (!b->homeserver && !valid_server_name(b->server_name)) {
        failf(&status, 1, "invalid server name: %s", b->server_name);
        future = stub_future_failed(status);
    } else {
        Client *c = client_new(b->homeserver, b->server_name);
        c->data_path = dup(b->data_path);
        c->cache_path = dup(b->cache_path);
        c->session_vt = b->session_vt;
        c->session_delegate = b->session_delegate;
        future = stub_future_int((int64_t)stub_handle(&c->base));
    }
    stub_release(handle);
    return future;
}

/* --- SqliteStoreBuilder: the paths of the stores; the tuning setters change nothing in memory ------------ */

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(RustBuffer data, RustBuffer cache,
                                                                     RustCallStatus *status) {
    (void)status;
    StoreBuilder *b = calloc(1, sizeof *b);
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

#define STORE_SETTER(name) \
    uint64_t uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_##name(uint64_t h, RustBuffer v, RustCallStatus *s) { \
        (void)s; stub_buffer_free(v); return h; }
STORE_SETTER(cache_size)
STORE_SETTER(journal_size_limit)
STORE_SETTER(pool_max_size)
STORE_SETTER(passphrase)
