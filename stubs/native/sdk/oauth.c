/* Stand-in for the native library matrix_sdk_ffi, which can't be had: logging in through a browser, with
 * OAuth (urlForOauth, the callback, abort) or SSO (SsoHandler). Plain and in memory: the authorisation URL is
 * computed from the configuration (its values percent-encoded), and the callback URL the browser returns to
 * must carry the same state. The user is the login hint's, else the one the code (or SSO login token) names.
 * No network, no cryptography. */
#include <ctype.h>
#include "client.h"

typedef struct { StubObject base; char *url, *state, *redirect, *hint, *device, *client_id; } Authorization;

/* the value of a query parameter of a URL, its %XX escapes (and + for a space) decoded, or NULL */
static char *param(const char *url, const char *name) {
    size_t n = strlen(name);
    for (const char *p = strchr(url, '?'); p; p = strchr(p + 1, '&')) {
        if (strncmp(p + 1, name, n) != 0 || p[1 + n] != '=') continue;
        char *value = strndup(p + 2 + n, strcspn(p + 2 + n, "&#")), *q = value;
        for (const char *v = value; *v; v++) {
            if (v[0] == '%' && isxdigit((unsigned char)v[1]) && isxdigit((unsigned char)v[2])) {
                char hex[3] = { v[1], v[2], 0 };
                *q++ = (char)strtol(hex, NULL, 16);
                v += 2;
            } else *q++ = *v == '+' ? ' ' : *v;
        }
        *q = 0;
        return value;
    }
    return NULL;
}

static void append(char **text, const char *a, const char *b) {
    char *joined = format("%s%s%s", *text, a, b);
    free(*text);
    *text = joined;
}

/* the value percent-encoded: all but letters, digits and -._~ */
char *url_encoded(const char *value) {
    char *encoded = malloc(3 * strlen(value) + 1), *q = encoded;
    for (const unsigned char *v = (const unsigned char *)value; *v; v++) {
        if (isalnum(*v) || strchr("-._~", *v)) *q++ = (char)*v;
        else { *q++ = '%'; *q++ = "0123456789ABCDEF"[*v >> 4]; *q++ = "0123456789ABCDEF"[*v & 15]; }
    }
    *q = 0;
    return encoded;
}

/* "&name=value" with the value percent-encoded */
static void add_param(char **url, const char *name, const char *value) {
    char *encoded = url_encoded(value), *pair = format("&%s=", name);
    append(url, pair, encoded);
    free(pair); free(encoded);
}

static void drop_pending(Client *c) {
    if (c->oauth) stub_release((uint64_t)(uintptr_t)c->oauth);
    c->oauth = NULL;
}

static uint64_t failed(uint64_t handle, int32_t variant, const char *message) {
    RustCallStatus status = {0};
    fail(&status, variant, message);
    stub_release(handle);
    return stub_future_failed(status);
}

