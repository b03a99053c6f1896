/* Stand-in for the native library matrix_sdk_ffi, which can't be had: search. Plain and in memory:
 * the user directory is made of the members of the client's rooms, the room directory of the rooms whose join
 * rule is public (members.h: ruled_rooms); the message search reads the events that the client's rooms keep
 * on the server (events.h), whichever member sent them. */
#include <ctype.h>
#include "members.h"
#include "events.h"

static int matches(const char *text, const char *term) {
    if (!term || !*term) return 1;
    for (; text && *text; text++) {
        size_t i = 0;
        while (term[i] && text[i] && tolower((unsigned char)text[i]) == tolower((unsigned char)term[i])) i++;
        if (!term[i]) return 1;
    }
    return 0;
}

/* --- users ------------------------------------------------------------------------------------------ */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_search_users(uint64_t handle, RustBuffer search_term, uint64_t limit) {
    Client *client = client_of(handle);
    char *term = take_text(search_term);
    Strings seen = {0};
    Out users = {0};
    for (int32_t r = 0; r < client->n_rooms; r++) {
        Room *home = room_home(client->rooms[r]);
        for (int32_t i = 0; i < home->n_members; i++) {
            struct Member *m = &home->members[i];
            if (strings_index(&seen, m->user_id) >= 0 || !(matches(m->user_id, term) || matches(m->display_name, term))) continue;
            strings_add(&seen, m->user_id);
            if ((uint64_t)seen.n > limit) continue;
            put_str(&users, m->user_id);
            put_opt_str(&users, m->display_name);
            put_opt_str(&users, NULL);
            put_i8(&users, 0);
            put_i8(&users, 0);
        }
    }
    Out o = {0};
    put_i32(&o, (uint64_t)seen.n > limit ? (int32_t)limit : seen.n);
    put_bytes(&o, users.data, users.len);
    put_i8(&o, (uint64_t)seen.n > limit);
    free(users.data);
    while (seen.n) strings_remove(&seen, seen.items[0]);
    free(seen.items);
    free(term);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* --- the room directory ----------------------------------------------------------------------------- */
typedef struct { StubObject base; int started; int32_t batch, shown, n_found; Room **found; Listeners listeners; } Directory;
static const VTable *directory_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(const VTable *vt) { directory_vt = vt; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Directory *directory = calloc(1, sizeof *directory);
    stub_release(handle);
    return stub_handle(&directory->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_roomdirectorysearch(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

/* the next batch of rooms found, to the listeners as one update (Reset for the first, else Append) */
static void show_next(Directory *directory, int32_t update) {
    int32_t from = directory->shown, to = from + directory->batch < directory->n_found ? from + directory->batch : directory->n_found;
    for (int32_t l = 0; l < directory->listeners.n; l++) {
        if (!directory->listeners.items[l].active) continue;
        Out o = {0};
        put_i32(&o, 1);
        put_i32(&o, update);
        put_i32(&o, to - from);
        for (int32_t i = from; i < to; i++) {
            Room *room = directory->found[i];
            int32_t n_joined = 0;
            for (int32_t j = 0; j < room->n_members; j++) n_joined += room->members[j].membership == JOIN;
            put_str(&o, room->id);
            put_opt_str(&o, room->name);
            put_opt_str(&o, room->topic);
            put_opt_str(&o, room->canonical_alias);
            put_opt_str(&o, NULL);
            put_i64(&o, (uint64_t)n_joined);
            put_i8(&o, 0);
        }
        call_with_buffer(directory_vt, 0, directory->listeners.items[l].handle, out_buffer(&o));
    }
    directory->shown = to;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(uint64_t handle, RustBuffer filter, int32_t batch_size, RustBuffer via) {
    Directory *directory = (Directory *)stub_object(handle);
    char *term = take_opt_text(filter), *server = take_opt_text(via);
    uint64_t future = batch_size <= 0 ? members_failed("the batch size must be positive") : 0;
    if (!future) {
        directory->started = 1;
        directory->batch = batch_size;
        directory->shown = directory->n_found = 0;
        directory->found = realloc(directory->found, sizeof(Room *) * (size_t)(n_ruled_rooms + 1));
        for (int32_t i = 0; i < n_ruled_rooms; i++) {
            Room *room = ruled_rooms[i];
            const char *colon = strchr(room->id, ':');
            if (room_join_rule(room) == 1 && (!server || (colon && strcmp(colon + 1, server) == 0))
                && (matches(room->name, term) || matches(room->topic, term) || matches(room->canonical_alias, term)))
                directory->found[directory->n_found++] = room;
        }
        show_next(directory, 11);
    }
    free(term);
    free(server);
    stub_release(handle);
    return future ? future : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(uint64_t handle) {
    Directory *directory = (Directory *)stub_object(handle);
    int started = directory->started;
    if (started && directory->shown < directory->n_found) show_next(directory, 1);
    stub_release(handle);
    return started ? stub_future_void() : members_failed("no search was started");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(uint64_t handle, uint64_t listener) {
    Directory *directory = (Directory *)stub_object(handle);
    listeners_add(&directory->listeners, directory_vt, listener);
    uint64_t task = task_handle_for(&directory->listeners, directory->listeners.n - 1);   /* keeps the handle given */
    return stub_future_int((int64_t)task);
}

/* --- messages: the client's rooms' messages whose body holds the query, the latest first ----------------- */
#define PAGE 10                         /* results per page */

typedef struct { Room *room; int32_t index; } Found;   /* an event by its index in the room */
typedef struct { StubObject base; Client *client; char *query; int32_t shown, n_found; Found *found; Listeners results, states; } Search;
static const VTable *results_vt, *state_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(const VTable *vt) { results_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(const VTable *vt) { state_vt = vt; }

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_search_service(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Search *search = calloc(1, sizeof *search);
    search->client = client_of(handle);
    stub_release(handle);
    return stub_handle(&search->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_searchservice(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_searchservice(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

static void tell(Listeners *listeners, const VTable *vt, RustBuffer (*value)(Search *, int32_t), Search *search, int32_t arg) {
    for (int32_t i = 0; i < listeners->n; i++)
        if (listeners->items[i].active) call_with_buffer(vt, 0, listeners->items[i].handle, value(search, arg));
}

static RustBuffer state(Search *search, int32_t loading) {
    Out o = {0};
    put_i32(&o, loading ? 2 : 1);
    if (!loading) put_i8(&o, search->query && search->shown >= search->n_found);
    return out_buffer(&o);
}

/* the results from index from on, up to a page, as one SearchServiceResultsUpdate (Append; Clear for -1) */
static RustBuffer results(Search *search, int32_t from) {
    int32_t to = from + PAGE < search->n_found ? from + PAGE : search->n_found;
    Out o = {0};
    put_i32(&o, 1);
    put_i32(&o, from < 0 ? 2 : 1);
    if (from < 0) return out_buffer(&o);
    put_i32(&o, to - from);
    for (int32_t i = from; i < to; i++) {
        Room *room = search->found[i].room;
        const RawEvent *event = &room_home(room)->events[search->found[i].index];
        put_i32(&o, 1);
        put_str(&o, room->id);
        put_str(&o, event->id);
        put_message_sender(&o, room, event);
        put_message_content(&o, event);
        put_i64(&o, message_time(room, event));
    }
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_searchservice_set_query(uint64_t handle, RustBuffer query) {
    Search *search = (Search *)stub_object(handle);
    char *text = take_text(query);
    if (!*text) {
        free(text);
        stub_release(handle);
        return members_failed("the query is empty");
    }
    free(search->query);
    search->query = text;
    search->shown = search->n_found = 0;
    for (int32_t r = 0; r < search->client->n_rooms; r++) {
        Room *room = search->client->rooms[r], *home = room_home(room);
        for (int32_t i = home->n_events - 1; i >= 0; i--) {
            char *body = message_body(&home->events[i]);
            if (body && matches(body, text)) {
                search->found = realloc(search->found, sizeof(Found) * (size_t)(search->n_found + 1));
                search->found[search->n_found++] = (Found){ room, i };
            }
            free(body);
        }
    }
    tell(&search->results, results_vt, results, search, -1);
    tell(&search->states, state_vt, state, search, 0);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_searchservice_paginate(uint64_t handle) {
    Search *search = (Search *)stub_object(handle);
    int ready = search->query != NULL;
    if (ready && search->shown < search->n_found) {
        tell(&search->states, state_vt, state, search, 1);
        tell(&search->results, results_vt, results, search, search->shown);
        search->shown = search->shown + PAGE < search->n_found ? search->shown + PAGE : search->n_found;
        tell(&search->states, state_vt, state, search, 0);
    }
    stub_release(handle);
    return ready ? stub_future_void() : members_failed("no query was set");
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_searchservice_pagination_state(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer value = state((Search *)stub_object(handle), 0);
    stub_release(handle);
    return value;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_results(uint64_t handle, uint64_t listener) {
    Search *search = (Search *)stub_object(handle);
    listeners_add(&search->results, results_vt, listener);
    uint64_t task = task_handle_for(&search->results, search->results.n - 1);   /* keeps the handle given */
    return stub_future_int((int64_t)task);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_pagination_state_updates(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Search *search = (Search *)stub_object(handle);
    listeners_add(&search->states, state_vt, listener);
    uint64_t task = task_handle_for(&search->states, search->states.n - 1);   /* keeps the handle given */
    return task;
}
