/* Stand-in for the native library matrix_sdk_ffi, which can't be had: room lists. A room list
 * holds the client's rooms; its dynamic entries hand their listener the rooms that pass the filter that the
 * controller set, a page at a time, each time the rooms change. The service keeps its room subscriptions by
 * room id: a timeline of a subscribed room starts with the latest events, up to the timeline limit. Plain and
 * in memory. */
#include <ctype.h>
#include "rooms.h"
#include "members.h"
#include "timeline.h"

static const VTable *entries_vtable, *service_state_vtable, *indicator_vtable;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(const VTable *vt) { entries_vtable = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicestatelistener(const VTable *vt) { service_state_vtable = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicesyncindicatorlistener(const VTable *vt) { indicator_vtable = vt; }

typedef struct {
    StubObject base; Client *client; Listeners listeners, indicators;
    char *connection; uint32_t limit; int profiles;   /* the sync service builder's options */
    Strings subscribed;                               /* the subscribed rooms' ids */
} Service;
static Service **services;                            /* every room list service made, each kept */
static int32_t n_services;
typedef struct { StubObject base; Client *client; } List;
struct Entries { StubObject base; Client *client; uint32_t page; RustBuffer filter; Listeners listeners; };
typedef struct { StubObject base; struct Entries *entries; } Controller;

uint64_t room_list_service_new(Client *client) {
    Service *s = calloc(1, sizeof *s);
    s->client = client;
    uint64_t handle = stub_clone(stub_handle(&s->base));
    services = realloc(services, sizeof(Service *) * (size_t)(n_services + 1));
    services[n_services++] = s;
    return handle;
}

void room_list_service_options(uint64_t handle, const char *connection_id, uint32_t timeline_limit, int share_pos, int profiles) {
    Service *s = (Service *)stub_object(handle);
    s->connection = strdup(connection_id);
    s->limit = timeline_limit;
    s->profiles = profiles;
    for (int32_t i = n_services - 2; share_pos && i >= 0; i--) {
        Service *last = services[i];
        if (last->client != s->client || !last->connection || strcmp(last->connection, connection_id) != 0) continue;
        for (int32_t k = 0; k < last->subscribed.n; k++) strings_add(&s->subscribed, last->subscribed.items[k]);
        break;
    }
}

/* the client's last room list service, whose sync is the client's current one; NULL if none */
static Service *current(Client *client) {
    for (int32_t i = n_services - 1; i >= 0; i--) if (services[i]->client == client) return services[i];
    return NULL;
}

uint32_t room_list_loaded(Room *view) {
    Service *s = current(view->client);
    return s && strings_index(&s->subscribed, view->id) >= 0 ? s->limit : 0;
}

int room_list_profiles(Client *client) {
    Service *s = current(client);
    return s && s->profiles;
}

static void tell_state(Listeners *list, int32_t value) {
    for (int32_t i = 0; i < list->n; i++) {
        if (!list->items[i].active) continue;
        Out o = {0};
        put_i32(&o, value);
        call_with_buffer(list->items[i].vt, 0, list->items[i].handle, out_buffer(&o));
    }
}

/* the sync indicator shows as the service sets up and hides as it stops */
void room_list_service_state(uint64_t handle, int32_t state) {
    Service *s = (Service *)stub_object(handle);
    tell_state(&s->listeners, state);
    if (state == 2 || state == 5) tell_state(&s->indicators, state == 2 ? 1 : 2);   /* Show, Hide */
}

/* the name contains the pattern (normalized), or its letters in order (fuzzy), case aside */
static int name_matches(const char *name, const char *pattern, int fuzzy) {
    if (!fuzzy) {
        for (const char *s = name; *s; s++) {
            size_t i = 0;
            while (pattern[i] && s[i] && tolower((unsigned char)s[i]) == tolower((unsigned char)pattern[i])) i++;
            if (!pattern[i]) return 1;
        }
        return !*pattern;
    }
    for (; *name && *pattern; name++) if (tolower((unsigned char)*name) == tolower((unsigned char)*pattern)) pattern++;
    return !*pattern;
}

/* reads one RoomListEntriesDynamicFilterKind and says whether the room passes it */
static int matches(In *in, Room *r) {
    int32_t tag = get_i32(in);
    int ok = 1;
    switch (tag) {
    case 1: case 2:                                               /* All, Any */
        ok = tag == 1;
        for (int32_t n = get_i32(in); n > 0; n--) { int m = matches(in, r); ok = tag == 1 ? ok && m : ok || m; }
        break;
    case 3:                                                       /* Identifiers */
        ok = 0;
        for (int32_t n = get_i32(in); n > 0; n--) { char *id = get_str(in); ok |= strcmp(id, r->id) == 0; free(id); }
        break;
    case 4: ok = !room_home(r)->is_space; break;
    case 5: ok = room_home(r)->is_space; break;
    case 6: ok = room_membership(r) != LEAVE; break;
    case 7: ok = room_membership(r) == JOIN; break;
    case 8: ok = (get_i32(in) == 1) == (timeline_unread(r) != 0); break;   /* ReadReceipts: Unread, Read */
    case 9: case 10: case 15: ok = 0; break;                     /* Favourite, LowPriority (no tags), None */
    case 13: ok = room_membership(r) == INVITE; break;
    case 14: ok = (get_i32(in) == 2) == (room_home(r)->is_direct != 0); break;   /* Category: People are direct rooms */
    case 16: case 17: {
        char *pattern = get_str(in);
        ok = name_matches(room_display_name(r), pattern, tag == 17);
        free(pattern);
        break;
    }
    }
    return ok;
}

static void deliver(struct Entries *e) {
    Listener *l = &e->listeners.items[0];
    if (!l->active) return;
    Out rooms = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < e->client->n_rooms && (uint32_t)n < e->page; i++) {
        In in = in_of(e->filter);
        if (e->filter.len && !matches(&in, e->client->rooms[i])) continue;
        put_room(&rooms, e->client->rooms[i]);
        n++;
    }
    Out o = {0};
    put_i32(&o, 1);
    put_i32(&o, 11);                                              /* Reset */
    put_i32(&o, n);
    put_bytes(&o, rooms.data, rooms.len);
    free(rooms.data);
    call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
}

void room_lists_changed(Client *client) {
    for (int32_t i = 0; i < client->n_entries; i++) deliver(client->entries[i]);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_all_rooms(uint64_t handle) {
    List *list = calloc(1, sizeof *list);
    list->client = ((Service *)stub_object(handle))->client;
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&list->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_room(uint64_t handle, RustBuffer room_id, RustCallStatus *status) {
    char *id = take_text(room_id);
    Room *r = client_room(((Service *)stub_object(handle))->client, id);
    stub_release(handle);
    if (!r) failf(status, id[0] == '!' ? 1 : 2, "%s: %s", id[0] == '!' ? "no such room" : "malformed room id", id);
    free(id);
    return r ? stub_clone((uint64_t)(uintptr_t)&r->base) : 0;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_state(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Listeners *list = &((Service *)stub_object(handle))->listeners;
    listeners_add(list, service_state_vtable, listener);
    stub_release(handle);
    return task_handle_for(list, list->n - 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_sync_indicator(uint64_t handle, int32_t show_delay, int32_t hide_delay,
                                                                       uint64_t listener, RustCallStatus *status) {
    (void)status; (void)show_delay; (void)hide_delay;            /* the states change at once: no delay applies */
    Listeners *list = &((Service *)stub_object(handle))->indicators;
    listeners_add(list, indicator_vtable, listener);
    stub_release(handle);
    return task_handle_for(list, list->n - 1);
}

/* reads the room ids into the list; 0 after an InvalidRoomId error */
static int room_ids(RustBuffer ids, Strings *out, RustCallStatus *status) {
    In in = in_of(ids);
    int ok = 1;
    for (int32_t n = get_i32(&in); n > 0; n--) {
        char *id = get_str(&in);
        if (ok && (id[0] != '!' || !strchr(id, ':'))) { failf(status, 2, "malformed room id: %s", id); ok = 0; }
        strings_add(out, id);
        free(id);
    }
    stub_buffer_free(ids);
    return ok;
}

static uint64_t subscribe(uint64_t handle, RustBuffer ids, int reset) {
    Service *s = (Service *)stub_object(handle);
    RustCallStatus status = {0};
    Strings add = {0};
    if (room_ids(ids, &add, &status)) {
        while (reset && s->subscribed.n) strings_remove(&s->subscribed, s->subscribed.items[0]);
        for (int32_t i = 0; i < add.n; i++) if (strings_index(&s->subscribed, add.items[i]) < 0) strings_add(&s->subscribed, add.items[i]);
    }
    while (add.n) strings_remove(&add, add.items[0]);
    free(add.items);
    stub_release(handle);
    return status.code ? stub_future_failed(status) : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_set_room_subscriptions(uint64_t handle, RustBuffer ids) { return subscribe(handle, ids, 0); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistservice_reset_and_add_room_subscriptions(uint64_t handle, RustBuffer ids) { return subscribe(handle, ids, 1); }

void uniffi_matrix_sdk_ffi_fn_method_roomlistservice_remove_room_subscriptions(uint64_t handle, RustBuffer ids, RustCallStatus *status) {
    Service *s = (Service *)stub_object(handle);
    Strings gone = {0};
    if (room_ids(ids, &gone, status)) for (int32_t i = 0; i < gone.n; i++) strings_remove(&s->subscribed, gone.items[i]);
    while (gone.n) strings_remove(&gone, gone.items[0]);
    free(gone.items);
    stub_release(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlist_entries_with_dynamic_adapters(uint64_t handle, int32_t page_size, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = ((List *)stub_object(handle))->client;
    stub_release(handle);
    struct Entries *e = calloc(1, sizeof *e);
    e->client = c;
    e->page = (uint32_t)page_size;
    listeners_add(&e->listeners, entries_vtable, listener);
    client_take_invites(c);
    c->entries = realloc(c->entries, sizeof(struct Entries *) * (size_t)(c->n_entries + 1));
    c->entries[c->n_entries++] = e;
    uint64_t result = stub_clone(stub_handle(&e->base));       /* the client keeps one reference */
    deliver(e);
    return result;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_controller(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Controller *controller = calloc(1, sizeof *controller);
    controller->entries = (struct Entries *)stub_object(handle);  /* takes over the handed reference */
    return stub_handle(&controller->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_entries_stream(uint64_t handle, RustCallStatus *status) {
    (void)status;
    uint64_t task = task_handle_for(&((struct Entries *)stub_object(handle))->listeners, 0);
    stub_release(handle);
    return task;
}

int8_t uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_set_filter(uint64_t handle, RustBuffer kind, RustCallStatus *status) {
    (void)status;
    struct Entries *e = ((Controller *)stub_object(handle))->entries;
    stub_buffer_free(e->filter);
    e->filter = kind;
    deliver(e);
    stub_release(handle);
    return 1;
}

#define CLONE_FREE(NAME) \
    uint64_t uniffi_matrix_sdk_ffi_fn_clone_##NAME(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); } \
    void uniffi_matrix_sdk_ffi_fn_free_##NAME(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
CLONE_FREE(roomlistservice)
CLONE_FREE(roomlist)
CLONE_FREE(roomlistentrieswithdynamicadaptersresult)
CLONE_FREE(roomlistdynamicentriescontroller)
