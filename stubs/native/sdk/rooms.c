/* Stand-in for the native library matrix_sdk_ffi, which can't be had: rooms. A client
 * creates a room on the one in-memory server (the directory below); others join, knock on or preview it
 * there and get a view of their own that reads it (sdk.h: the model). Plain and in memory; no network. */
#include "rooms.h"
#include "client.h"
#include "members.h"

static Room **directory;                 /* every room created, as its creator made it */
static int32_t n_directory;
static const VTable *room_info_vtable;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roominfolistener(const VTable *vt) { room_info_vtable = vt; }

static uint64_t handle_of(const Room *room) { return (uint64_t)(uintptr_t)&room->base; }
void put_room(Out *o, const Room *room) { put_i64(o, stub_clone(handle_of(room))); }

static uint64_t failed(const char *message) {
    RustCallStatus status = {0};
    client_fail(&status, message);
    return stub_future_failed(status);
}

int32_t room_membership(Room *room) {
    struct Member *m = room_member(room, own_user(room));
    return m ? m->membership : LEAVE;
}

int32_t membership_tag(Room *room) {
    static const int32_t tags[] = { 3, 5, 1, 2, 4, 3 };        /* by MembershipState: ban, invite, join, knock, leave */
    return tags[room_membership(room) % 6];
}

const char *room_display_name(const Room *view) {
    const Room *room = view->origin ? view->origin : view;
    return room->name ? room->name : room->canonical_alias ? room->canonical_alias : "Empty Room";
}

static int32_t joined_count(Room *room) {
    Room *home = room_home(room);
    int32_t n = 0;
    for (int32_t i = 0; i < home->n_members; i++) n += home->members[i].membership == JOIN;
    return n;
}

RustBuffer room_info_buffer(Room *room) {
    Room *home = room_home(room);
    Out o = {0};
    put_str(&o, room->id);
    put_opt_str(&o, room_display_name(room));
    put_opt_str(&o, home->name);
    put_opt_str(&o, home->topic);
    put_opt_str(&o, NULL);
    put_i8(&o, (int8_t)home->is_direct);
    put_i8(&o, (int8_t)home->is_space);
    put_i32(&o, membership_tag(room));
    put_i64(&o, (uint64_t)joined_count(room));
    return out_buffer(&o);
}

static Room *own_room(Client *c, Room *origin);

void rooms_changed(Room *room) {
    Room *home = room_home(room);
    for (int32_t i = 0; i < n_server_clients; i++) {          /* the user's other devices get their view too */
        Client *c = server_clients[i];
        struct Member *m = c->logged_in ? room_member(home, c->user_id) : NULL;
        if (m && (m->membership == JOIN || m->membership == INVITE || m->membership == KNOCK)) own_room(c, home);
    }
    for (int32_t v = 0; v < home->n_views; v++) {
        Room *view = home->views[v];
        Client *c = view->client;
        view->stamp = ++c->batch;
        for (int32_t i = 0; i < view->info_listeners.n; i++) {
            Listener *l = &view->info_listeners.items[i];
            if (l->active) call_with_buffer(l->vt, 0, l->handle, room_info_buffer(view));
        }
        room_lists_changed(c);
        sync_changed(c);
    }
}

/* the view is listed on its home, so that it hears what others do in the room */
static void add_view(Room *home, Room *view) {
    view->origin = home;
    home->views = realloc(home->views, sizeof(Room *) * (size_t)(home->n_views + 1));
    home->views[home->n_views++] = view;
}

static void set_membership(Room *room, int32_t membership) {
    room_set_member(room, own_user(room), membership);
    rooms_changed(room);
    spaces_membership_changed(room);
}

static const char *server_of(const Client *c) {
    const char *colon = c->user_id ? strchr(c->user_id, ':') : NULL;
    return colon ? colon + 1 : c->server_name ? c->server_name : "localhost";
}

static int alias_valid(const char *alias) { return alias[0] == '#' && strchr(alias, ':') && alias[1] != ':'; }

