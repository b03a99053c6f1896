/* Stand-in for the native library matrix_sdk_ffi, which can't be had: a room's members, moderation
 * (invite, kick, ban, unban) and knock requests with their actions. Plain and in memory: the members live in
 * the Room (sdk.h), each with a membership, a power level that the moderation rules check and the user who
 * set the membership; a member's name and avatar are its user's profile on the server. */
#include "members.h"
#include "rooms.h"
#include "client.h"

uint64_t members_failed(const char *message) {
    RustCallStatus status = {0};
    client_fail(&status, message);
    return stub_future_failed(status);
}

int valid_user_id(const char *user_id) {
    return user_id[0] == '@' && strchr(user_id, ':') && strchr(user_id, ':') > user_id + 1 && strchr(user_id, ':')[1];
}

const char *own_user(Room *room) { return room->client->user_id ? room->client->user_id : ""; }

static const int64_t default_power[14] = { 50, 0, 50, 50, 0, 50, 0, 50, 50, 50, 50, 0, 0, 50 };

Room *room_home(Room *room) {
    Room *home = room->origin ? room->origin : room;
    if (!home->n_members) {
        memcpy(home->power, default_power, sizeof default_power);
        home->members = calloc(1, sizeof(struct Member));
        home->members[0] = (struct Member){ strdup(own_user(home)), NULL, NULL, JOIN, 100, NULL, 1 };
        if (home->client->display_name) home->members[0].display_name = strdup(home->client->display_name);
        home->n_members = 1;
    }
    return home;
}

struct Member *room_member(Room *room, const char *user_id) {
    Room *home = room_home(room);
    for (int32_t i = 0; i < home->n_members; i++) if (strcmp(home->members[i].user_id, user_id) == 0) return &home->members[i];
    return NULL;
}

struct Member *room_set_member(Room *room, const char *user_id, int32_t membership) {
    Room *home = room_home(room);
    struct Member *m = room_member(home, user_id);
    if (!m) {
        home->members = realloc(home->members, sizeof(struct Member) * (size_t)(home->n_members + 1));
        m = &home->members[home->n_members++];
        *m = (struct Member){ strdup(user_id), NULL, NULL, membership, home->power[PL_USERS] };
    }
    m->membership = membership;
    free(m->sender);
    m->sender = strcmp(user_id, own_user(room)) ? strdup(own_user(room)) : NULL;
    return m;
}

int64_t room_power(Room *room, const char *user_id) {
    struct Member *m = room_member(room, user_id);
    return m ? m->power : room_home(room)->power[PL_USERS];
}

/* --- the rooms whose join rule was set ------------------------------------------------------------------ */
Room **ruled_rooms; int32_t n_ruled_rooms;

void room_set_join_rule(Room *room, RustBuffer rule) {
    room = room_home(room);
    stub_buffer_free(room->join_rule);
    room->join_rule = stub_buffer_from(rule.data, rule.len);
    for (int32_t i = 0; i < n_ruled_rooms; i++) if (ruled_rooms[i] == room) return;
    ruled_rooms = realloc(ruled_rooms, sizeof(Room *) * (size_t)(n_ruled_rooms + 1));
    ruled_rooms[n_ruled_rooms++] = room;
}

int32_t room_join_rule(Room *room) {
    room = room_home(room);
    if (room->join_rule.len < 4) return 2;
    In in = in_of(room->join_rule);
    return get_i32(&in);
}

/* --- members ----------------------------------------------------------------------------------------- */
typedef struct { StubObject base; struct Member *members; int32_t n, next; } MembersIterator;

/* a client of the member's user on the server, whose profile it caches; NULL when none is logged in */
static Client *member_client(const struct Member *m) {
    for (int32_t i = 0; i < n_server_clients; i++)
        if (server_clients[i]->logged_in && strcmp(server_clients[i]->user_id, m->user_id) == 0) return server_clients[i];
    return NULL;
}

const char *member_name(const struct Member *m) {
    Client *c = member_client(m);
    return c && c->display_name ? c->display_name : m->display_name;
}

