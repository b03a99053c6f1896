/* Stand-in for the native library matrix_sdk_ffi, which can't be had: widgets and calls. Plain and in
 * memory: a call widget's settings hold a URL template whose placeholders generateWebviewUrl fills from the
 * room, its client and the client properties; a widget driver, when run in a room, asks the capabilities
 * provider for the call's capabilities and tells the widget what was granted; each message that the widget
 * sends through the handle is answered through recv(). A client with the automatic call status on shows the
 * call in its user's profile while the driver lives. No real widget API or call is run. */
#include <stdio.h>
#include <time.h>
#include <unistd.h>
#include "sdk.h"

#define PARSE_EMPTY_HOST 1
#define PARSE_RELATIVE_URL_WITHOUT_BASE 7
#define CALL_MEMBER "org.matrix.msc3401.call.member"

static const VTable *provider_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(const VTable *vt) { provider_vt = vt; }

/* the ParseException variant of a URL that isn't absolute, or 0 */
static int32_t url_error(const char *url) {
    const char *host = strstr(url, "://");
    if (!host || host == url) return PARSE_RELATIVE_URL_WITHOUT_BASE;
    return host[3] && host[3] != '/' ? 0 : PARSE_EMPTY_HOST;
}

static char *replace(char *s, const char *from, const char *to) {
    for (char *at = strstr(s, from); at;) {
        size_t before = (size_t)(at - s);
        char *out = format("%.*s%s%s", (int)before, s, to, at + strlen(from));
        free(s);
        s = out;
        at = strstr(s + before + strlen(to), from);
    }
    return s;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(RustBuffer props, RustBuffer config, RustCallStatus *status) {
    In in = in_of(props);
    char *url = get_str(&in), *widget_id = get_str(&in);
    in = in_of(config);   /* intent, header, hide header (all optional), then preload */
    for (int i = 0; i < 2; i++) if (get_i8(&in)) get_i32(&in);
    if (get_i8(&in)) get_i8(&in);
    int8_t preload = get_i8(&in) ? get_i8(&in) : 0;
    stub_buffer_free(props);
    stub_buffer_free(config);
    RustBuffer result = {0};
    int32_t error = url_error(url);
    if (error) {
        fail(status, error, url);
    } else {
        Out o = {0};   /* WidgetSettings: widget id, init after content load, raw URL */
        put_str(&o, widget_id);
        put_i8(&o, preload);
        char *raw = format("%s#?widgetId=$matrix_widget_id&userId=$matrix_user_id&deviceId=$matrix_device_id"
                           "&roomId=$matrix_room_id&lang=$org.matrix.msc2873.client_language"
                           "&theme=$org.matrix.msc2873.client_theme&clientId=$org.matrix.msc2873.client_id", url);
        put_str(&o, raw);
        free(raw);
        result = out_buffer(&o);
    }
    free(url);
    free(widget_id);
    return result;
}

/* a value as it goes into the URL: each byte but the unreserved ones (letters, digits, -._~) as %XX */
static char *encoded(const char *value) {
    Out o = {0};
    for (const unsigned char *p = (const unsigned char *)value; *p; p++) {
        char hex[4];
        int plain = (*p >= 'a' && *p <= 'z') || (*p >= 'A' && *p <= 'Z') || (*p >= '0' && *p <= '9') || strchr("-._~", *p);
        snprintf(hex, sizeof hex, plain ? "%c" : "%%%02X", *p);
        put_bytes(&o, hex, strlen(hex));
    }
    put_bytes(&o, "", 1);
    return (char *)o.data;
}

static char *replace_encoded(char *s, const char *from, const char *value) {
    char *to = encoded(value ? value : "");
    s = replace(s, from, to);
    free(to);
    return s;
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_generate_webview_url(RustBuffer widget_settings, uint64_t room, RustBuffer props) {
    In in = in_of(widget_settings);
    char *widget_id = get_str(&in);
    get_i8(&in);
    char *url = get_str(&in);
    in = in_of(props);
    char *client_id = get_str(&in), *lang = get_opt_str(&in), *theme = get_opt_str(&in);
    stub_buffer_free(widget_settings);
    stub_buffer_free(props);
    Room *r = room_of(room);
    RustCallStatus status = {0};
    int32_t error = url_error(url);
    if (error) fail(&status, error, url);
    url = replace_encoded(url, "$matrix_widget_id", widget_id);
    url = replace_encoded(url, "$matrix_user_id", r->client->user_id);
    url = replace_encoded(url, "$matrix_device_id", r->client->device_id);
    url = replace_encoded(url, "$matrix_room_id", r->id);
    url = replace_encoded(url, "$org.matrix.msc2873.client_language", lang);
    url = replace_encoded(url, "$org.matrix.msc2873.client_theme", theme);
    url = replace_encoded(url, "$org.matrix.msc2873.client_id", client_id);
    uint64_t future = error ? stub_future_failed(status) : stub_future_buffer(text_buffer(url));
    free(widget_id), free(url), free(client_id), free(lang), free(theme);
    stub_release(room);
    return future;
}

/* WidgetCapabilities that a call needs: read the call members and room members, send the own call member
 * state under the user's and the user's device's state keys, through delayed events */
static RustBuffer call_capabilities(const char *user_id, const char *device_id) {
    Out o = {0};
    put_i32(&o, 2);
    put_i32(&o, 3), put_str(&o, CALL_MEMBER);
    put_i32(&o, 3), put_str(&o, "m.room.member");
    put_i32(&o, 2);
    char *device_key = format("_%s_%s", user_id, device_id);
    put_i32(&o, 4), put_str(&o, CALL_MEMBER), put_str(&o, user_id);
    put_i32(&o, 4), put_str(&o, CALL_MEMBER), put_str(&o, device_key);
    free(device_key);
    int8_t flags[] = { 1, 1, 1, 0, 0, 0, 0 };   /* requires client, update/send delayed events; no others */
    for (int i = 0; i < 7; i++) put_i8(&o, flags[i]);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_get_element_call_required_permissions(RustBuffer own_user_id, RustBuffer own_device_id, RustCallStatus *status) {
    (void)status;
    char *user = take_text(own_user_id), *device = take_text(own_device_id);
    RustBuffer capabilities = call_capabilities(user, device);
    free(user);
    free(device);
    return capabilities;
}

/* --- WidgetDriver and WidgetDriverHandle ------------------------------------------------------------------ *
 * The handle object is the widget itself; the driver keeps a reference to it. */

typedef struct {
    StubObject base;
    char *widget_id;
    int running;
    volatile int acquired;       /* 0 while the provider is asked, 1 when it answered, -1 when it failed */
    RustBuffer granted;          /* the provider's WidgetCapabilities */
    Strings to_widget;           /* the messages waiting for recv() */
} Widget;

typedef struct { StubObject base; uint64_t widget, client; } Driver;   /* client: the one in the call, or 0 */

void profile_set_call(Client *c, uint64_t joined_ts);   /* profile.c */

static void widget_destroy(StubObject *self) {
    Widget *w = (Widget *)self;
    free(w->widget_id);
    stub_buffer_free(w->granted);
    for (int32_t i = 0; i < w->to_widget.n; i++) free(w->to_widget.items[i]);
    free(w->to_widget.items);
    free(w);
}

/* the driver's end ends the call that its client's automatic call status showed */
static void driver_destroy(StubObject *self) {
    Driver *d = (Driver *)self;
    if (d->client && client_of(d->client)->logged_in) profile_set_call(client_of(d->client), 0);
    if (d->client) stub_release(d->client);
    stub_release(d->widget);
    free(self);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_make_widget_driver(RustBuffer settings, RustCallStatus *status) {
    In in = in_of(settings);
    char *widget_id = get_str(&in);
    get_i8(&in);
    char *url = get_str(&in);
    stub_buffer_free(settings);
    RustBuffer result = {0};
    int32_t error = url_error(url);
    if (error) {
        fail(status, error, url);
        free(widget_id);
    } else {
        Widget *w = calloc(1, sizeof *w);
        w->base.destroy = widget_destroy;
        w->widget_id = widget_id;
        Driver *d = calloc(1, sizeof *d);
        d->base.destroy = driver_destroy;
        uint64_t handle = stub_handle(&w->base);
        d->widget = stub_clone(handle);
        Out o = {0};   /* WidgetDriverAndHandle */
        put_i64(&o, stub_handle(&d->base));
        put_i64(&o, handle);
        result = out_buffer(&o);
    }
    free(url);
    return result;
}

typedef struct { RustBuffer value; RustCallStatus status; } ForeignResultBuffer;
typedef struct { uint64_t handle; void (*free)(uint64_t handle); } ForeignDropped;
typedef void (*ForeignCompleteBuffer)(uint64_t data, ForeignResultBuffer result);
typedef void (*AcquireCapabilities)(uint64_t provider, RustBuffer capabilities, ForeignCompleteBuffer complete,
                                    uint64_t data, ForeignDropped *out_dropped);

static void capabilities_acquired(uint64_t data, ForeignResultBuffer result) {
    Widget *w = (Widget *)stub_object(data);
    if (result.status.code == CALL_SUCCESS) w->granted = result.value;
    else stub_buffer_free(result.status.error_buf);
    __atomic_store_n(&w->acquired, result.status.code == CALL_SUCCESS ? 1 : -1, __ATOMIC_SEQ_CST);
}

/* puts the event types of a Sequence<WidgetEventFilter> as a JSON array */
static void put_filter_types(Out *json, In *in) {
    int32_t n = get_i32(in);
    put_bytes(json, "[", 1);
    for (int32_t i = 0; i < n; i++) {
        int32_t variant = get_i32(in);
        char *type = get_str(in), *entry = format("%s\"%s\"", i ? "," : "", type);
        if (variant == 4) free(get_str(in));
        put_bytes(json, entry, strlen(entry));
        free(type);
        free(entry);
    }
    put_bytes(json, "]", 1);
}

/* asks the provider for the call's capabilities in the room (the provider answers on a thread of its own)
 * and tells the widget those granted */
uint64_t uniffi_matrix_sdk_ffi_fn_method_widgetdriver_run(uint64_t handle, uint64_t room, uint64_t capabilities_provider) {
    Widget *w = (Widget *)stub_object(((Driver *)stub_object(handle))->widget);
    Room *r = room_of(room);
    ForeignDropped dropped = {0};
    w->acquired = 0;
    ((AcquireCapabilities)provider_vt->methods[0])(capabilities_provider,
        call_capabilities(r->client->user_id ? r->client->user_id : "", r->client->device_id ? r->client->device_id : ""),
        capabilities_acquired, (uint64_t)(uintptr_t)w, &dropped);
    for (int i = 0; i < 10000 && !__atomic_load_n(&w->acquired, __ATOMIC_SEQ_CST); i++) usleep(1000);
    if (dropped.free) dropped.free(dropped.handle);
    provider_vt->free(capabilities_provider);
    if (w->acquired == 1) {
        Out json = {0};
        char *head = format("{\"api\":\"toWidget\",\"widgetId\":\"%s\",\"action\":\"notify_capabilities\",\"data\":{\"read\":", w->widget_id);
        put_bytes(&json, head, strlen(head));
        free(head);
        In in = in_of(w->granted);
        put_filter_types(&json, &in);
        put_bytes(&json, ",\"send\":", 8);
        put_filter_types(&json, &in);
        put_bytes(&json, "}}", 3);
        strings_add(&w->to_widget, (const char *)json.data);
        free(json.data);
        w->running = 1;
        Driver *d = (Driver *)stub_object(handle);
        if (r->client->auto_call_status && r->client->logged_in && !d->client) {
            struct timespec t;
            clock_gettime(CLOCK_REALTIME, &t);
            d->client = stub_clone((uint64_t)(uintptr_t)r->client);
            profile_set_call(r->client, (uint64_t)t.tv_sec * 1000 + (uint64_t)t.tv_nsec / 1000000);
        }
    }
    stub_release(room);
    stub_release(handle);
    return stub_future_void();
}

/* a message from the widget: answered, as the widget API does, by the same message with a response */
uint64_t uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(uint64_t handle, RustBuffer msg) {
    Widget *w = (Widget *)stub_object(handle);
    char *text = take_text(msg);
    size_t n = strlen(text);
    int8_t sent = w->running && n > 2 && text[0] == '{' && text[n - 1] == '}';
    if (sent) {
        char *reply = format("%.*s,\"response\":{}}", (int)(n - 1), text);
        strings_add(&w->to_widget, reply);
        free(reply);
    }
    free(text);
    stub_release(handle);
    return stub_future_int(sent);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(uint64_t handle) {
    Widget *w = (Widget *)stub_object(handle);
    Out o = {0};
    put_opt_str(&o, w->to_widget.n ? w->to_widget.items[0] : NULL);
    if (w->to_widget.n) strings_remove(&w->to_widget, w->to_widget.items[0]);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_widgetdriver(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}