/* the created room whose id or alias is the key */
static Room *find_room(const char *key) {
    for (int32_t i = 0; i < n_directory; i++) {
        Room *r = directory[i];
        if (strcmp(r->id, key) == 0 || (r->canonical_alias && strcmp(r->canonical_alias, key) == 0)) return r;
    }
    return NULL;
}

static void skip(In *in, int n) { while (n-- > 0) get_i8(in); }

static void skip_join_rule(In *in) {
    int32_t tag = get_i32(in);
    if (tag == 5 || tag == 6)
        for (int32_t n = get_i32(in); n > 0; n--) { get_i32(in); free(get_str(in)); }
    if (tag == 7) free(get_str(in));
}

/* the user may join: the room is public, or the user was invited (or is in it) */
static int may_join(Room *room, const char *user) {
    struct Member *member = room_member(room, user);
    int32_t m = member ? member->membership : LEAVE;
    return room_join_rule(room) == 1 ? m != BAN : m == INVITE || m == JOIN;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_create_room(uint64_t handle, RustBuffer request) {
    Client *c = client_of(handle);
    stub_release(handle);
    if (!c->logged_in) { stub_buffer_free(request); return failed("no session: log in first"); }
    In in = in_of(request);
    char *name = get_opt_str(&in), *topic = get_opt_str(&in);
    int encrypted = get_i8(&in), direct = get_i8(&in);
    if (get_i32(&in) == 3) free(get_str(&in));                              /* visibility */
    int32_t preset = get_i32(&in);
    Strings invite = {0};
    if (get_i8(&in)) for (int32_t n = get_i32(&in); n > 0; n--) { char *user = get_str(&in); strings_add(&invite, user); free(user); }
    free(get_opt_str(&in));                                                   /* avatar */
    if (get_i8(&in)) {                                                        /* power levels */
        for (int i = 0; i < 7; i++) if (get_i8(&in)) skip(&in, 8);
        for (int i = 0; i < 2; i++) for (int32_t n = get_i32(&in); n > 0; n--) { free(get_str(&in)); skip(&in, 8); }
    }
    RustBuffer rule;
    if (get_i8(&in)) {
        const uint8_t *start = in.p;
        skip_join_rule(&in);
        rule = stub_buffer_from(start, (uint64_t)(in.p - start));
    } else {
        Out o = {0};
        put_i32(&o, preset == 2 ? 1 : 2);                                     /* public chat: Public, else Invite */
        rule = out_buffer(&o);
    }
    if (get_i8(&in) && get_i32(&in) == 5) free(get_str(&in));                 /* history visibility */
    char *alias = get_opt_str(&in);
    int space = get_i8(&in);
    stub_buffer_free(request);
    const char *error = alias && !alias_valid(alias) ? "malformed room alias" : alias && find_room(alias) ? "the alias is taken" : NULL;
    for (int32_t i = 0; i < invite.n; i++) if (!valid_user_id(invite.items[i])) error = "malformed user id in the invite list";
    if (error) {
        free(alias); free(name); free(topic); stub_buffer_free(rule);
        return failed(error);
    }
    char *id = format("!r%d:%s", n_directory + 1, server_of(c));
    Room *r = client_add_room(c, id);
    r->name = name; r->topic = topic; r->canonical_alias = alias;
    r->is_direct = direct; r->is_space = space; r->encrypted = encrypted;
    add_view(r, r);
    room_set_join_rule(r, rule);
    stub_buffer_free(rule);
    for (int32_t i = 0; i < invite.n; i++) { room_set_member(r, invite.items[i], INVITE); free(invite.items[i]); }
    free(invite.items);
    directory = realloc(directory, sizeof(Room *) * (size_t)(n_directory + 1));
    directory[n_directory++] = r;
    stub_clone(handle_of(r));
    rooms_changed(r);
    spaces_membership_changed(r);
    uint64_t f = stub_future_buffer(text_buffer(id));
    free(id);
    return f;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_await_room_remote_echo(uint64_t handle, RustBuffer room_id) {
    char *id = take_text(room_id);
    Room *r = client_room(client_of(handle), id);
    stub_release(handle);
    free(id);
    return r ? stub_future_int((int64_t)stub_clone(handle_of(r))) : failed("the client has no such room");
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_get_room(uint64_t handle, RustBuffer room_id, RustCallStatus *status) {
    (void)status;
    char *id = take_text(room_id);
    Room *r = client_room(client_of(handle), id);
    stub_release(handle);
    free(id);
    Out o = {0};
    put_i8(&o, r != NULL);
    if (r) put_room(&o, r);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_rooms(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    client_take_invites(c);
    Out o = {0};
    put_i32(&o, c->n_rooms);
    for (int32_t i = 0; i < c->n_rooms; i++) put_room(&o, c->rooms[i]);
    stub_release(handle);
    return out_buffer(&o);
}

/* the client's direct rooms with the user, who is joined or invited, as Option<Room> (the first) or Sequence<Room> */
static RustBuffer dm_rooms(uint64_t handle, RustBuffer user_id, int all, RustCallStatus *status) {
    Client *c = client_of(handle);
    char *user = take_text(user_id);
    stub_release(handle);
    if (!valid_user_id(user)) { client_fail(status, "malformed user id"); free(user); return (RustBuffer){0}; }
    Out rooms = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < c->n_rooms && (all || !n); i++) {
        Room *r = c->rooms[i];
        struct Member *m = room_member(r, user);
        if (room_home(r)->is_direct && room_membership(r) == JOIN && strcmp(user, c->user_id) != 0 && m
            && (m->membership == JOIN || m->membership == INVITE)) { put_room(&rooms, r); n++; }
    }
    free(user);
    Out o = {0};
    if (all) put_i32(&o, n); else put_i8(&o, (int8_t)n);
    put_bytes(&o, rooms.data, rooms.len);
    free(rooms.data);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_get_dm_room(uint64_t handle, RustBuffer user_id, RustCallStatus *status) {
    return dm_rooms(handle, user_id, 0, status);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_client_get_dm_rooms(uint64_t handle, RustBuffer user_id, RustCallStatus *status) {
    return dm_rooms(handle, user_id, 1, status);
}

/* the listener follows the client's room of that id; no task handle when the client has no such room */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_room_info(uint64_t handle, RustBuffer room_id, uint64_t listener) {
    char *id = take_text(room_id);
    Room *r = client_room(client_of(handle), id);
    stub_release(handle);
    free(id);
    Out o = {0};
    put_i8(&o, r != NULL);
    if (r) {
        listeners_add(&r->info_listeners, room_info_vtable, listener);
        put_i64(&o, task_handle_for(&r->info_listeners, r->info_listeners.n - 1));
    } else room_info_vtable->free(listener);
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_track_recently_visited_room(uint64_t handle, RustBuffer room_id) {
    Client *c = client_of(handle);
    char *id = take_text(room_id);
    stub_release(handle);
    int known = client_room(c, id) != NULL;
    if (known) { strings_remove(&c->visited, id); strings_add(&c->visited, id); }
    free(id);
    return known ? stub_future_void() : failed("the client has no such room");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_recently_visited_rooms(uint64_t handle) {
    Client *c = client_of(handle);
    Out o = {0};
    put_i32(&o, c->visited.n);
    for (int32_t i = c->visited.n - 1; i >= 0; i--) put_str(&o, c->visited.items[i]);   /* the newest first */
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

void put_user_profile(Out *o, const char *user_id, int presence);   /* profile.c */

/* up to 5 other members, joined or invited, with their profiles; their status and call come with the profiles
 * extension of the client's sync */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_heroes(uint64_t handle) {
    Room *r = room_of(handle), *home = room_home(r);
    Out heroes = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < home->n_members && n < 5; i++) {
        struct Member *m = &home->members[i];
        if ((m->membership != JOIN && m->membership != INVITE) || strcmp(m->user_id, own_user(r)) == 0) continue;
        put_user_profile(&heroes, m->user_id, room_list_profiles(r->client));
        n++;
    }
    stub_release(handle);
    Out o = {0};
    put_i32(&o, n);
    put_bytes(&o, heroes.data, heroes.len);
    free(heroes.data);
    return stub_future_buffer(out_buffer(&o));
}

/* a room whose join rule is public is in the room directory (members.h: ruled_rooms) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_get_room_visibility(uint64_t handle) {
    Out o = {0};
    put_i32(&o, room_join_rule(room_of(handle)) == 1 ? 1 : 2);   /* Public, Private */
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_room_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer id = text_buffer(room_of(handle)->id);
    stub_release(handle);
    return id;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_room_info(uint64_t handle) {
    uint64_t f = stub_future_buffer(room_info_buffer(room_of(handle)));
    stub_release(handle);
    return f;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_room_info_updates(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Listeners *list = &room_of(handle)->info_listeners;
    listeners_add(list, room_info_vtable, listener);
    stub_release(handle);
    return task_handle_for(list, list->n - 1);
}

/* the client's view of a created room, made (not joined) when the client has none */
static Room *own_room(Client *c, Room *origin) {
    Room *r = client_room(c, origin->id);
    if (r) return r;
    r = client_add_room(c, origin->id);
    add_view(origin, r);
    return r;
}

void client_take_invites(Client *c) {
    for (int32_t i = 0; c->user_id && i < n_directory; i++) {
        struct Member *m = room_member(directory[i], c->user_id);
        int in = m && (m->membership == JOIN || m->membership == INVITE || m->membership == KNOCK);
        if (in && !client_room(c, directory[i]->id)) rooms_changed(own_room(c, directory[i]));
    }
}

/* joins the room that the id or alias names, or knocks on it with the reason */
static uint64_t enter(uint64_t handle, char *key, int knock, char *reason) {
    Client *c = client_of(handle);
    stub_release(handle);
    Room *origin = key[0] == '!' || alias_valid(key) ? find_room(key) : NULL;
    const char *error = key[0] != '!' && !alias_valid(key) ? "malformed room id or alias" : !origin ? "no such room" : NULL;
    if (!error && knock && members_knock(origin, c, reason) < 0) error = "the room takes no knocks from the user";
    if (!error && !knock && !may_join(origin, c->user_id)) error = "the room is not public and the user is not invited";
    free(key);
    free(reason);
    if (error) return failed(error);
    Room *r = own_room(c, origin);
    if (knock) rooms_changed(r);
    else if (room_membership(r) != JOIN) set_membership(r, JOIN);
    return stub_future_int((int64_t)stub_clone(handle_of(r)));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(uint64_t handle, RustBuffer room_id) {
    char *id = take_text(room_id);
    if (id[0] != '!') { free(id); stub_release(handle); return failed("malformed room id"); }
    return enter(handle, id, 0, NULL);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(uint64_t handle, RustBuffer key, RustBuffer servers) {
    stub_buffer_free(servers);
    return enter(handle, take_text(key), 0, NULL);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_knock(uint64_t handle, RustBuffer key, RustBuffer reason, RustBuffer servers) {
    stub_buffer_free(servers);
    return enter(handle, take_text(key), 1, take_opt_text(reason));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(uint64_t handle, RustBuffer room_alias) {
    char *alias = take_text(room_alias);
    stub_release(handle);
    if (!alias_valid(alias)) { free(alias); return failed("malformed room alias"); }
    Room *r = find_room(alias);
    free(alias);
    Out o = {0};
    put_i8(&o, r != NULL);
    if (r) {
        put_str(&o, r->id);
        put_i32(&o, 1);
        put_str(&o, strchr(r->id, ':') + 1);
    }
    return stub_future_buffer(out_buffer(&o));
}

/* the aliases of the rooms on the in-memory server */
static uint64_t alias_known(uint64_t handle, RustBuffer room_alias, int available) {
    char *alias = take_text(room_alias);
    stub_release(handle);
    int valid = alias_valid(alias), known = valid && find_room(alias);
    free(alias);
    return valid ? stub_future_int(available ? !known : known) : failed("malformed room alias");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_is_room_alias_available(uint64_t handle, RustBuffer alias) { return alias_known(handle, alias, 1); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_room_alias_exists(uint64_t handle, RustBuffer alias) { return alias_known(handle, alias, 0); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_join(uint64_t handle) {
    Room *r = room_of(handle);
    uint64_t f;
    if (!may_join(r, own_user(r))) f = failed("the room is not public and the user is not invited");
    else { if (room_membership(r) != JOIN) set_membership(r, JOIN); f = stub_future_void(); }
    stub_release(handle);
    return f;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_leave(uint64_t handle) {
    Room *r = room_of(handle);
    if (room_membership(r) != LEAVE && room_membership(r) != BAN) set_membership(r, LEAVE);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_forget(uint64_t handle) {
    Room *r = room_of(handle);
    Client *c = r->client;
    if (room_membership(r) != LEAVE && room_membership(r) != BAN) { stub_release(handle); return failed("leave the room before forgetting it"); }
    for (int32_t i = 0; i < c->n_rooms; i++) {
        if (c->rooms[i] != r) continue;
        memmove(&c->rooms[i], &c->rooms[i + 1], sizeof(Room *) * (size_t)(c->n_rooms - i - 1));
        c->n_rooms--;
        Room *home = room_home(r);
        for (int32_t v = 0; v < home->n_views; v++) if (home->views[v] == r) home->views[v] = home->views[--home->n_views];
        room_lists_changed(c);
        /* the client's own reference stays: task handles and timelines may still point at the view */
        break;
    }
    stub_release(handle);
    return stub_future_void();
}

/* RoomPreview: a created room as a client that may not be in it sees it */
typedef struct { StubObject base; Client *client; Room *origin; } Preview;

static uint64_t preview(uint64_t handle, char *key) {
    Client *c = client_of(handle);
    stub_release(handle);
    Room *origin = find_room(key);
    free(key);
    if (!origin) return failed("no such room");
    Preview *p = calloc(1, sizeof *p);
    p->client = c;
    p->origin = origin;
    return stub_future_int((int64_t)stub_handle(&p->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(uint64_t handle, RustBuffer room_id, RustBuffer via) {
    stub_buffer_free(via);
    return preview(handle, take_text(room_id));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_alias(uint64_t handle, RustBuffer room_alias) {
    return preview(handle, take_text(room_alias));
}

/* the room as its client sees it from the server */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_preview_room(uint64_t handle, RustBuffer via) {
    Room *r = room_of(handle);
    Preview *p = calloc(1, sizeof *p);
    p->client = r->client;
    p->origin = room_home(r);
    stub_buffer_free(via);
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&p->base));
}

/* the own user's composer draft, kept on the client's view of the room */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_save_composer_draft(uint64_t handle, RustBuffer draft) {
    Room *r = room_of(handle);
    stub_buffer_free(r->draft);
    r->draft = draft;
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_load_composer_draft(uint64_t handle) {
    Room *r = room_of(handle);
    Out o = {0};
    put_i8(&o, r->draft.len > 0);
    put_bytes(&o, r->draft.data, r->draft.len);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_roompreview_info(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Preview *p = (Preview *)stub_object(handle);
    Room *origin = p->origin, *own = client_room(p->client, origin->id);
    Out o = {0};
    put_str(&o, origin->id);
    put_opt_str(&o, origin->canonical_alias);
    put_opt_str(&o, origin->name);
    put_opt_str(&o, origin->topic);
    put_opt_str(&o, NULL);
    put_i64(&o, (uint64_t)joined_count(origin));
    put_i8(&o, 0);
    put_i32(&o, origin->is_space ? 2 : 1);
    put_i8(&o, 0);
    put_i8(&o, own != NULL);
    if (own) put_i32(&o, membership_tag(own));
    put_i8(&o, 1);
    put_i32(&o, room_join_rule(origin));
    if (origin->join_rule.len > 4) put_bytes(&o, origin->join_rule.data + 4, origin->join_rule.len - 4);
    put_i8(&o, 1);
    put_i8(&o, (int8_t)origin->is_direct);
    put_i8(&o, 0);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_roompreview(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_roompreview(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}
