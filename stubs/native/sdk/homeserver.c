/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what the client's homeserver offers,
 * HomeserverLoginDetails and HomeserverCapabilities. Plain and in memory: the answers follow the configured
 * homeserver and the session. No network. */
#include "client.h"

/* a server behind TLS offers OAuth and SSO besides passwords */
static int secure(const Client *c) { return strncmp(c->homeserver, "https://", 8) == 0; }

typedef struct { StubObject base; char *url; int8_t oauth, sso; } LoginDetails;

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_homeserver_login_details(uint64_t handle) {
    Client *c = client_of(handle);
    LoginDetails *d = calloc(1, sizeof *d);
    d->url = strdup(c->homeserver);
    d->oauth = d->sso = (int8_t)secure(c);
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&d->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_homeserverlogindetails(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_homeserverlogindetails(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_url(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer url = text_buffer(((LoginDetails *)stub_object(handle))->url);
    stub_release(handle);
    return url;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_oauth_login(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int8_t v = ((LoginDetails *)stub_object(handle))->oauth;
    stub_release(handle);
    return v;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_sso_login(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int8_t v = ((LoginDetails *)stub_object(handle))->sso;
    stub_release(handle);
    return v;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_password_login(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
    return 1;
}

/* capabilities as the server gave them when asked, until refresh() asks again: an OAuth account changes its
 * password and third-party ids at its provider; a login token needs a session */
typedef struct { StubObject base; uint64_t client; int8_t password, login_token; } Capabilities;

static void caps_destroy(StubObject *o) { stub_release(((Capabilities *)o)->client); free(o); }

static void fetch(Capabilities *caps) {
    Client *c = client_of(caps->client);
    caps->password = c->logged_in && !c->oauth_data;
    caps->login_token = (int8_t)c->logged_in;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_homeserver_capabilities(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Capabilities *caps = calloc(1, sizeof *caps);
    caps->base.destroy = caps_destroy;
    caps->client = handle;   /* keeps the reference it was given */
    fetch(caps);
    return stub_handle(&caps->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_homeservercapabilities(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_homeservercapabilities(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static uint64_t answer(uint64_t handle, int64_t value) {
    stub_release(handle);
    return stub_future_int(value);
}

#define CAPS(h) ((Capabilities *)stub_object(h))
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_password(uint64_t h) { return answer(h, CAPS(h)->password); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_thirdparty_ids(uint64_t h) { return answer(h, CAPS(h)->password); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_get_login_token(uint64_t h) { return answer(h, CAPS(h)->login_token); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_displayname(uint64_t h) { return answer(h, 1); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_avatar(uint64_t h) { return answer(h, 1); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_forgets_room_when_leaving(uint64_t h) { return answer(h, 0); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_extended_profile_fields(uint64_t handle) {
    Out o = {0};
    put_i8(&o, 1);     /* enabled, no field allowed or refused by name */
    put_i32(&o, 0);
    put_i32(&o, 0);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_refresh(uint64_t handle) {
    fetch(CAPS(handle));
    stub_release(handle);
    return stub_future_void();
}
