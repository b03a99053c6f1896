/* Stand-in for the native library matrix_sdk_ffi, which can't be had: threads. Plain and in memory:
 * a thread is a message of the room (events.h: any member's, raw or sent on a timeline) that other messages
 * relate to with an m.thread relation; the thread list pages through them, the latest first, and each user's
 * thread subscriptions are kept on the user's view of the room. */
#include "members.h"
#include "events.h"

#define PAGE 10                         /* threads per page of the thread list */

char *message_body(const RawEvent *event) {
    return strcmp(event->type, "m.room.message") == 0 && !event->state_key ? json_string(event->content, "body") : NULL;
}

uint64_t message_time(Room *room, const RawEvent *event) {
    return 1700000000000ULL + (uint64_t)(event - room_home(room)->events) * 1000;
}

void put_message_sender(Out *o, Room *room, const RawEvent *event) {
    struct Member *m = room_member(room, event->sender);
    put_str(o, event->sender);
    put_i32(o, m ? 3 : 1);                         /* ProfileDetails: Ready with the member's name, or Unavailable */
    if (m) { put_opt_str(o, member_name(m)); put_i8(o, 0); put_opt_str(o, NULL); put_i8(o, 0); put_i8(o, 0); }
}

void put_message_content(Out *o, const RawEvent *event) {
    char *body = json_string(event->content, "body"), *relation = json_string(event->content, "rel_type");
    char *root = relation && strcmp(relation, "m.thread") == 0 ? json_string(event->content, "event_id") : NULL;
    put_i32(o, 1);                                 /* TimelineItemContent.MsgLike */
    put_i32(o, 1);                                 /* MsgLikeKind.Message */
    put_i32(o, 8);                                 /* MessageType.Text */
    put_str(o, body ? body : "");
    put_i8(o, 0);
    put_str(o, body ? body : "");
    put_i8(o, 0);
    put_i8(o, 0);
    put_i8(o, 0);                                  /* no reply */
    put_opt_str(o, root);
    put_i8(o, 0);
    free(body);
    free(relation);
    free(root);
}

/* the thread root that the message relates to, NULL if none (malloc'd) */
static char *thread_of(const RawEvent *event) {
    char *body = message_body(event), *relation = body ? json_string(event->content, "rel_type") : NULL;
    char *root = relation && strcmp(relation, "m.thread") == 0 ? json_string(event->content, "event_id") : NULL;
    free(body);
    free(relation);
    return root;
}

/* the threads of the room whose root it keeps, the one with the latest reply first */
static void threads(Room *view, Strings *roots) {
    Room *room = room_home(view);
    for (int32_t i = room->n_events - 1; i >= 0; i--) {
        char *root = thread_of(&room->events[i]);
        if (root && strings_index(roots, root) < 0 && room_event(room, root)) strings_add(roots, root);
        free(root);
    }
}

static void put_item_event(Out *o, Room *room, const RawEvent *event) {
    put_str(o, event->id);
    put_i64(o, message_time(room, event));
    put_message_sender(o, room, event);
    put_i8(o, strcmp(event->sender, own_user(room)) == 0);
    put_i8(o, 1);
    put_message_content(o, event);
}

static void put_thread(Out *o, Room *room, const char *root) {
    Room *home = room_home(room);
    const RawEvent *latest = NULL;
    uint32_t replies = 0;
    for (int32_t i = 0; i < home->n_events; i++) {
        char *of = thread_of(&home->events[i]);
        if (of && strcmp(of, root) == 0) { latest = &home->events[i]; replies++; }
        free(of);
    }
    put_item_event(o, room, room_event(room, root));
    put_i8(o, latest != NULL);
    if (latest) put_item_event(o, room, latest);
    put_i32(o, (int32_t)replies);
}