static const char *member_avatar(const struct Member *m) {
    Client *c = member_client(m);
    return c ? c->avatar_url : NULL;
}

static void put_member(Out *o, const struct Member *m) {
    put_str(o, m->user_id);
    put_opt_str(o, member_name(m));
    put_opt_str(o, member_avatar(m));
    put_i32(o, m->membership);
    put_i8(o, 0);
    put_i32(o, 2);
    put_i64(o, (uint64_t)m->power);
    put_i8(o, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_members(uint64_t handle) {
    Room *room = room_home(room_of(handle));
    MembersIterator *it = calloc(1, sizeof *it);
    it->n = room->n_members;
    it->members = malloc(sizeof(struct Member) * (size_t)it->n);
    for (int32_t i = 0; i < it->n; i++) {
        it->members[i] = room->members[i];
        it->members[i].user_id = strdup(room->members[i].user_id);
        it->members[i].display_name = room->members[i].display_name ? strdup(room->members[i].display_name) : NULL;
    }
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&it->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_members_no_sync(uint64_t handle) {
    return uniffi_matrix_sdk_ffi_fn_method_room_members(handle);
}

/* the member of the user, or NULL with a failed future in *failed: a malformed id or a user not in the room */
static struct Member *member_of(uint64_t handle, RustBuffer user_id, uint64_t *failed) {
    char *user = take_text(user_id);
    struct Member *m = valid_user_id(user) ? room_member(room_of(handle), user) : NULL;
    if (!m) *failed = members_failed(valid_user_id(user) ? "the user is not a member of the room" : "malformed user id");
    free(user);
    stub_release(handle);
    return m;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_member(uint64_t handle, RustBuffer user_id) {
    uint64_t failed;
    struct Member *m = member_of(handle, user_id, &failed);
    if (!m) return failed;
    Out o = {0};
    put_member(&o, m);
    return stub_future_buffer(out_buffer(&o));
}

static uint64_t member_text(uint64_t handle, RustBuffer user_id, int avatar) {
    uint64_t failed;
    struct Member *m = member_of(handle, user_id, &failed);
    if (!m) return failed;
    Out o = {0};
    put_opt_str(&o, avatar ? member_avatar(m) : member_name(m));
    return stub_future_buffer(out_buffer(&o));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_member_display_name(uint64_t handle, RustBuffer user_id) {
    return member_text(handle, user_id, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_member_avatar_url(uint64_t handle, RustBuffer user_id) {
    return member_text(handle, user_id, 1);
}

/* the member, then the member who set its membership (itself when it set it) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_member_with_sender_info(uint64_t handle, RustBuffer user_id) {
    Room *room = room_of(handle);               /* the client keeps the room when the handle is released */
    uint64_t failed;
    struct Member *m = member_of(handle, user_id, &failed);
    if (!m) return failed;
    struct Member *sender = m->sender ? room_member(room, m->sender) : m;
    Out o = {0};
    put_member(&o, m);
    put_i8(&o, sender != NULL);
    if (sender) put_member(&o, sender);
    return stub_future_buffer(out_buffer(&o));
}

/* the role that the user's power level suggests: administrator from 100, moderator from 50 */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_suggested_role_for_user(uint64_t handle, RustBuffer user_id) {
    Room *room = room_of(handle);
    char *user = take_text(user_id);
    uint64_t future;
    if (!valid_user_id(user)) future = members_failed("malformed user id");
    else {
        int64_t power = room_power(room, user);
        Out o = {0};
        put_i32(&o, power >= 100 ? 1 : power >= 50 ? 2 : 3);
        future = stub_future_buffer(out_buffer(&o));
    }
    free(user);
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_roommembersiterator(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_roommembersiterator(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

int32_t uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_len(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int32_t n = ((MembersIterator *)stub_object(handle))->n;
    stub_release(handle);
    return n;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_next_chunk(uint64_t handle, int32_t size, RustCallStatus *status) {
    (void)status;
    MembersIterator *it = (MembersIterator *)stub_object(handle);
    Out o = {0};
    int32_t n = it->n - it->next < size ? it->n - it->next : size;
    put_i8(&o, n > 0);
    if (n > 0) {
        put_i32(&o, n);
        for (int32_t i = 0; i < n; i++) put_member(&o, &it->members[it->next++]);
    }
    stub_release(handle);
    return out_buffer(&o);
}

/* --- moderation: what the own user may do to a member, by their power levels --------------------------- */
static const char *moderate(Room *room, const char *user_id, int level, int over_target) {
    if (!valid_user_id(user_id)) return "malformed user id";
    int64_t own = room_power(room, own_user(room));
    if (own < room_home(room)->power[level]) return "not allowed: power level too low";
    if (over_target && strcmp(user_id, own_user(room)) && room_power(room, user_id) >= own) return "not allowed: the user's power level is not lower";
    return NULL;
}

static void knocks_changed(Room *room);

static uint64_t set_membership(Room *room, char *user_id, char *reason, int level, int over, int32_t from, int32_t to) {
    const char *error = moderate(room, user_id, level, over);
    struct Member *m = error ? NULL : room_member(room, user_id);
    int32_t was = m ? m->membership : LEAVE;
    if (!error && from && was != from && !(from == JOIN && (was == INVITE || was == KNOCK))) error = "the user has no such membership";
    if (!error && to == INVITE && (was == JOIN || was == BAN)) error = was == JOIN ? "the user is already joined" : "the user is banned";
    uint64_t future = error ? members_failed(error) : stub_future_void();
    if (!error) {
        m = room_set_member(room, user_id, to);
        free(m->reason);
        m->reason = reason ? strdup(reason) : NULL;
        if (was == KNOCK) knocks_changed(room);
        rooms_changed(room);
    }
    free(user_id);
    free(reason);
    return future;
}

static uint64_t moderate_call(uint64_t handle, char *user_id, char *reason, int level, int over, int32_t from, int32_t to) {
    uint64_t future = set_membership(room_of(handle), user_id, reason, level, over, from, to);
    stub_release(handle);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(uint64_t handle, RustBuffer user_id) {
    return moderate_call(handle, take_text(user_id), NULL, PL_INVITE, 0, 0, INVITE);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_kick_user(uint64_t handle, RustBuffer user_id, RustBuffer reason) {
    return moderate_call(handle, take_text(user_id), take_opt_text(reason), PL_KICK, 1, JOIN, LEAVE);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_ban_user(uint64_t handle, RustBuffer user_id, RustBuffer reason) {
    return moderate_call(handle, take_text(user_id), take_opt_text(reason), PL_BAN, 1, 0, BAN);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_unban_user(uint64_t handle, RustBuffer user_id, RustBuffer reason) {
    return moderate_call(handle, take_text(user_id), take_opt_text(reason), PL_BAN, 0, BAN, LEAVE);
}

/* --- knock requests ---------------------------------------------------------------------------------- */
typedef struct { StubObject base; Room *room; char *user_id; } KnockActions;
static const VTable *knock_vtable;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(const VTable *vt) { knock_vtable = vt; }

/* the views of rooms whose knock listeners were added: each hears the requests with actions on its own view */
static Room **watching; static int32_t n_watching;

static char *knock_id(const struct Member *m) { return format("$knock-%s", m->user_id + 1); }

static RustBuffer knock_requests(Room *view) {
    Room *room = room_home(view);
    Out o = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < room->n_members; i++) n += room->members[i].membership == KNOCK;
    put_i32(&o, n);
    for (int32_t i = 0; i < room->n_members; i++) {
        struct Member *m = &room->members[i];
        if (m->membership != KNOCK) continue;
        char *event_id = knock_id(m);
        put_str(&o, event_id);
        put_str(&o, m->user_id);
        put_str(&o, room->id);
        put_opt_str(&o, m->display_name);
        put_opt_str(&o, NULL);
        put_opt_str(&o, m->reason);
        put_i8(&o, 0);
        put_i8(&o, strings_index(&view->seen_knocks, event_id) >= 0);
        free(event_id);
        KnockActions *actions = calloc(1, sizeof *actions);
        actions->room = view;
        actions->user_id = strdup(m->user_id);
        put_i64(&o, stub_handle(&actions->base));
    }
    return out_buffer(&o);
}

static void knocks_changed(Room *room) {
    for (int32_t w = 0; w < n_watching; w++) {
        if (room_home(watching[w]) != room_home(room)) continue;
        for (int32_t i = 0; i < watching[w]->knock_listeners.n; i++) {
            Listener *l = &watching[w]->knock_listeners.items[i];
            if (l->active) call_with_buffer(l->vt, 0, l->handle, knock_requests(watching[w]));
        }
    }
}

int members_knock(Room *room, Client *knocker, const char *reason) {
    int32_t rule = room_join_rule(room);
    struct Member *m = room_member(room, knocker->user_id);
    if ((rule != 3 && rule != 6) || (m && m->membership != LEAVE)) return -1;
    m = room_set_member(room, knocker->user_id, KNOCK);
    free(m->sender);
    m->sender = NULL;
    char *event_id = knock_id(m);               /* a new request, which no one has seen yet */
    for (int32_t v = 0; v < room_home(room)->n_views; v++) strings_remove(&room_home(room)->views[v]->seen_knocks, event_id);
    free(event_id);
    free(m->display_name);
    m->display_name = knocker->display_name ? strdup(knocker->display_name) : NULL;
    free(m->reason);
    m->reason = reason ? strdup(reason) : NULL;
    knocks_changed(room);
    return 0;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_knock_requests(uint64_t handle, uint64_t listener) {
    Room *room = room_of(handle);
    if (!room->knock_listeners.n) {
        watching = realloc(watching, sizeof(Room *) * (size_t)(n_watching + 1));
        watching[n_watching++] = room;
    }
    listeners_add(&room->knock_listeners, knock_vtable, listener);
    call_with_buffer(knock_vtable, 0, listener, knock_requests(room));
    stub_release(handle);
    return stub_future_int((int64_t)task_handle_for(&room->knock_listeners, room->knock_listeners.n - 1));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_knockrequestactions(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_knockrequestactions(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static uint64_t answer_knock(uint64_t handle, RustBuffer reason, int level, int32_t to) {
    KnockActions *actions = (KnockActions *)stub_object(handle);
    struct Member *m = room_member(actions->room, actions->user_id);
    if (!m || m->membership != KNOCK) {
        if (reason.data) stub_buffer_free(reason);
        stub_release(handle);
        return members_failed("the knock request was already answered");
    }
    uint64_t future = set_membership(actions->room, strdup(m->user_id), reason.data ? take_opt_text(reason) : NULL, level, 0, KNOCK, to);
    stub_release(handle);
    return future;
}

/* the request is seen by the user of the view: its knock listeners hear it again, seen */
uint64_t uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_mark_as_seen(uint64_t handle) {
    KnockActions *actions = (KnockActions *)stub_object(handle);
    struct Member *m = room_member(actions->room, actions->user_id);
    int pending = m && m->membership == KNOCK;
    if (pending) {
        char *event_id = knock_id(m);
        if (strings_index(&actions->room->seen_knocks, event_id) < 0) strings_add(&actions->room->seen_knocks, event_id);
        free(event_id);
        knocks_changed(actions->room);
    }
    stub_release(handle);
    return pending ? stub_future_void() : members_failed("the knock request was already answered");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_accept(uint64_t handle) {
    return answer_knock(handle, (RustBuffer){0}, PL_INVITE, INVITE);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline(uint64_t handle, RustBuffer reason) {
    return answer_knock(handle, reason, PL_KICK, LEAVE);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline_and_ban(uint64_t handle, RustBuffer reason) {
    return answer_knock(handle, reason, PL_BAN, BAN);
}
