/* Stand-in for the native library matrix_sdk_ffi, which can't be had: logging a new device in with a QR code
 * that a logged-in device shows (or granting a login to a device whose QR code it scans). Plain and in memory:
 * the QR code names a rendezvous kept here, and the two sides' progress listeners hear each step. The granting
 * side must send back the check code the new device shows and confirm; the new device is then logged in as the
 * granting user. No network, no cryptography.
 * The stand-in's QR code: "MATRIX", version 2, intent (0 a new device's, 1 a logged-in device's), then the
 * rendezvous URL and, for intent 1, the server name, each a 2-byte big-endian length and the bytes. */
#include "client.h"

static const VTable *login_vt, *grant_generated_vt, *grant_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener(const VTable *vt) { login_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(const VTable *vt) { grant_generated_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(const VTable *vt) { grant_vt = vt; }

typedef struct { StubObject base; int intent; char *url, *server; } QrData;

/* a rendezvous a granting device opened; its handle also serves as the CheckCodeSender and the
 * ContinuationMessageSender of the granting side */
typedef struct {
    StubObject base;
    char *url;
    uint64_t granter;                 /* the granting Client */
    uint64_t listener;                /* its GrantGeneratedQrLoginProgressListener */
    int used, code, code_sent, confirmed;
} Rendezvous;

static Rendezvous **rendezvous; static int n_rendezvous;

/* the check code both sides show: computed from the rendezvous URL of the QR code */
static int check_code(const char *url) {
    unsigned code = 0;
    for (const unsigned char *p = (const unsigned char *)url; *p; p++) code = code * 31 + *p;
    return (int)(code % 100);
}

/* --- QrCodeData ------------------------------------------------------------------------------------------ */

static void put_u16_str(Out *o, const char *s) {
    uint8_t n[2] = { (uint8_t)(strlen(s) >> 8), (uint8_t)strlen(s) };
    put_bytes(o, n, 2);
    put_bytes(o, s, strlen(s));
}

static char *get_u16_str(const uint8_t **p, const uint8_t *end) {
    if (end - *p < 2) return NULL;
    size_t n = (size_t)((*p)[0] << 8 | (*p)[1]);
    if ((size_t)(end - *p - 2) < n) return NULL;
    char *s = strndup((const char *)*p + 2, n);
    *p += 2 + n;
    return s;
}

static uint64_t qr_new(int intent, const char *url, const char *server) {
    QrData *q = calloc(1, sizeof *q);
    q->intent = intent;
    q->url = strdup(url);
    q->server = server ? strdup(server) : NULL;
    return stub_handle(&q->base);
}

static void qr_fail(RustCallStatus *status, int32_t variant) {   /* HumanQrLoginException: the tag alone */
    Out o = {0};
    put_i32(&o, variant);
    status->code = CALL_ERROR;
    status->error_buf = out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_qrcodedata_from_bytes(RustBuffer bytes, RustCallStatus *status) {
    In in = in_of(bytes);
    int32_t n = get_i32(&in);
    const uint8_t *p = in.p, *end = in.p + ((uint64_t)n <= in.left ? (uint64_t)n : in.left);
    uint64_t result = 0;
    if (end - p < 8 || memcmp(p, "MATRIX\2", 7) != 0 || p[7] > 1) qr_fail(status, 15);
    else {
        int intent = p[7];
        p += 8;
        char *url = get_u16_str(&p, end), *server = intent ? get_u16_str(&p, end) : NULL;
        if (!url || (intent && !server)) qr_fail(status, 15);
        else result = qr_new(intent, url, server);
        free(url); free(server);
    }
    stub_buffer_free(bytes);
    return result;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_qrcodedata(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_bytes(uint64_t handle, RustCallStatus *status) {
    (void)status;
    QrData *q = (QrData *)stub_object(handle);
    Out code = {0}, o = {0};
    put_bytes(&code, "MATRIX\2", 7);
    put_i8(&code, (int8_t)q->intent);
    put_u16_str(&code, q->url);
    if (q->server) put_u16_str(&code, q->server);
    put_i32(&o, (int32_t)code.len);
    put_bytes(&o, code.data, code.len);
    free(code.data);
    stub_release(handle);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_qrcodedata_server_name(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_opt_str(&o, ((QrData *)stub_object(handle))->server);
    stub_release(handle);
    return out_buffer(&o);
}

/* --- progress -------------------------------------------------------------------------------------------- */

static Out step(int32_t variant) { Out o = {0}; put_i32(&o, variant); return o; }
static void tell(const VTable *vt, uint64_t listener, Out o) { call_with_buffer(vt, 0, listener, out_buffer(&o)); }

static Out with_check_code(Out o, int code) {
    char *text = format("%02d", code);
    put_i8(&o, (int8_t)code);
    put_str(&o, text);
    free(text);
    return o;
}

/* --- the granting side: it shows the QR code, or scans a new device's ------------------------------------- */

typedef struct { StubObject base; uint64_t client; RustBuffer oauth; } Handler;

static void handler_destroy(StubObject *o) { stub_release(((Handler *)o)->client); free(o); }

static uint64_t handler_new(uint64_t client) {
    Handler *h = calloc(1, sizeof *h);
    h->base.destroy = handler_destroy;
    h->client = client;   /* keeps the reference it was given */
    return stub_handle(&h->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_new_grant_login_with_qr_code_handler(uint64_t handle, RustCallStatus *s) {
    (void)s;
    return handler_new(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_grantloginwithqrcodehandler(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_grantloginwithqrcodehandler(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }

static uint64_t grant_failed(uint64_t handle, int32_t variant, const char *message) {
    RustCallStatus status = {0};
    fail(&status, variant, message);
    stub_release(handle);
    return stub_future_failed(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_generate(uint64_t handle, uint64_t listener) {
    Handler *h = (Handler *)stub_object(handle);
    Client *c = client_of(h->client);
    if (!c->logged_in) return grant_failed(handle, 6, "only a logged-in device grants a login");
    Rendezvous *r = calloc(1, sizeof *r);
    r->url = format("%s/_synapse/client/rendezvous/%d", c->homeserver, n_rendezvous + 1);
    r->granter = stub_clone(h->client);
    r->listener = listener;
    r->code = check_code(r->url);
    stub_handle(&r->base);
    rendezvous = realloc(rendezvous, sizeof *rendezvous * (size_t)(n_rendezvous + 1));
    rendezvous[n_rendezvous++] = r;
    tell(grant_generated_vt, listener, step(1));
    Out ready = step(2);
    put_i64(&ready, qr_new(1, r->url, c->server_name));
    tell(grant_generated_vt, listener, ready);
    stub_release(handle);
    return stub_future_void();
}

/* the check code and the confirmation come back through the rendezvous, in the granting side's listener */
uint64_t uniffi_matrix_sdk_ffi_fn_clone_checkcodesender(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_checkcodesender(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }
uint64_t uniffi_matrix_sdk_ffi_fn_clone_continuationmessagesender(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_continuationmessagesender(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_checkcodesender_send(uint64_t handle, int8_t code) {
    Rendezvous *r = (Rendezvous *)stub_object(handle);
    if ((uint8_t)code != r->code) return grant_failed(handle, 2, "the check code is not the one the new device shows");
    r->code_sent = 1;
    stub_release(handle);
    return stub_future_void();
}

static uint64_t answer(uint64_t handle, int confirmed) {
    ((Rendezvous *)stub_object(handle))->confirmed = confirmed;
    stub_release(handle);
    return stub_future_void();
}
uint64_t uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_confirm(uint64_t handle) { return answer(handle, 1); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_cancel(uint64_t handle) { return answer(handle, -1); }

/* a new device's QR code: the stand-in's new device waits at the rendezvous that the code names, on the server
 * of its URL, for the granting device */
uint64_t uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_scan(uint64_t handle, uint64_t qr, uint64_t listener) {
    QrData *q = (QrData *)stub_object(qr);
    Client *c = client_of(((Handler *)stub_object(handle))->client);
    int intent = q->intent;
    const char *host = strstr(q->url, "://");
    char *server = strndup(q->url, host ? (size_t)(host + 3 - q->url) + strcspn(host + 3, "/") : 0);
    int code = check_code(q->url);
    stub_release(qr);
    if (intent != 0 || !c->logged_in) {
        free(server);
        if (intent != 0) return grant_failed(handle, 12, "the QR code is a logged-in device's, not a new device's");
        return grant_failed(handle, 6, "only a logged-in device grants a login");
    }
    Rendezvous *r = calloc(1, sizeof *r);
    r->code = code;
    uint64_t self = stub_handle(&r->base);
    tell(grant_vt, listener, step(1));
    tell(grant_vt, listener, with_check_code(step(2), r->code));
    Out wait = step(3);
    put_str(&wait, server);
    free(server);
    put_i64(&wait, stub_clone(self));
    tell(grant_vt, listener, wait);
    int confirmed = r->confirmed == 1;
    stub_release(self);
    if (!confirmed) return grant_failed(handle, 9, "the login was not confirmed");
    tell(grant_vt, listener, step(4));
    tell(grant_vt, listener, step(5));
    stub_release(handle);
    return stub_future_void();
}

/* --- the new device: it scans the QR code of a logged-in device ------------------------------------------ */

/* runs the whole exchange; 0 with the status set when it fails */
static int log_in_with(Client *c, uint64_t qr, uint64_t listener, RustCallStatus *status) {
    QrData *q = (QrData *)stub_object(qr);
    Rendezvous *r = NULL;
    for (int i = 0; i < n_rendezvous; i++) if (strcmp(rendezvous[i]->url, q->url) == 0) r = rendezvous[i];
    int intent = q->intent;
    stub_release(qr);
    if (intent != 1) { qr_fail(status, 15); return 0; }
    if (!r) { qr_fail(status, 14); return 0; }
    if (r->used) { qr_fail(status, 3); return 0; }
    r->used = 1;
    uint64_t self = (uint64_t)(uintptr_t)r;
    tell(login_vt, listener, step(1));
    tell(login_vt, listener, with_check_code(step(2), r->code));
    Out scanned = step(3);
    put_i64(&scanned, stub_clone(self));
    tell(grant_generated_vt, r->listener, scanned);
    if (!r->code_sent) { qr_fail(status, 2); return 0; }
    Client *granter = client_of(r->granter);
    char *user_code = format("%06d", r->code * 1234 % 1000000);
    Out token = step(3);
    put_str(&token, user_code);
    tell(login_vt, listener, token);
    Out wait = step(4);
    char *uri = format("%s/link?code=%s", granter->homeserver, user_code);
    put_str(&wait, uri);
    put_i64(&wait, stub_clone(self));
    tell(grant_generated_vt, r->listener, wait);
    free(uri); free(user_code);
    if (r->confirmed != 1) { qr_fail(status, 5); return 0; }
    tell(login_vt, listener, step(4));
    tell(grant_generated_vt, r->listener, step(5));
    free(c->homeserver); free(c->server_name);
    c->homeserver = strdup(granter->homeserver);
    c->server_name = strdup(granter->server_name);
    client_log_in(c, granter->user_id, NULL);
    tell(login_vt, listener, step(5));
    tell(grant_generated_vt, r->listener, step(6));
    return 1;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_new_login_with_qr_code_handler(uint64_t handle, RustBuffer oauth, RustCallStatus *s) {
    (void)s;
    stub_buffer_free(oauth);
    return handler_new(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_loginwithqrcodehandler(uint64_t h, RustCallStatus *s) { (void)s; return stub_clone(h); }
void uniffi_matrix_sdk_ffi_fn_free_loginwithqrcodehandler(uint64_t h, RustCallStatus *s) { (void)s; stub_release(h); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodehandler_scan(uint64_t handle, uint64_t qr, uint64_t listener) {
    RustCallStatus status = {0};
    int ok = log_in_with(client_of(((Handler *)stub_object(handle))->client), qr, listener, &status);
    stub_release(handle);
    return ok ? stub_future_void() : stub_future_failed(status);
}

/* a new client on the QR code's server, logged in through it */
uint64_t uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build_with_qr_code(uint64_t handle, uint64_t qr, RustBuffer oidc,
                                                                          uint64_t listener) {
    stub_buffer_free(oidc);
    QrData *q = (QrData *)stub_object(qr);
    Client *c = client_new(NULL, q->server ? q->server : "localhost");
    RustCallStatus status = {0};
    uint64_t client = (uintptr_t)&c->base;
    stub_release(handle);
    if (log_in_with(c, qr, listener, &status)) return stub_future_int((int64_t)client);
    stub_release(client);
    return stub_future_failed(status);
}