/* --- the thread list service: its pages go to its entries listeners, its pagination state to its state ones - */
typedef struct { StubObject base; Room *room; int32_t shown; Listeners listeners, states; } ThreadList;
static const VTable *entries_vt, *state_vt;

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(const VTable *vt) { entries_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(const VTable *vt) { state_vt = vt; }

/* ThreadListPaginationState: Idle with whether the end was reached, or Loading */
static void state_changed(ThreadList *list, int loading, int end) {
    for (int32_t i = 0; i < list->states.n; i++) {
        if (!list->states.items[i].active) continue;
        Out o = {0};
        put_i32(&o, loading ? 2 : 1);
        if (!loading) put_i8(&o, (int8_t)end);
        call_with_buffer(state_vt, 0, list->states.items[i].handle, out_buffer(&o));
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_thread_list_service(uint64_t handle, RustCallStatus *status) {
    (void)status;
    ThreadList *list = calloc(1, sizeof *list);
    list->room = room_of(handle);
    stub_release(handle);
    return stub_handle(&list->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_threadlistservice(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_threadlistservice(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_items_updates(uint64_t handle, uint64_t listener) {
    ThreadList *list = (ThreadList *)stub_object(handle);
    listeners_add(&list->listeners, entries_vt, listener);
    uint64_t task = task_handle_for(&list->listeners, list->listeners.n - 1);   /* keeps the handle given */
    return stub_future_int((int64_t)task);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_pagination_state_updates(uint64_t handle, uint64_t listener,
                                                                                                 RustCallStatus *status) {
    (void)status;
    ThreadList *list = (ThreadList *)stub_object(handle);
    listeners_add(&list->states, state_vt, listener);
    uint64_t task = task_handle_for(&list->states, list->states.n - 1);   /* keeps the handle given */
    return task;
}

/* the next page of threads, to the listeners as an Append, while the state listeners hear it load */
uint64_t uniffi_matrix_sdk_ffi_fn_method_threadlistservice_paginate(uint64_t handle) {
    ThreadList *list = (ThreadList *)stub_object(handle);
    Strings roots = {0};
    threads(list->room, &roots);
    int32_t from = list->shown, to = from + PAGE < roots.n ? from + PAGE : roots.n;
    state_changed(list, 1, 0);
    for (int32_t l = 0; l < list->listeners.n && to > from; l++) {
        if (!list->listeners.items[l].active) continue;
        Out o = {0};
        put_i32(&o, 1);
        put_i32(&o, 1);
        put_i32(&o, to - from);
        for (int32_t i = from; i < to; i++) put_thread(&o, list->room, roots.items[i]);
        call_with_buffer(entries_vt, 0, list->listeners.items[l].handle, out_buffer(&o));
    }
    list->shown = to;
    state_changed(list, 0, to >= roots.n);
    while (roots.n) strings_remove(&roots, roots.items[0]);
    free(roots.items);
    stub_release(handle);
    return stub_future_void();
}

/* --- thread subscriptions: "0" a manual one, "" none; without either, replying subscribes automatically --- */
static int replied(Room *room, const char *root) {
    Room *home = room_home(room);
    int found = 0;
    for (int32_t i = 0; i < home->n_events && !found; i++) {
        char *of = thread_of(&home->events[i]);
        found = of && strcmp(of, root) == 0 && strcmp(home->events[i].sender, own_user(room)) == 0;
        free(of);
    }
    return found;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_set_thread_subscription(uint64_t handle, RustBuffer root_id, int8_t subscribed) {
    Room *room = room_of(handle);
    char *root = take_text(root_id);
    int known = room_event(room, root) != NULL;
    if (known) pairs_set(&room->thread_subscriptions, root, subscribed ? "0" : "");
    free(root);
    stub_release(handle);
    return known ? stub_future_void() : members_failed("no such thread root in the room");
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_fetch_thread_subscription(uint64_t handle, RustBuffer root_id) {
    Room *room = room_of(handle);
    char *root = take_text(root_id);
    const char *kept = pairs_get(&room->thread_subscriptions, root);
    int automatic = !kept && replied(room, root);
    Out o = {0};
    put_i8(&o, automatic || (kept && *kept));
    if (automatic || (kept && *kept)) put_i8(&o, (int8_t)automatic);
    free(root);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}
