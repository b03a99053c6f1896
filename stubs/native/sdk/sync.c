/* Stand-in for the native library matrix_sdk_ffi, which can't be had: keeping in sync. The sync
 * service reports its state to its observers; a sync hands out the rooms that changed since the last one,
 * sorted by membership. Plain and in memory: no server is polled. */
#include "rooms.h"
#include "client.h"
#include "members.h"

static const VTable *state_observer_vtable, *sync_listener_vtable;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(const VTable *vt) { state_observer_vtable = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_synclistenerv2(const VTable *vt) { sync_listener_vtable = vt; }

/* the builder's options: the room list's timeline limit, connection id, shared position and profiles extension
 * reach the room list service (roomlist.c); the parent span is kept, as no trace is written */
typedef struct {
    StubObject base; Client *client; int offline, share_pos, profiles; uint32_t limit; char *connection; uint64_t span;
} Builder;
typedef struct { StubObject base; Client *client; int offline; int32_t state; Listeners observers; uint64_t room_list; } SyncService;

static void builder_destroy(StubObject *self) {
    Builder *b = (Builder *)self;
    if (b->span) stub_release(b->span);
    free(b->connection); free(b);
}

/* a SyncResponseV2 of the rooms changed since the last sync (all of them for a full state) */
static RustBuffer response(Client *c, int full) {
    Out o = {0};
    char *batch = format("s%lld", (long long)c->batch);
    put_str(&o, batch);
    free(batch);
    static const int32_t lists[4][2] = { { INVITE, INVITE }, { JOIN, JOIN }, { LEAVE, BAN }, { KNOCK, KNOCK } };
    for (int k = 0; k < 4; k++) {
        Strings ids = {0};
        for (int32_t i = 0; i < c->n_rooms; i++) {
            Room *r = c->rooms[i];
            int32_t m = room_membership(r);
            if ((m == lists[k][0] || m == lists[k][1]) && (full || r->stamp > c->synced)) strings_add(&ids, r->id);
        }
        put_strings(&o, &ids);
        for (int32_t i = 0; i < ids.n; i++) free(ids.items[i]);
        free(ids.items);
    }
    c->synced = c->batch;
    return out_buffer(&o);
}

static int full_state(RustBuffer settings) {
    In in = in_of(settings);
    if (get_i8(&in)) { get_i32(&in); get_i32(&in); }   /* timeoutMs: answers are ready at once */
    int full = get_i8(&in);
    stub_buffer_free(settings);
    return full;
}

void sync_changed(Client *c) {
    Listeners *list = &c->sync_listeners;
    int any = 0;
    for (int32_t i = 0; i < list->n; i++) any |= list->items[i].active;
    if (!any) return;
    RustBuffer update = response(c, 0);
    for (int32_t i = 0; i < list->n; i++)
        if (list->items[i].active) call_with_buffer(list->items[i].vt, 0, list->items[i].handle, stub_buffer_from(update.data, update.len));
    stub_buffer_free(update);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_sync_once_v2(uint64_t handle, RustBuffer settings) {
    Client *c = client_of(handle);
    stub_release(handle);
    int full = full_state(settings);
    client_take_invites(c);
    if (c->logged_in) return stub_future_buffer(response(c, full));
    RustCallStatus status = {0};
    client_fail(&status, "no session: log in first");
    return stub_future_failed(status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_sync_v2(uint64_t handle, RustBuffer settings, uint64_t listener, RustCallStatus *status) {
    Client *c = client_of(handle);
    stub_release(handle);
    int full = full_state(settings);
    if (!c->logged_in) {
        sync_listener_vtable->free(listener);
        client_fail(status, "no session: log in first");
        return 0;
    }
    client_take_invites(c);
    listeners_add(&c->sync_listeners, sync_listener_vtable, listener);
    call_with_buffer(sync_listener_vtable, 0, listener, response(c, full));
    return task_handle_for(&c->sync_listeners, c->sync_listeners.n - 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_sync_service(uint64_t handle, RustCallStatus *status) {
    Client *c = client_of(handle);
    stub_release(handle);
    if (!c->logged_in) { client_fail(status, "no session: log in first"); return 0; }
    Builder *b = calloc(1, sizeof *b);
    b->client = c; b->base.destroy = builder_destroy;
    b->limit = 20;
    b->connection = strdup("room-list");
    return stub_handle(&b->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_offline_mode(uint64_t handle, RustCallStatus *status) {
    (void)status;
    ((Builder *)stub_object(handle))->offline = 1;
    return handle;                                 /* the clone that was handed over goes back */
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_share_pos(uint64_t handle, int8_t enable, RustCallStatus *status) {
    (void)status;
    ((Builder *)stub_object(handle))->share_pos = enable != 0;
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_timeline_limit(uint64_t handle, int32_t limit, RustCallStatus *status) {
    (void)status;
    ((Builder *)stub_object(handle))->limit = (uint32_t)limit;
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_connection_id(uint64_t handle, RustBuffer id, RustCallStatus *status) {
    (void)status;
    Builder *b = (Builder *)stub_object(handle);
    free(b->connection);
    b->connection = take_text(id);
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_profiles_extension(uint64_t handle, RustCallStatus *status) {
    (void)status;
    ((Builder *)stub_object(handle))->profiles = 1;
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_parent_span(uint64_t handle, uint64_t span, RustCallStatus *status) {
    (void)status;
    Builder *b = (Builder *)stub_object(handle);
    if (b->span) stub_release(b->span);
    b->span = span;
    return handle;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_finish(uint64_t handle) {
    Builder *b = (Builder *)stub_object(handle);
    SyncService *s = calloc(1, sizeof *s);
    s->client = b->client;
    s->offline = b->offline;
    s->state = 1;
    s->room_list = room_list_service_new(b->client);
    room_list_service_options(s->room_list, b->connection, b->limit, b->share_pos, b->profiles);
    stub_release(handle);
    if (s->client->sync_service) stub_release((uint64_t)(uintptr_t)s->client->sync_service);
    s->client->sync_service = &s->base;   /* the client's own reference, for pause() and resume() */
    return stub_future_int((int64_t)stub_clone(stub_handle(&s->base)));
}

static void set_state(SyncService *s, int32_t state) {
    s->state = state;
    for (int32_t i = 0; i < s->observers.n; i++) {
        Listener *l = &s->observers.items[i];
        Out o = {0};
        put_i32(&o, state);
        if (l->active) call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
        else free(o.data);
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservice_start(uint64_t handle) {
    SyncService *s = (SyncService *)stub_object(handle);
    if (s->state != 2 && s->state != 5) {
        room_list_service_state(s->room_list, 2);      /* setting up, then running */
        room_list_service_state(s->room_list, 3);
        set_state(s, s->offline ? 5 : 2);
    }
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservice_stop(uint64_t handle) {
    SyncService *s = (SyncService *)stub_object(handle);
    if (s->state != 1) {
        room_list_service_state(s->room_list, 5);      /* terminated */
        set_state(s, 1);
    }
    stub_release(handle);
    return stub_future_void();
}

void ffi_matrix_sdk_ffi_rust_future_free_void(int64_t future);   /* core.c */

void sync_pause(Client *c, int pause) {
    SyncService *s = (SyncService *)c->sync_service;
    if (!s || (pause ? s->state != 2 && s->state != 5 : !c->sync_paused)) return;
    c->sync_paused = pause;
    uint64_t handle = stub_clone((uint64_t)(uintptr_t)s);
    ffi_matrix_sdk_ffi_rust_future_free_void((int64_t)(pause ? uniffi_matrix_sdk_ffi_fn_method_syncservice_stop(handle)
                                                              : uniffi_matrix_sdk_ffi_fn_method_syncservice_start(handle)));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservice_state(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Listeners *list = &((SyncService *)stub_object(handle))->observers;
    listeners_add(list, state_observer_vtable, listener);
    return task_handle_for(list, list->n - 1);   /* keeps the handle given: the listener lives in the service */
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_syncservice_room_list_service(uint64_t handle, RustCallStatus *status) {
    (void)status;
    uint64_t room_list = stub_clone(((SyncService *)stub_object(handle))->room_list);
    stub_release(handle);
    return room_list;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_syncservicebuilder(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_syncservicebuilder(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
uint64_t uniffi_matrix_sdk_ffi_fn_clone_syncservice(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_syncservice(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
