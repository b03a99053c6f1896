/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what the client's homeserver offers,
 * HomeserverLoginDetails and HomeserverCapabilities, and what the in-memory server holds at a URL. Plain and in
 * memory: the answers follow the configured homeserver, the session and the client's settings, and are
 * computed at each call (nothing is cached, so there is nothing to reset). No network. */
#include "client.h"

RustBuffer *media_at(const char *url);   /* media.c */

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

/* --- the server, its well-known and supported versions ------------------------------------------------- */

#define MAX_UPLOAD_SIZE (100u << 20)   /* the in-memory server's media upload limit */

static uint64_t answer_bool(uint64_t handle, int value) {
    stub_release(handle);
    return stub_future_int(value);
}

/* the host (and port) that the homeserver URL names */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_server(uint64_t handle, RustCallStatus *status) {
    (void)status;
    const char *url = client_of(handle)->homeserver, *host = strstr(url, "://");
    host = host ? host + 3 : url;
    char *server = strndup(host, strcspn(host, "/?#"));
    Out o = {0};
    put_opt_str(&o, server[0] ? server : NULL);
    free(server);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_server_vendor_info(uint64_t handle) {
    Out o = {0};
    put_str(&o, "in-memory server");
    put_str(&o, "1.0");
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* the in-memory server offers native sliding sync */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_available_sliding_sync_versions(uint64_t handle) {
    Out o = {0};
    put_i32(&o, 1);
    put_i32(&o, 2);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* the client then takes the homeserver URL as it is; what only the well-known names (the RTC focus, the
 * rendezvous for QR logins) it no longer learns */
void uniffi_matrix_sdk_ffi_fn_method_client_disable_well_known_lookup(uint64_t handle, int8_t disable, RustCallStatus *status) {
    (void)status;
    client_of(handle)->well_known_off = disable;
    stub_release(handle);
}

static uint64_t done(uint64_t handle) { stub_release(handle); return stub_future_void(); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_reset_well_known(uint64_t handle) { return done(handle); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_reset_supported_versions(uint64_t handle) { return done(handle); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_livekit_rtc_supported(uint64_t handle) {
    return answer_bool(handle, !client_of(handle)->well_known_off);
}

/* the login a QR code grants is an OAuth one, which a server behind TLS offers */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_login_with_qr_code_supported(uint64_t handle) {
    Client *c = client_of(handle);
    return answer_bool(handle, secure(c) && !c->well_known_off);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_report_room_api_supported(uint64_t handle) {
    return answer_bool(handle, client_of(handle)->logged_in);
}

/* an extension of sliding sync: a client that doesn't use it has none */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_profiles_sliding_sync_extension_supported(uint64_t handle) {
    return answer_bool(handle, client_of(handle)->sliding_sync == 2);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_max_media_upload_size(uint64_t handle) {
    RustCallStatus status = {0};
    int logged_in = client_of(handle)->logged_in;
    stub_release(handle);
    if (logged_in) return stub_future_int(MAX_UPLOAD_SIZE);
    client_fail(&status, "the media configuration needs a session");
    return stub_future_failed(status);
}

/* the account management page on the homeserver, for the action asked; none without a session */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_account_url(uint64_t handle, RustBuffer action) {
    static const char *actions[] = { "profile", "devices_list", "device_view", "device_delete", "account_deactivate",
                                     "cross_signing_reset" };
    Client *c = client_of(handle);
    In in = in_of(action);
    int32_t kind = get_i8(&in) ? get_i32(&in) : 0;
    char *device = kind == 3 || kind == 4 ? get_str(&in) : NULL, *url = NULL, *id = url_encoded(device ? device : "");
    stub_buffer_free(action);
    if (c->logged_in && kind) url = format("%s/account?action=org.matrix.%s%s%s", c->homeserver, actions[kind - 1],
                                           device ? "&device_id=" : "", id);
    else if (c->logged_in) url = format("%s/account", c->homeserver);
    Out o = {0};
    put_opt_str(&o, url);
    free(device); free(url); free(id);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* the bytes the in-memory server holds at the URL: the client's well-known, or media that a client stored */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_url(uint64_t handle, RustBuffer url) {
    Client *c = client_of(handle);
    char *text = take_text(url), *well_known = NULL;
    size_t n = strlen(c->homeserver);
    const char *path = strncmp(text, c->homeserver, n) == 0 ? text + n : "", *media = "/_matrix/client/v1/media/download/";
    RustBuffer *found = NULL, body = {0};
    if (strcmp(path, "/.well-known/matrix/client") == 0) {
        well_known = format("{\"m.homeserver\":{\"base_url\":\"%s\"}}", c->homeserver);
        body = (RustBuffer){ 0, strlen(well_known), (uint8_t *)well_known };
        found = &body;
    } else if (strncmp(path, media, strlen(media)) == 0) {
        char *uri = format("mxc://%s", path + strlen(media));
        found = media_at(uri);
        free(uri);
    }
    RustCallStatus status = {0};
    uint64_t future;
    if (found) {
        Out o = {0};
        put_i32(&o, (int32_t)found->len);
        put_bytes(&o, found->data, found->len);
        future = stub_future_buffer(out_buffer(&o));
    } else {
        char *message = format("the server holds nothing at %s", text);
        client_fail(&status, message);
        free(message);
        future = stub_future_failed(status);
    }
    free(text); free(well_known);
    stub_release(handle);
    return future;
}