static int secure(const Client *c) { return strncmp(c->homeserver, "https://", 8) == 0; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_url_for_oauth(uint64_t handle, RustBuffer config, RustBuffer prompt,
                                                              RustBuffer login_hint, RustBuffer device_id, RustBuffer scopes) {
    static int states;
    static const char *prompts[] = { "create", "login", "consent" };
    Client *c = client_of(handle);
    Authorization *a = calloc(1, sizeof *a);
    In in = in_of(config), p = in_of(prompt), s = in_of(scopes);
    char *name = get_opt_str(&in);
    a->redirect = get_str(&in);
    char *client_uri = get_str(&in);
    for (int i = 0; i < 3; i++) free(get_opt_str(&in));
    /* the static registration for this homeserver as the issuer, else the id the server gives on registering
     * the client */
    for (int32_t i = 0, n = get_i32(&in); i < n; i++) {
        char *issuer = get_str(&in), *id = get_str(&in);
        size_t len = strlen(c->homeserver);
        if (!a->client_id && strncmp(issuer, c->homeserver, len) == 0 && (!issuer[len] || !strcmp(issuer + len, "/")))
            a->client_id = id;
        else free(id);
        free(issuer);
    }
    if (!a->client_id) a->client_id = format("registered-%s", name ? name : client_uri);
    a->hint = take_opt_text(login_hint);
    a->device = take_opt_text(device_id);
    a->state = format("state%d", ++states);
    a->url = format("%s/oauth2/auth?response_type=code&state=%s", c->homeserver, a->state);
    add_param(&a->url, "client_id", a->client_id);
    add_param(&a->url, "redirect_uri", a->redirect);
    char *scope = strdup("urn:matrix:client:api:*");
    if (get_i8(&s)) for (int32_t i = 0, n = get_i32(&s); i < n; i++) { char *more = get_str(&s); append(&scope, " ", more); free(more); }
    add_param(&a->url, "scope", scope);
    free(scope);
    if (get_i8(&p)) {
        int32_t kind = get_i32(&p);
        char *value = kind == 4 ? get_str(&p) : strdup(prompts[(kind - 1) % 3]);
        add_param(&a->url, "prompt", value);
        free(value);
    }
    if (a->hint) add_param(&a->url, "login_hint", a->hint);
    stub_buffer_free(config); stub_buffer_free(prompt); stub_buffer_free(scopes);
    free(name); free(client_uri);
    if (!secure(c)) { free(a); return failed(handle, 1, "the homeserver offers no OAuth login"); }
    drop_pending(c);
    c->oauth = &a->base;
    uint64_t result = stub_clone(stub_handle(&a->base));   /* one reference for the client, one for the bindings */
    stub_release(handle);
    return stub_future_int((int64_t)result);
}

uint64_t uniffi_matrix_sdk_fn_clone_oauthauthorizationdata(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_fn_free_oauthauthorizationdata(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

RustBuffer uniffi_matrix_sdk_fn_method_oauthauthorizationdata_login_url(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer url = text_buffer(((Authorization *)stub_object(handle))->url);
    stub_release(handle);
    return url;
}

/* "mxid:@alice:server" or a local part names the user; the session keeps the client id as its OAuth data */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_login_with_oauth_callback(uint64_t handle, RustBuffer callback) {
    Client *c = client_of(handle);
    Authorization *a = (Authorization *)c->oauth;
    char *url = take_text(callback), *state = param(url, "state"), *code = param(url, "code"), *error = param(url, "error");
    uint64_t future;
    if (!a || strncmp(url, a->redirect, strlen(a->redirect)) != 0 || !state || strcmp(state, a->state) != 0)
        future = failed(handle, 3, "the callback URL answers no login in progress");
    else if (error)
        future = failed(handle, 4, error);
    else if (!code || !code[0])
        future = failed(handle, 3, "the callback URL has no code");
    else {
        const char *user = a->hint ? a->hint + (strncmp(a->hint, "mxid:", 5) == 0 ? 5 : 0) : code;
        client_log_in(c, user, a->device);
        c->oauth_data = format("{\"client_id\":\"%s\",\"issuer\":\"%s/\"}", a->client_id, c->homeserver);
        drop_pending(c);
        stub_release(handle);
        future = stub_future_void();
    }
    free(url); free(state); free(code); free(error);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_abort_oauth_auth(uint64_t handle, uint64_t authorization) {
    Client *c = client_of(handle);
    if (c->oauth == stub_object(authorization)) drop_pending(c);
    stub_release(authorization);
    stub_release(handle);
    return stub_future_void();
}

/* --- SSO ------------------------------------------------------------------------------------------------- */

typedef struct { StubObject base; uint64_t client; char *url, *redirect; } Sso;

static void sso_destroy(StubObject *o) {
    Sso *sso = (Sso *)o;
    stub_release(sso->client);
    free(sso->url); free(sso->redirect); free(sso);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_start_sso_login(uint64_t handle, RustBuffer redirect, RustBuffer idp) {
    Client *c = client_of(handle);
    char *to = take_text(redirect), *provider = take_opt_text(idp);
    uint64_t future;
    if (!secure(c)) {
        RustCallStatus status = {0};
        client_fail(&status, "the homeserver offers no SSO login");
        stub_release(handle);
        future = stub_future_failed(status);
        free(to);
    } else {
        Sso *sso = calloc(1, sizeof *sso);
        sso->base.destroy = sso_destroy;
        sso->client = handle;   /* keeps the reference it was given */
        sso->redirect = to;
        sso->url = format("%s/_matrix/client/v3/login/sso/redirect%s%s?redirectUrl=%s", c->homeserver,
                          provider ? "/" : "", provider ? provider : "", to);
        future = stub_future_int((int64_t)stub_handle(&sso->base));
    }
    free(provider);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_ssohandler(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_ssohandler(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_ssohandler_url(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer url = text_buffer(((Sso *)stub_object(handle))->url);
    stub_release(handle);
    return url;
}

/* the login token that the server hands the redirect names the user */
uint64_t uniffi_matrix_sdk_ffi_fn_method_ssohandler_finish(uint64_t handle, RustBuffer callback) {
    Sso *sso = (Sso *)stub_object(handle);
    char *url = take_text(callback), *token = param(url, "loginToken");
    uint64_t future;
    if (strncmp(url, sso->redirect, strlen(sso->redirect)) != 0) future = failed(handle, 1, "the callback URL is not the redirect URL");
    else if (!token || !token[0]) future = failed(handle, 2, "the callback URL has no login token");
    else {
        client_log_in(client_of(sso->client), token, NULL);
        stub_release(handle);
        future = stub_future_void();
    }
    free(url); free(token);
    return future;
}
