/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the space service. Plain and
 * in memory: a space is a room made as one (Room.is_space), its children are the room ids it keeps
 * (Room.children); the joined spaces, the space filters, a space's room list, its pages and listeners are
 * computed from them. A change of a space's children is heard by every member's service and room lists. */
#include "members.h"
#include "rooms.h"

#define PAGE 5                          /* children per page of a space's room list */

typedef struct SpaceList SpaceList;
typedef struct Spaces { StubObject base; Client *client; Listeners joined, filters; SpaceList **lists; int32_t n_lists; } Spaces;
struct SpaceList { StubObject base; Spaces *spaces; char *space_id; int32_t loaded; Listeners entries, space, state; };

static const VTable *joined_vt, *entries_vt, *space_vt, *state_vt, *filters_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(const VTable *vt) { joined_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicespacefilterslistener(const VTable *vt) { filters_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(const VTable *vt) { entries_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(const VTable *vt) { space_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(const VTable *vt) { state_vt = vt; }

static Room *joined(Client *client, const char *room_id) {
    Room *room = client_room(client, room_id);
    return room && room_membership(room) == JOIN ? room : NULL;
}

static Room *space_of(Client *client, const char *space_id) {
    Room *room = joined(client, space_id);
    return room && room_home(room)->is_space ? room : NULL;
}

/* the room of the server with the id, as its home; NULL if none */
static Room *server_room(const char *room_id) {
    for (int32_t i = 0; i < n_server_clients; i++) {
        Room *room = client_room(server_clients[i], room_id);
        if (room) return room_home(room);
    }
    return NULL;
}

static void strings_clear(Strings *list) {
    while (list->n) strings_remove(list, list->items[0]);
    free(list->items);
}

static void put_space_room(Out *o, Client *client, const char *room_id) {
    Room *room = client_room(client, room_id), *home = room ? room_home(room) : server_room(room_id);
    int32_t n_joined = 0;
    for (int32_t i = 0; home && i < home->n_members; i++) n_joined += home->members[i].membership == JOIN;
    put_str(o, room_id);
    put_opt_str(o, home ? home->canonical_alias : NULL);
    put_str(o, home && home->name ? home->name : room_id);
    put_opt_str(o, home ? home->name : NULL);
    put_opt_str(o, home ? home->topic : NULL);
    put_opt_str(o, NULL);
    put_i32(o, home && home->is_space ? 2 : 1);
    put_i64(o, (uint64_t)n_joined);
    put_i8(o, home && home->join_rule.len);
    if (home && home->join_rule.len) put_bytes(o, home->join_rule.data, home->join_rule.len);
    put_i8(o, 0);
    put_i8(o, 0);
    put_i8(o, 0);
    put_i64(o, home ? (uint64_t)home->children.n : 0);
    put_i8(o, room != NULL);
    if (room) put_i32(o, membership_tag(room));
    put_i8(o, 0);
    put_i32(o, 0);
    put_i8(o, 0);
}

/* the joined spaces that no other joined space holds as a child */
static void top_level_ids(Client *client, Strings *ids) {
    for (int32_t i = 0; i < client->n_rooms; i++) {
        Room *space = space_of(client, client->rooms[i]->id);
        int child = 0;
        for (int32_t j = 0; space && j < client->n_rooms && !child; j++) {
            Room *parent = space_of(client, client->rooms[j]->id);
            child = parent && strings_index(&room_home(parent)->children, space->id) >= 0;
        }
        if (space && !child) strings_add(ids, space->id);
    }
}

static RustBuffer top_level(Client *client, int as_reset) {
    Out o = {0};
    Strings ids = {0};
    top_level_ids(client, &ids);
    if (as_reset) { put_i32(&o, 1); put_i32(&o, 11); }
    put_i32(&o, ids.n);
    for (int32_t i = 0; i < ids.n; i++) put_space_room(&o, client, ids.items[i]);
    strings_clear(&ids);
    return out_buffer(&o);
}

/* the room ids under a space: its children, and theirs where a child is a joined space */
static void descendants(Client *client, Room *space, Strings *ids) {
    Strings *kids = &room_home(space)->children;
    for (int32_t i = 0; i < kids->n; i++) {
        if (strings_index(ids, kids->items[i]) >= 0) continue;
        strings_add(ids, kids->items[i]);
        Room *sub = space_of(client, kids->items[i]);
        if (sub) descendants(client, sub, ids);
    }
}

/* a SpaceFilter of the space at the level, then those of the joined spaces among its children, one level
 * deeper; each space once (done); the number written */
static int32_t put_filters(Out *o, Client *client, const char *space_id, int level, Strings *done) {
    Room *space = space_of(client, space_id);
    if (!space || strings_index(done, space_id) >= 0) return 0;
    strings_add(done, space_id);
    Strings ids = {0};
    descendants(client, space, &ids);
    put_space_room(o, client, space_id);
    put_i8(o, (int8_t)level);
    put_strings(o, &ids);
    strings_clear(&ids);
    int32_t n = 1;
    Strings *kids = &room_home(space)->children;
    for (int32_t i = 0; i < kids->n; i++) n += put_filters(o, client, kids->items[i], level + 1, done);
    return n;
}

/* a filter for each joined space, from the top-level ones down */
static RustBuffer filters(Client *client, int as_reset) {
    Out list = {0}, o = {0};
    Strings top = {0}, done = {0};
    top_level_ids(client, &top);
    int32_t n = 0;
    for (int32_t i = 0; i < top.n; i++) n += put_filters(&list, client, top.items[i], 0, &done);
    if (as_reset) { put_i32(&o, 1); put_i32(&o, 11); }
    put_i32(&o, n);
    put_bytes(&o, list.data, list.len);
    free(list.data);
    strings_clear(&top);
    strings_clear(&done);
    return out_buffer(&o);
}

static RustBuffer optional_space(SpaceList *list) {
    Out o = {0};
    Room *space = space_of(list->spaces->client, list->space_id);
    put_i8(&o, space != NULL);
    if (space) put_space_room(&o, list->spaces->client, list->space_id);
    return out_buffer(&o);
}

/* after a change of the spaces: the joined spaces' listeners and those of each list's space hear it */
static void spaces_changed(Spaces *spaces) {
    for (int32_t i = 0; i < spaces->joined.n; i++)
        if (spaces->joined.items[i].active) call_with_buffer(joined_vt, 0, spaces->joined.items[i].handle, top_level(spaces->client, 1));
    for (int32_t l = 0; l < spaces->n_lists; l++)
        for (int32_t i = 0; i < spaces->lists[l]->space.n; i++)
            if (spaces->lists[l]->space.items[i].active) call_with_buffer(space_vt, 0, spaces->lists[l]->space.items[i].handle, optional_space(spaces->lists[l]));
    for (int32_t i = 0; i < spaces->filters.n; i++)
        if (spaces->filters.items[i].active) call_with_buffer(filters_vt, 0, spaces->filters.items[i].handle, filters(spaces->client, 1));
}

static uint64_t task(Listeners *list, const VTable *vt, uint64_t listener) {
    listeners_add(list, vt, listener);
    return task_handle_for(list, list->n - 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_space_service(uint64_t handle) {
    Client *client = client_of(handle);
    if (!client->spaces) {
        client->spaces = calloc(1, sizeof(Spaces));
        client->spaces->client = client;
        stub_handle(&client->spaces->base);
    }
    uint64_t spaces = stub_clone((uint64_t)(uintptr_t)client->spaces);
    stub_release(handle);
    return stub_future_int((int64_t)spaces);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_spaceservice(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_spaceservice(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(uint64_t handle) {
    RustBuffer spaces = top_level(((Spaces *)stub_object(handle))->client, 0);
    stub_release(handle);
    return stub_future_buffer(spaces);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_top_level_joined_spaces(uint64_t handle, uint64_t listener) {
    Spaces *spaces = (Spaces *)stub_object(handle);
    uint64_t t = task(&spaces->joined, joined_vt, listener);
    call_with_buffer(joined_vt, 0, listener, top_level(spaces->client, 1));
    stub_release(handle);
    return stub_future_int((int64_t)t);
}

static void lists_child_changed(Room *space, const char *child, int32_t at, int add);

/* the own user joined, made or left the room: when it is a space, the services of the user's clients hear it */
void spaces_membership_changed(Room *room) {
    for (int32_t i = 0; room_home(room)->is_space && i < n_server_clients; i++)
        if (server_clients[i]->spaces && server_clients[i]->logged_in && strcmp(server_clients[i]->user_id, own_user(room)) == 0)
            spaces_changed(server_clients[i]->spaces);
}

/* every member of the space: its service's listeners hear the change */
static void members_spaces_changed(Room *space) {
    for (int32_t i = 0; i < n_server_clients; i++) {
        Room *view = client_room(server_clients[i], space->id);
        if (server_clients[i]->spaces && view && room_membership(view) == JOIN) spaces_changed(server_clients[i]->spaces);
    }
}

static uint64_t change_child(uint64_t handle, RustBuffer child_id, RustBuffer space_id, int add) {
    Spaces *spaces = (Spaces *)stub_object(handle);
    char *child = take_text(child_id), *id = take_text(space_id);
    Room *space = space_of(spaces->client, id);
    const char *error = !space ? "no joined space has this id"
        : child[0] != '!' || !strchr(child, ':') ? "malformed room id"
        : room_power(space, own_user(space)) < room_home(space)->power[PL_SPACE_CHILD] ? "not allowed: power level too low"
        : (strings_index(&room_home(space)->children, child) >= 0) == add ? (add ? "already a child of the space" : "not a child of the space")
        : NULL;
    if (!error) {
        Strings *kids = &room_home(space)->children;
        if (add) strings_add(kids, child);
        lists_child_changed(space, child, add ? kids->n - 1 : strings_index(kids, child), add);
        if (!add) strings_remove(kids, child);
        members_spaces_changed(space);
    }
    free(child);
    free(id);
    stub_release(handle);
    return error ? members_failed(error) : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(uint64_t handle, RustBuffer child, RustBuffer space) {
    return change_child(handle, child, space, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(uint64_t handle, RustBuffer child, RustBuffer space) {
    return change_child(handle, child, space, 0);
}

static int valid_room_id(const char *id) { return id[0] == '!' && strchr(id, ':'); }

/* the joined spaces where the own user may add children */
uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_editable_spaces(uint64_t handle) {
    Client *client = ((Spaces *)stub_object(handle))->client;
    Strings ids = {0};
    for (int32_t i = 0; i < client->n_rooms; i++) {
        Room *space = space_of(client, client->rooms[i]->id);
        if (space && room_power(space, own_user(space)) >= room_home(space)->power[PL_SPACE_CHILD]) strings_add(&ids, space->id);
    }
    Out o = {0};
    put_i32(&o, ids.n);
    for (int32_t i = 0; i < ids.n; i++) put_space_room(&o, client, ids.items[i]);
    strings_clear(&ids);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* the joined spaces that hold the room as a child; optional: the room itself, if it is such a child or a
 * joined space */
static uint64_t spaces_with(uint64_t handle, RustBuffer room_id, int optional) {
    Client *client = ((Spaces *)stub_object(handle))->client;
    char *id = take_text(room_id);
    stub_release(handle);
    if (!valid_room_id(id)) { free(id); return members_failed("malformed room id"); }
    Strings ids = {0};
    for (int32_t i = 0; i < client->n_rooms; i++) {
        Room *space = space_of(client, client->rooms[i]->id);
        if (space && strings_index(&room_home(space)->children, id) >= 0) strings_add(&ids, space->id);
    }
    Out o = {0};
    if (optional) {
        int known = ids.n > 0 || space_of(client, id);
        put_i8(&o, (int8_t)known);
        if (known) put_space_room(&o, client, id);
    } else {
        put_i32(&o, ids.n);
        for (int32_t i = 0; i < ids.n; i++) put_space_room(&o, client, ids.items[i]);
    }
    strings_clear(&ids);
    free(id);
    return stub_future_buffer(out_buffer(&o));
}

/* a joined space or a child of one, as the spaces know it; None for any other room */
uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_get_space_room(uint64_t handle, RustBuffer room_id) {
    return spaces_with(handle, room_id, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parents_of_child(uint64_t handle, RustBuffer child_id) {
    return spaces_with(handle, child_id, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_filters(uint64_t handle) {
    RustBuffer list = filters(((Spaces *)stub_object(handle))->client, 0);
    stub_release(handle);
    return stub_future_buffer(list);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_space_filters(uint64_t handle, uint64_t listener) {
    Spaces *spaces = (Spaces *)stub_object(handle);
    uint64_t t = task(&spaces->filters, filters_vt, listener);
    call_with_buffer(filters_vt, 0, listener, filters(spaces->client, 1));
    stub_release(handle);
    return stub_future_int((int64_t)t);
}

/* --- a space's room list ---------------------------------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(uint64_t handle, RustBuffer space_id) {
    Spaces *spaces = (Spaces *)stub_object(handle);
    char *id = take_text(space_id);
    uint64_t future;
    if (!space_of(spaces->client, id)) {
        free(id);
        future = members_failed("no joined space has this id");
    } else {
        SpaceList *list = calloc(1, sizeof *list);
        list->spaces = spaces;
        list->space_id = id;
        spaces->lists = realloc(spaces->lists, sizeof(SpaceList *) * (size_t)(spaces->n_lists + 1));
        spaces->lists[spaces->n_lists++] = list;
        future = stub_future_int((int64_t)stub_clone(stub_handle(&list->base)));   /* the service keeps one */
    }
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_spaceroomlist(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

static Strings *children(SpaceList *list) {
    Room *space = space_of(list->spaces->client, list->space_id);
    static Strings none;
    return space ? &room_home(space)->children : &none;
}

static RustBuffer pagination_state(SpaceList *list, int loading) {
    Out o = {0};
    put_i32(&o, loading ? 2 : 1);
    if (!loading) put_i8(&o, list->loaded >= children(list)->n);
    return out_buffer(&o);
}

static void state_changed(SpaceList *list, int loading) {
    for (int32_t i = 0; i < list->state.n; i++)
        if (list->state.items[i].active) call_with_buffer(state_vt, 0, list->state.items[i].handle, pagination_state(list, loading));
}

static RustBuffer rooms_between(SpaceList *list, int32_t from, int32_t to, int32_t update) {
    Out o = {0};
    if (update) { put_i32(&o, 1); put_i32(&o, update); }
    put_i32(&o, to - from);
    for (int32_t i = from; i < to; i++) put_space_room(&o, list->spaces->client, children(list)->items[i]);
    return out_buffer(&o);
}

/* the room lists of the space, every member's: a list that shows the removed child hears its removal, one that
 * shows all the other children hears the new one (at: the child's index) */
static void lists_child_changed(Room *space, const char *child, int32_t at, int add) {
    for (int32_t c = 0; c < n_server_clients; c++) {
        Spaces *spaces = server_clients[c]->spaces;
        for (int32_t l = 0; spaces && l < spaces->n_lists; l++) {
            SpaceList *list = spaces->lists[l];
            Room *view = space_of(spaces->client, list->space_id);
            if (!view || room_home(view) != room_home(space) || (add ? list->loaded != at : list->loaded <= at)) continue;
            list->loaded += add ? 1 : -1;
            Out o = {0};
            put_i32(&o, 1);
            put_i32(&o, add ? 4 : 9);
            if (add) put_space_room(&o, spaces->client, child);
            else put_i32(&o, at);
            RustBuffer update = out_buffer(&o);
            for (int32_t i = 0; i < list->entries.n; i++)
                if (list->entries.items[i].active) call_with_buffer(entries_vt, 0, list->entries.items[i].handle, stub_buffer_from(update.data, update.len));
            stub_buffer_free(update);
        }
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_paginate(uint64_t handle) {
    SpaceList *list = (SpaceList *)stub_object(handle);
    int32_t from = list->loaded, n = children(list)->n;
    if (from < n) {
        state_changed(list, 1);
        list->loaded = from + PAGE < n ? from + PAGE : n;
        for (int32_t i = 0; i < list->entries.n; i++)
            if (list->entries.items[i].active) call_with_buffer(entries_vt, 0, list->entries.items[i].handle, rooms_between(list, from, list->loaded, 1));
        state_changed(list, 0);
    }
    stub_release(handle);
    return stub_future_void();
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer state = pagination_state((SpaceList *)stub_object(handle), 0);
    stub_release(handle);
    return state;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_reset(uint64_t handle) {
    SpaceList *list = (SpaceList *)stub_object(handle);
    list->loaded = 0;
    for (int32_t i = 0; i < list->entries.n; i++)
        if (list->entries.items[i].active) call_with_buffer(entries_vt, 0, list->entries.items[i].handle, rooms_between(list, 0, 0, 11));
    state_changed(list, 0);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(uint64_t handle) {
    SpaceList *list = (SpaceList *)stub_object(handle);
    RustBuffer rooms = rooms_between(list, 0, list->loaded < children(list)->n ? list->loaded : children(list)->n, 0);
    stub_release(handle);
    return stub_future_buffer(rooms);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_space(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer space = optional_space((SpaceList *)stub_object(handle));
    stub_release(handle);
    return space;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_pagination_state_updates(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    uint64_t t = task(&((SpaceList *)stub_object(handle))->state, state_vt, listener);
    stub_release(handle);
    return t;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(uint64_t handle, uint64_t listener) {
    uint64_t t = task(&((SpaceList *)stub_object(handle))->entries, entries_vt, listener);
    stub_release(handle);
    return stub_future_int((int64_t)t);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_space_updates(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    SpaceList *list = (SpaceList *)stub_object(handle);
    uint64_t t = task(&list->space, space_vt, listener);
    call_with_buffer(space_vt, 0, listener, optional_space(list));
    stub_release(handle);
    return t;
}

/* --- leaving a space: the space and those of its children that the client joined ---------------------- */
typedef struct { StubObject base; Spaces *spaces; Strings rooms; } LeaveHandle;

uint64_t uniffi_matrix_sdk_ffi_fn_method_spaceservice_leave_space(uint64_t handle, RustBuffer space_id) {
    Spaces *spaces = (Spaces *)stub_object(handle);
    char *id = take_text(space_id);
    Room *space = space_of(spaces->client, id);
    uint64_t future;
    if (!space) future = members_failed("no joined space has this id");
    else {
        LeaveHandle *leave = calloc(1, sizeof *leave);
        leave->spaces = spaces;
        strings_add(&leave->rooms, id);
        Strings *kids = &room_home(space)->children;
        for (int32_t i = 0; i < kids->n; i++) if (joined(spaces->client, kids->items[i])) strings_add(&leave->rooms, kids->items[i]);
        future = stub_future_int((int64_t)stub_handle(&leave->base));
    }
    free(id);
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_leavespacehandle(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_leavespacehandle(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_rooms(uint64_t handle, RustCallStatus *status) {
    (void)status;
    LeaveHandle *leave = (LeaveHandle *)stub_object(handle);
    Out o = {0};
    put_i32(&o, leave->rooms.n);
    for (int32_t i = 0; i < leave->rooms.n; i++) {
        Room *room = client_room(leave->spaces->client, leave->rooms.items[i]), *home = room_home(room);
        int32_t owners = 0;
        for (int32_t j = 0; j < home->n_members; j++) owners += home->members[j].membership == JOIN && home->members[j].power >= 100;
        put_space_room(&o, leave->spaces->client, room->id);
        put_i8(&o, owners == 1 && room_power(room, own_user(room)) >= 100);
        put_i8(&o, 0);
    }
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_leave(uint64_t handle, RustBuffer room_ids) {
    LeaveHandle *leave = (LeaveHandle *)stub_object(handle);
    In in = in_of(room_ids);
    Strings ids = {0};
    const char *error = NULL;
    for (int32_t n = get_i32(&in); n > 0; n--) {
        char *id = get_str(&in);
        if (strings_index(&leave->rooms, id) < 0 || !joined(leave->spaces->client, id)) error = "not a joined room of the space";
        strings_add(&ids, id);
        free(id);
    }
    stub_buffer_free(room_ids);
    while (ids.n) {
        Room *room = error ? NULL : client_room(leave->spaces->client, ids.items[0]);
        if (room) {
            room_set_member(room, own_user(room), LEAVE);
            rooms_changed(room);
        }
        strings_remove(&ids, ids.items[0]);
    }
    free(ids.items);
    if (!error) spaces_changed(leave->spaces);
    stub_release(handle);
    return error ? members_failed(error) : stub_future_void();
}
