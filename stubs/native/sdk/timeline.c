/* Stand-in for the native library matrix_sdk_ffi, which can't be had: a room's timeline.
 * Plain and in memory. A room keeps its events as Items, oldest first; each Timeline shows those from its
 * start on (back-pagination lowers start) and tells its TimelineListeners of every change as TimelineDiffs.
 * A TimelineItem handed out is a snapshot: the EventTimelineItem in the bindings' form, and its unique id. */
#include "client.h"
#include "content.h"
#include "encryption.h"
#include "events.h"
#include "members.h"
#include "rooms.h"
#include "timeline.h"

typedef struct Item {
    char *uid, *event_id, *txn_id, *sender, *reason;
    Client *client;              /* the client that sent it: until sent, a local echo shows on its timelines alone */
    int poll;                    /* 0 a message (msgtype, body), 1 a poll (body is the question) */
    RustBuffer msgtype;
    RustBuffer mentions;         /* a message: its Option<Mentions> in the bindings' form */
    char *body;
    int edited, redacted, sent, aborted;
    Strings reactions;           /* "<key>\n<sender>" of each reaction */
    Strings receipts;            /* the users whose read receipt is on this event */
    Strings answers;             /* a poll: the answers' texts; their ids are "a1", "a2", ... */
    int32_t poll_kind, max;
    Pairs votes;                 /* a poll: sender -> the chosen ids, each on a line of its own */
    uint64_t ended, ts;
    Strings keyed, told;         /* sent in an encrypted room: the members joined then, who hold its key; the
                                  * users whose UnableToDecryptDelegate heard that they can't decrypt it */
    char *reply, *extra;         /* the event it replies to; the JSON object merged into its event content */
    int failed;                  /* its last send failed: its sender is not joined to the room */
    uint64_t *sizes, uploaded;   /* an attachment: the sizes of its files; the bytes of the file at index sent */
    int32_t n_sizes, file;
    struct Revision { char *event_id, *body; uint64_t ts; } *revisions;   /* once edited: the original, then each edit */
    int32_t n_revisions;
} Item;

/* end: past the last event shown, 0 while live (to the room's end); pinned: it shows the pinned events alone */
struct Timeline { StubObject base; Room *room; int32_t start, end; int pinned; Listeners listeners, status; };
typedef struct { StubObject base; RustBuffer event; char *uid; } TimelineItem;
typedef struct { StubObject base; Room *room; Item *item; } SendHandle;
typedef SendHandle Lazy;                                  /* LazyTimelineItemProvider: the item as the view shows it */
typedef struct { StubObject base; Room *room; Item *root; } Summary;      /* ThreadSummary */
typedef struct { StubObject base; Room *room; } Observer;

void set_fully_read(Room *room, const char *event_id);   /* profile.c */

static const VTable *timeline_vt, *pagination_vt, *typing_vt, *live_vt, *queue_vt, *beacon_vt, *status_vt, *send_queue_vt;
static int64_t counter;

/* the events, timelines, pins and typing of a room are kept on its home (sdk.h), so that every client in the
 * room sees them; each timeline shows them as its own client sees them. A sent message is also one of the
 * room's events (events.h), which notifications, threads and search read. */
static Room *home(Room *room) { return room->origin ? room->origin : room; }
static const char *me(Room *room) { return room->client && room->client->user_id ? room->client->user_id : ""; }
static char *fresh(const char *prefix) { return format("%s%lld", prefix, (long long)++counter); }
static uint64_t now(void) { return 1700000000000ULL + (uint64_t)++counter * 1000; }
#define NOT_JOINED "the sender is not joined to the room"   /* why a send fails */

/* an InReplyToDetails: the id of the event replied to */
typedef struct { StubObject base; char *event_id; } ReplyDetails;
static void reply_destroy(StubObject *self) { free(((ReplyDetails *)self)->event_id); free(self); }
static uint64_t reply_details(const char *event_id, void (*destroy)(StubObject *)) {
    ReplyDetails *r = calloc(1, sizeof *r);
    r->event_id = strdup(event_id); r->base.destroy = destroy;
    return stub_handle(&r->base);
}

/* --- the diffs -------------------------------------------------------------------------------------------- */
/* a Sequence<Reaction>: each key once, in the order first given, with its senders */
static void put_reactions(Out *o, const Strings *all, uint64_t ts) {
    Out list = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < all->n; i++) {
        size_t k = strcspn(all->items[i], "\n") + 1;
        int seen = 0;
        for (int32_t j = 0; j < i; j++) seen |= strncmp(all->items[j], all->items[i], k) == 0;
        if (seen) continue;
        Out senders = {0};
        int32_t m = 0;
        for (int32_t j = i; j < all->n; j++)
            if (strncmp(all->items[j], all->items[i], k) == 0) { put_str(&senders, all->items[j] + k); put_i64(&senders, ts); m++; }
        put_i32(&list, (int32_t)k - 1); put_bytes(&list, all->items[i], k - 1);
        put_i32(&list, m); put_bytes(&list, senders.data, senders.len); free(senders.data);
        n++;
    }
    put_i32(o, n); put_bytes(o, list.data, list.len); free(list.data);
}

/* a TimelineItem hands out its snapshot at each asEvent(), so the bindings may free the objects in it more than
 * once: those stay */
static void stays(StubObject *self) { (void)self; }

/* the sender's ProfileDetails: Ready with the member's name once the view's members are loaded (fetchMembers) */
static void put_sender_profile(Out *o, Room *room, const char *sender) {
    struct Member *m = room->members_synced ? room_member(room, sender) : NULL;
    put_i32(o, m ? 3 : 1);
    if (m) { put_opt_str(o, member_name(m)); put_i8(o, 0); put_opt_str(o, NULL); put_i8(o, 0); put_i8(o, 0); }
}

/* the thread root that a message of the room relates to, NULL if none (malloc'd) */
static char *thread_root(const RawEvent *e) {
    char *body = message_body(e), *relation = body ? json_string(e->content, "rel_type") : NULL;
    char *root = relation && strcmp(relation, "m.thread") == 0 ? json_string(e->content, "event_id") : NULL;
    free(body); free(relation);
    return root;
}

static uint32_t thread_replies(Room *room, const char *root) {
    Room *h = room_home(room);
    uint32_t n = 0;
    for (int32_t i = 0; i < h->n_events; i++) { char *of = thread_root(&h->events[i]); n += of && strcmp(of, root) == 0; free(of); }
    return n;
}

/* an Option<ThreadSummary>: the item's event is a thread root when other messages relate to it in a thread */
static void put_summary(Out *o, Room *room, Item *it) {
    int root = it->event_id && thread_replies(room, it->event_id) > 0;
    put_i8(o, (int8_t)root);
    if (!root) return;
    Summary *s = calloc(1, sizeof *s);
    s->room = room; s->root = it; s->base.destroy = stays;
    put_i64(o, stub_handle(&s->base));
}

static void put_event(Out *o, Room *room, Item *it) {
    int own = strcmp(it->sender, me(room)) == 0;
    put_i8(o, (int8_t)it->sent);
    put_i32(o, it->event_id ? 1 : 2);
    put_str(o, it->event_id ? it->event_id : it->txn_id);
    put_str(o, it->sender);
    put_sender_profile(o, room, it->sender);
    put_i8(o, 0); put_i8(o, 0);                     /* no forwarder */
    put_i8(o, (int8_t)own);
    put_i8(o, (int8_t)(own && !it->redacted));
    put_i32(o, 1);                                  /* TimelineItemContent.MsgLike */
    if (it->redacted) put_i32(o, 4);
    else if (it->sent && it->keyed.n && strings_index(&it->keyed, me(room)) < 0) {
        put_i32(o, 5); put_i32(o, 3);               /* UnableToDecrypt(EncryptedMessage.Unknown) */
        if (strings_index(&it->told, me(room)) < 0) {
            strings_add(&it->told, me(room));
            encryption_report_utd(room->client, it->event_id, strchr(it->sender, ':') + 1);
        }
    }
    else if (it->poll) {
        put_i32(o, 3); put_str(o, it->body); put_i32(o, it->poll_kind); put_i64(o, (uint64_t)it->max);
        put_i32(o, it->answers.n);
        for (int32_t i = 0; i < it->answers.n; i++) { char *id = format("a%d", i + 1); put_str(o, id); put_str(o, it->answers.items[i]); free(id); }
        Out votes = {0}; int32_t n = 0;
        for (int32_t i = 0; i < it->answers.n; i++) {
            char *id = format("\na%d\n", i + 1); Strings who = {0};
            for (int32_t v = 0; v < it->votes.n; v++) if (strstr(it->votes.items[v].value, id)) strings_add(&who, it->votes.items[v].key);
            id[strlen(id) - 1] = 0;
            if (who.n) { put_str(&votes, id + 1); put_strings(&votes, &who); n++; }
            for (int32_t w = 0; w < who.n; w++) free(who.items[w]);
            free(who.items); free(id);
        }
        put_i32(o, n); put_bytes(o, votes.data, votes.len); free(votes.data);
        put_i8(o, it->ended != 0); if (it->ended) put_i64(o, it->ended);
        put_i8(o, (int8_t)it->edited);
    } else {
        put_i32(o, 1); put_bytes(o, it->msgtype.data, it->msgtype.len);
        put_str(o, it->body); put_i8(o, (int8_t)it->edited);
        if (it->mentions.len) put_bytes(o, it->mentions.data, it->mentions.len); else put_i8(o, 0);
    }
    put_i8(o, it->reply != NULL);                   /* the InReplyToDetails of the event replied to */
    if (it->reply) put_i64(o, reply_details(it->reply, stays));
    put_i8(o, 0);                                   /* no thread root */
    put_summary(o, room, it);
    put_reactions(o, &it->reactions, it->ts);
    put_i8(o, 0);
    put_i64(o, it->ts);
    put_i8(o, (int8_t)own);
    if (own && it->sent) { put_i32(o, 3); put_str(o, it->event_id); }
    else if (own && it->failed) { put_i32(o, 2); put_i32(o, 6); put_str(o, NOT_JOINED); put_i8(o, 1); }
    else if (own) {                                 /* NotSentYet, with the upload's MediaUploadProgress */
        put_i32(o, 1); put_i8(o, it->uploaded != 0);
        if (it->uploaded) { put_i64(o, (uint64_t)it->file); put_i64(o, it->uploaded); put_i64(o, it->sizes[it->file]); }
    }
    put_i8(o, 0); put_i8(o, 0);
    put_opt_str(o, it->reason);
    put_i8(o, 0);
    put_i32(o, it->receipts.n);
    for (int32_t i = 0; i < it->receipts.n; i++) { put_str(o, it->receipts.items[i]); put_i8(o, 1); put_i64(o, it->ts); }
    put_i8(o, 0);
    put_i8(o, (int8_t)(it->sent && !it->redacted));
    Lazy *lazy = calloc(1, sizeof *lazy);
    lazy->room = room; lazy->item = it; lazy->base.destroy = stays;
    put_i64(o, stub_handle(&lazy->base));           /* LazyTimelineItemProvider */
}

static void item_destroy(StubObject *self) {
    TimelineItem *t = (TimelineItem *)self;
    stub_buffer_free(t->event); free(t->uid); free(t);
}

static void put_item(Out *o, Room *room, Item *it) {
    TimelineItem *t = calloc(1, sizeof *t);
    Out e = {0};
    put_event(&e, room, it);
    t->event = out_buffer(&e); t->uid = strdup(it->uid); t->base.destroy = item_destroy;
    put_i64(o, stub_handle(&t->base));
}

/* a diff to one timeline's listeners: variant (TimelineDiff, 1-based), index when it has one, item when given */
static void tell(Timeline *tl, int32_t variant, int32_t index, Item *it) {
    for (int32_t i = 0; i < tl->listeners.n; i++) {
        Listener *l = &tl->listeners.items[i];
        if (!l->active) continue;
        Out o = {0};
        put_i32(&o, variant);
        if (variant >= 7 && variant <= 9) put_i32(&o, index);
        if (it) put_item(&o, tl->room, it);
        call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
}

/* whether the timeline shows the room's event at the index */
static int shows(Timeline *tl, int32_t index) {
    Room *h = home(tl->room);
    if (index < 0 || (!h->items[index]->sent && h->items[index]->client != tl->room->client)) return 0;
    if (tl->pinned) return h->items[index]->event_id && strings_index(&h->pinned, h->items[index]->event_id) >= 0;
    return index >= tl->start && (!tl->end || index < tl->end);
}

/* the place in the timeline of the room's event at the index */
static int32_t position(Timeline *tl, int32_t index) {
    int32_t n = 0;
    for (int32_t i = 0; i < index; i++) n += shows(tl, i);
    return n;
}

/* a change of the room's event at index to every timeline that shows it; variant 0: the event was just sent, a
 * Set where it was a local echo, a PushBack (an Insert before later events) where it now shows */
static void tell_all(Room *room, int32_t variant, int32_t index, Item *it) {
    Room *h = home(room);
    for (int32_t t = 0; t < h->n_timelines; t++) {
        Timeline *tl = h->timelines[t];
        int32_t v = variant ? variant : tl->room->client == it->client ? 8 : index == h->n_items - 1 ? 4 : 7;
        if (shows(tl, index)) tell(tl, v, position(tl, index), v == 9 ? NULL : it);
    }
}

/* a Reset with the items that the timeline shows */
static RustBuffer reset(Timeline *tl) {
    Room *h = home(tl->room);
    Out items = {0}, o = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < h->n_items; i++) if (shows(tl, i)) { put_item(&items, tl->room, h->items[i]); n++; }
    put_i32(&o, 11); put_i32(&o, n);
    put_bytes(&o, items.data, items.len);
    free(items.data);
    return out_buffer(&o);
}

/* the room's unread state may have changed: the room lists of every member's client hear it */
static void lists_changed(Room *room) {
    Room *h = home(room);
    for (int32_t v = 0; v < h->n_views; v++) room_lists_changed(h->views[v]->client);
}

int timeline_unread(Room *view) {
    Room *h = home(view);
    int unread = 0;
    for (int32_t i = 0; i < h->n_items; i++) {
        Item *it = h->items[i];
        if (strings_index(&it->receipts, me(view)) >= 0) unread = 0;
        else if (it->sent && !it->redacted && strcmp(it->sender, me(view)) != 0) unread = 1;
    }
    return unread;
}

static int32_t index_of(Room *room, Item *it) {
    for (int32_t i = 0; i < home(room)->n_items; i++) if (home(room)->items[i] == it) return i;
    return -1;
}

static void put_text(Out *o, const char *text) { put_bytes(o, text, strlen(text)); }

/* a JSON string: the text in quotes, its quotes and backslashes escaped */
static void put_json_text(Out *o, const char *text) {
    put_text(o, "\"");
    for (; *text; text++) { if (*text == '"' || *text == '\\') put_text(o, "\\"); put_bytes(o, text, 1); }
    put_text(o, "\"");
}

/* a sent item's event content, as the room's events keep it: its body, mentions, the event it replies to and the
 * extra content merged in; none once redacted */
static char *event_content(Item *it) {
    if (it->redacted) return strdup("{}");
    Out o = {0};
    put_text(&o, "{\"body\":");
    put_json_text(&o, it->body ? it->body : "");
    put_text(&o, ",\"m.mentions\":{\"user_ids\":[");
    In in = in_of(it->mentions);
    for (int32_t i = 0, n = it->mentions.len && get_i8(&in) ? get_i32(&in) : 0; i < n; i++) {
        char *id = get_str(&in);
        if (i) put_text(&o, ",");
        put_json_text(&o, id);
        free(id);
    }
    put_text(&o, "]}");
    if (it->reply) { put_text(&o, ",\"m.relates_to\":{\"m.in_reply_to\":{\"event_id\":"); put_json_text(&o, it->reply); put_text(&o, "}}"); }
    const char *from = it->extra ? strchr(it->extra, '{') + 1 : "", *to = it->extra ? strrchr(it->extra, '}') : from;
    while (from < to && strchr(" \n\t\r", *from)) from++;
    if (from < to) { put_text(&o, ","); put_bytes(&o, from, (uint64_t)(to - from)); }
    put_bytes(&o, "}", 2);
    return (char *)o.data;
}

/* the item's timelines hear it changed (variant 8), or sent (0, see tell_all) */
static void told(Room *room, Item *it, int32_t variant) {
    RawEvent *e = it->event_id ? room_event(room, it->event_id) : NULL;
    if (e) { free(e->content); e->content = event_content(it); }
    tell_all(room, variant, index_of(room, it), it);
}
static void changed(Room *room, Item *it) { told(room, it, 8); }

/* --- the send queue --------------------------------------------------------------------------------------- */
static void queue_update(Room *room, RustBuffer update) {
    Listeners *ls = &room->client->send_queue_listeners;
    for (int32_t i = 0; i < ls->n; i++) {
        if (!ls->items[i].active) continue;
        RustCallStatus st = {0}; uint8_t out[16];
        ((void (*)(uint64_t, RustBuffer, RustBuffer, void *, RustCallStatus *))ls->items[i].vt->methods[0])(
            ls->items[i].handle, text_buffer(room->id), stub_buffer_from(update.data, update.len), out, &st);
    }
    stub_buffer_free(update);
}
static void queue_tell(Room *room, int32_t variant, Item *it) {
    Out o = {0};
    put_i32(&o, variant); put_str(&o, it->txn_id);
    if (variant == 6) put_str(&o, it->event_id);
    if (variant == 4) { put_i32(&o, 6); put_str(&o, NOT_JOINED); put_i8(&o, 1); }   /* SendError: GenericApiError */
    queue_update(room, out_buffer(&o));
}

/* the client's SendQueueRoomErrorListeners hear what became of a room's queue: a SendQueueRoomError */
static void status_tell(Room *room, const char *message, int recoverable) {
    Listeners *ls = &room->client->queue_status_listeners;
    for (int32_t i = 0; i < ls->n; i++) {
        if (!ls->items[i].active) continue;
        Out o = {0};
        put_str(&o, message); put_i8(&o, (int8_t)recoverable);
        RustCallStatus st = {0}; uint8_t out[16];
        ((void (*)(uint64_t, RustBuffer, RustBuffer, void *, RustCallStatus *))ls->items[i].vt->methods[0])(
            ls->items[i].handle, text_buffer(room->id), out_buffer(&o), out, &st);
    }
}

/* the server takes the event from a joined member only; otherwise the send fails until retried */
static void deliver(Room *room, Item *it) {
    if (it->sent || it->aborted) return;
    if ((it->failed = room_membership(room) != JOIN)) {
        changed(room, it);
        queue_tell(room, 4, it);
        status_tell(room, NOT_JOINED, 1);
        return;
    }
    it->sent = 1;
    it->event_id = strdup(room_add_event(room, strdup(it->poll ? "m.poll.start" : "m.room.message"), strdup("{}"))->id);
    told(room, it, 0);
    queue_tell(room, 6, it);
    notify_event(room, room_event(room, it->event_id));
    lists_changed(room);
}

static Item *new_item(Room *room) {
    Item *it = calloc(1, sizeof *it);
    it->uid = fresh("item-"); it->txn_id = fresh("txn-"); it->sender = strdup(me(room)); it->ts = now(); it->client = room->client;
    return it;
}

/* while the client reports upload progress, an attachment's echo shows each file's as uploadMedia reports it */
static void report_upload(Room *room, Item *it) {
    for (int32_t f = 0; room->client->upload_progress && f < it->n_sizes; f++)
        for (uint64_t sent = 0; sent < it->sizes[f];) {
            sent = sent + UPLOAD_CHUNK < it->sizes[f] ? sent + UPLOAD_CHUNK : it->sizes[f];
            it->file = f; it->uploaded = sent;
            changed(room, it);
        }
}

/* a new own event, once its content is set: a local echo, sent at once unless the send queues are off */
static Item *post_item(Room *room, Item *it) {
    Room *h = home(room);
    for (int32_t i = 0; h->encrypted && i < room_home(room)->n_members; i++)
        if (h->members[i].membership == JOIN) strings_add(&it->keyed, h->members[i].user_id);
    h->items = realloc(h->items, sizeof(Item *) * (size_t)(h->n_items + 1));
    h->items[h->n_items++] = it;
    tell_all(room, 4, h->n_items - 1, it);
    queue_tell(room, 1, it);
    report_upload(room, it);
    if (!room->client->send_queues_off) deliver(room, it);
    return it;
}

static void drop_item(Room *room, Item *it) {
    int32_t i = index_of(room, it);
    it->aborted = 1;
    tell_all(room, 9, i, NULL);
    Room *h = home(room);
    for (int32_t t = 0; t < h->n_timelines; t++) if (h->timelines[t]->start > i) h->timelines[t]->start--;
    for (int32_t t = 0; t < h->n_timelines; t++) if (h->timelines[t]->end > i) h->timelines[t]->end--;
    memmove(&h->items[i], &h->items[i + 1], sizeof(Item *) * (size_t)(h->n_items - i - 1));
    h->n_items--;
    queue_tell(room, 2, it);
}

static Item *find(Room *room, const char *id) {
    Room *h = home(room);
    for (int32_t i = 0; i < h->n_items; i++) {
        Item *it = h->items[i];
        if ((it->event_id && strcmp(it->event_id, id) == 0) || strcmp(it->txn_id, id) == 0) return it;
    }
    return NULL;
}
/* an EventOrTransactionId argument, freed */
static Item *find_by(Room *room, RustBuffer b) {
    In in = in_of(b);
    get_i32(&in);
    char *id = get_str(&in);
    Item *it = find(room, id);
    free(id); stub_buffer_free(b);
    return it;
}

static uint64_t failed(const char *message) {
    RustCallStatus st = {0};
    client_fail(&st, message);
    return stub_future_failed(st);
}

/* --- Room ------------------------------------------------------------------------------------------------- */
/* a dropped timeline leaves the room; its memory stays, as task handles may still point at its listeners */
static void timeline_destroy(StubObject *self) {
    Room *h = home(((Timeline *)self)->room);
    for (int32_t t = 0; t < h->n_timelines; t++)
        if (h->timelines[t] == (Timeline *)self) h->timelines[t] = h->timelines[--h->n_timelines];
}

/* a live timeline: it shows the latest events that the room list's subscription of the room loaded (roomlist.c) */
static Timeline *timeline_new(Room *room) {
    Room *h = home(room);
    uint32_t loaded = room_list_loaded(room);
    Timeline *tl = calloc(1, sizeof *tl);
    tl->room = room; tl->base.destroy = timeline_destroy;
    tl->start = loaded < (uint32_t)h->n_items ? h->n_items - (int32_t)loaded : 0;
    h->timelines = realloc(h->timelines, sizeof(Timeline *) * (size_t)(h->n_timelines + 1));
    h->timelines[h->n_timelines++] = tl;
    return tl;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_timeline(uint64_t handle) {
    Timeline *tl = timeline_new(room_of(handle));
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&tl->base));
}

/* the focus: live (also for a thread); on an event, with half its context events before it and half after; or
 * on the pinned events */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_timeline_with_configuration(uint64_t handle, RustBuffer configuration) {
    In in = in_of(configuration);
    int32_t focus = get_i32(&in), context = 0;
    Room *room = room_of(handle);
    Item *it = NULL;
    if (focus == 2) {
        char *id = get_str(&in);
        context = (uint8_t)get_i8(&in) << 8;
        context |= (uint8_t)get_i8(&in);
        it = find(room, id);
        free(id);
    }
    stub_buffer_free(configuration);
    if (focus == 2 && (!it || !it->sent)) { stub_release(handle); return failed("no such event in the room"); }
    Timeline *tl = timeline_new(room);
    if (focus == 4) { tl->pinned = 1; tl->start = 0; }
    if (focus == 2) {
        int32_t i = index_of(room, it), before = context / 2;
        tl->start = i > before ? i - before : 0;
        tl->end = i + 1 + context - before;
        if (tl->end >= home(room)->n_items) tl->end = 0;       /* it reaches the live end */
    }
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&tl->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_typing_notice(uint64_t handle, int8_t typing) {
    Room *room = room_of(handle), *h = home(room);
    if (typing && strings_index(&h->typing, me(room)) < 0) strings_add(&h->typing, me(room));
    if (!typing) strings_remove(&h->typing, me(room));
    for (int32_t i = 0; i < h->typing_listeners.n; i++) {
        Listener *l = &h->typing_listeners.items[i];
        Out o = {0};
        put_strings(&o, &h->typing);
        if (l->active) call_with_buffer(l->vt, 0, l->handle, out_buffer(&o));
    }
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_typing_notifications(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Room *h = home(room_of(handle));
    listeners_add(&h->typing_listeners, typing_vt, listener);
    stub_release(handle);
    return task_handle_for(&h->typing_listeners, h->typing_listeners.n - 1);
}

/* --- Timeline --------------------------------------------------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_clone_timeline(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_timeline(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
static Timeline *timeline_of(uint64_t handle) { return (Timeline *)stub_object(handle); }
Room *timeline_room(uint64_t handle) { return timeline_of(handle)->room; }

/* the listener hears at once a Reset with the items shown so far */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(uint64_t handle, uint64_t listener) {
    Timeline *tl = timeline_of(handle);
    call_with_buffer(timeline_vt, 0, listener, reset(tl));
    listeners_add(&tl->listeners, timeline_vt, listener);
    uint64_t task = task_handle_for(&tl->listeners, tl->listeners.n - 1);
    stub_release(handle);
    return stub_future_int((int64_t)task);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(uint64_t handle, uint64_t listener) {
    Timeline *tl = timeline_of(handle);
    listeners_add(&tl->status, pagination_vt, listener);
    uint64_t task = task_handle_for(&tl->status, tl->status.n - 1);
    stub_release(handle);
    return stub_future_int((int64_t)task);
}

/* shows up to n older events, each as a PushFront; true when the start of the room is reached */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(uint64_t handle, int16_t n) {
    Timeline *tl = timeline_of(handle);
    for (int32_t k = 0; k < (uint16_t)n && tl->start > 0; k++) {
        tl->start--;
        if (shows(tl, tl->start)) tell(tl, 3, 0, home(tl->room)->items[tl->start]);
    }
    for (int32_t i = 0; i < tl->status.n; i++) {
        Out o = {0};
        put_i32(&o, 1); put_i8(&o, tl->start == 0);    /* RoomPaginationStatus.Idle(hitTimelineStart) */
        if (tl->status.items[i].active) call_with_buffer(pagination_vt, 0, tl->status.items[i].handle, out_buffer(&o));
    }
    int8_t start = tl->start == 0;
    stub_release(handle);
    return stub_future_int(start);
}

/* shows up to n newer events, each as a PushBack; true once the live end is reached, where the timeline stays */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(uint64_t handle, int16_t n) {
    Timeline *tl = timeline_of(handle);
    Room *h = home(tl->room);
    for (int32_t k = 0; k < (uint16_t)n && tl->end && tl->end < h->n_items; k++)
        if (shows(tl, tl->end++)) tell(tl, 4, 0, h->items[tl->end - 1]);
    if (tl->end >= h->n_items) tl->end = 0;
    int8_t live = tl->end == 0;
    stub_release(handle);
    return stub_future_int(live);
}

/* the own user's receipt moves to the event */
static void read_up_to(Room *room, Item *it) {
    Room *h = home(room);
    for (int32_t i = 0; i < h->n_items; i++) {
        if (h->items[i] != it && strings_index(&h->items[i]->receipts, me(room)) >= 0) {
            strings_remove(&h->items[i]->receipts, me(room));
            tell_all(room, 8, i, h->items[i]);
        }
    }
    if (strings_index(&it->receipts, me(room)) < 0) { strings_add(&it->receipts, me(room)); changed(room, it); }
    lists_changed(room);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(uint64_t handle, RustBuffer type, RustBuffer event_id) {
    Room *room = timeline_of(handle)->room;
    In in = in_of(type);
    int32_t kind = get_i32(&in);
    stub_buffer_free(type);
    char *id = take_text(event_id);
    Item *it = find(room, id);
    free(id);
    stub_release(handle);
    if (!it || !it->sent) return failed("no such event in the room");
    if (kind != 3) read_up_to(room, it);
    else set_fully_read(room, it->event_id);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(uint64_t handle, RustBuffer type) {
    Room *room = timeline_of(handle)->room;
    In in = in_of(type);
    int32_t kind = get_i32(&in);
    stub_buffer_free(type);
    Room *h = home(room);
    for (int32_t i = h->n_items - 1; i >= 0; i--) if (h->items[i]->sent) {
        if (kind != 3) read_up_to(room, h->items[i]);
        else set_fully_read(room, h->items[i]->event_id);
        break;
    }
    stub_release(handle);
    return stub_future_void();
}

/* the user's read receipt moves to the latest sent event of each room the user is joined to */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_mark_all_rooms_as_read(uint64_t handle) {
    Client *c = client_of(handle);
    for (int32_t r = 0; r < c->n_rooms; r++) {
        Room *room = c->rooms[r], *h = home(room);
        for (int32_t i = h->n_items - 1; i >= 0 && room_membership(room) == JOIN; i--)
            if (h->items[i]->sent) { read_up_to(room, h->items[i]); break; }
    }
    stub_release(handle);
    return stub_future_void();
}

static uint64_t pin(uint64_t handle, RustBuffer event_id, int on) {
    Room *h = home(timeline_of(handle)->room);
    Strings *pinned = &h->pinned;
    char *id = take_text(event_id);
    int was = strings_index(pinned, id) >= 0;
    if (on && !was) strings_add(pinned, id);
    if (!on) strings_remove(pinned, id);
    for (int32_t t = 0; t < h->n_timelines && on != was; t++) {         /* the pinned events' timelines start anew */
        Timeline *tl = h->timelines[t];
        for (int32_t i = 0; tl->pinned && i < tl->listeners.n; i++)
            if (tl->listeners.items[i].active) call_with_buffer(timeline_vt, 0, tl->listeners.items[i].handle, reset(tl));
    }
    free(id);
    stub_release(handle);
    return stub_future_int(on ? !was : was);
}
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(uint64_t handle, RustBuffer id) { return pin(handle, id, 1); }
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(uint64_t handle, RustBuffer id) { return pin(handle, id, 0); }

/* --- the timeline's answers, from the items it shows ------------------------------------------------------ */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_latest_event_id(uint64_t handle) {
    Timeline *tl = timeline_of(handle);
    Room *h = home(tl->room);
    const char *id = NULL;
    for (int32_t i = 0; i < h->n_items; i++) if (shows(tl, i) && h->items[i]->sent) id = h->items[i]->event_id;
    Out o = {0};
    put_opt_str(&o, id);
    stub_release(handle);
    return stub_future_buffer(out_buffer(&o));
}

/* the shown item of the event, or NULL */
static Item *shown(Timeline *tl, RustBuffer event_id) {
    char *id = take_text(event_id);
    Item *it = find(tl->room, id);
    free(id);
    return it && it->sent && shows(tl, index_of(tl->room, it)) ? it : NULL;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(uint64_t handle, RustBuffer event_id) {
    Timeline *tl = timeline_of(handle);
    Item *it = shown(tl, event_id);
    Out o = {0};
    if (it) put_event(&o, tl->room, it);
    stub_release(handle);
    return it ? stub_future_buffer(out_buffer(&o)) : failed("no such event in the timeline");
}

/* the item's details are there: its listeners hear it again (Set) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(uint64_t handle, RustBuffer event_id) {
    Timeline *tl = timeline_of(handle);
    Item *it = shown(tl, event_id);
    if (it) tell(tl, 8, position(tl, index_of(tl->room, it)), it);
    stub_release(handle);
    return it ? stub_future_void() : failed("no such event in the timeline");
}

/* the view's members are loaded: its timelines show the items again, with their senders' profiles */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(uint64_t handle) {
    Room *room = timeline_of(handle)->room, *h = home(room);
    int loaded = room->members_synced;
    room->members_synced = 1;
    for (int32_t t = 0; t < h->n_timelines && !loaded; t++) {
        Timeline *tl = h->timelines[t];
        for (int32_t i = 0; tl->room == room && i < h->n_items; i++) if (shows(tl, i)) tell(tl, 8, position(tl, i), h->items[i]);
    }
    stub_release(handle);
    return stub_future_void();
}

/* the items that the view's user could not decrypt are tried again and told anew (Set), readable if the user
 * now holds their key; as they name no session (EncryptedMessage.Unknown), each of them is tried */
void uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(uint64_t handle, RustBuffer session_ids, RustCallStatus *status) {
    (void)status;
    stub_buffer_free(session_ids);
    Timeline *tl = timeline_of(handle);
    Room *h = home(tl->room);
    for (int32_t i = 0; i < h->n_items; i++) {
        Item *it = h->items[i];
        if (shows(tl, i) && it->sent && it->keyed.n && strings_index(&it->keyed, me(tl->room)) < 0) tell(tl, 8, position(tl, i), it);
    }
    stub_release(handle);
}

static void put_revision(Out *o, const char *event_id, const char *sender, uint64_t ts, const char *body) {
    put_str(o, event_id); put_str(o, sender); put_i64(o, ts); put_opt_str(o, body);
}

/* an event's revisions, the original first; an event never edited has its original alone */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_edit_revisions(uint64_t handle, RustBuffer event_id) {
    Room *room = timeline_of(handle)->room;
    char *id = take_text(event_id);
    Item *it = find(room, id);
    free(id);
    stub_release(handle);
    if (!it || !it->sent) return failed("no such event in the room");
    Out o = {0};
    put_i32(&o, it->n_revisions ? it->n_revisions : 1);
    if (!it->n_revisions) put_revision(&o, it->event_id, it->sender, it->ts, it->body);
    for (int32_t i = 0; i < it->n_revisions; i++)
        put_revision(&o, it->revisions[i].event_id, it->sender, it->revisions[i].ts, it->revisions[i].body);
    return stub_future_buffer(out_buffer(&o));
}

/* --- sending ---------------------------------------------------------------------------------------------- */
static void set_content(Item *it, uint64_t content) {
    Content *c = content_of(content);
    Out mentions = {0};
    stub_buffer_free(it->msgtype); stub_buffer_free(it->mentions); free(it->body);
    it->msgtype = stub_buffer_from(c->msgtype.data, c->msgtype.len);
    put_content_mentions(&mentions, c);
    it->mentions = out_buffer(&mentions);
    it->body = content_body(c);
    stub_release(content);
}

static uint64_t send_handle(Room *room, Item *it) {
    SendHandle *s = calloc(1, sizeof *s);
    s->room = room; s->item = it;
    return stub_handle(&s->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send(uint64_t handle, uint64_t content) {
    Room *room = timeline_of(handle)->room;
    Item *it = new_item(room);
    set_content(it, content);
    post_item(room, it);
    stub_release(handle);
    return stub_future_int((int64_t)send_handle(room, it));
}

/* a new own message of the content (released) in reply to the event and with the extra content (each taken,
 * NULL for none); NULL with the error set when there is no such event or the extra content is no JSON object */
static Item *message(Room *room, uint64_t content, char *reply, char *extra, const char **error) {
    *error = reply && !find(room, reply) ? "no such event to reply to"
           : extra && !is_object(extra) ? "the extra content is not a JSON object" : NULL;
    if (*error) { free(reply); free(extra); stub_release(content); return NULL; }
    Item *it = new_item(room);
    set_content(it, content);
    it->reply = reply; it->extra = extra;
    return it;
}

static uint64_t send_message(uint64_t handle, uint64_t content, char *reply, char *extra) {
    Room *room = timeline_of(handle)->room;
    const char *error;
    Item *it = message(room, content, reply, extra, &error);
    stub_release(handle);
    if (!it) return failed(error);
    post_item(room, it);
    return stub_future_int((int64_t)send_handle(room, it));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(uint64_t handle, uint64_t content, RustBuffer event_id) {
    return send_message(handle, content, take_text(event_id), NULL);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_with_extra_content(uint64_t handle, uint64_t content, RustBuffer extra) {
    return send_message(handle, content, NULL, take_opt_text(extra));
}

const char *timeline_post(Room *room, uint64_t content, char *reply, char *extra, const uint64_t *sizes, int32_t n) {
    const char *error;
    Item *it = message(room, content, reply, extra, &error);
    if (!it) return error;
    it->sizes = malloc(sizeof(uint64_t) * (size_t)(n + 1));
    memcpy(it->sizes, sizes, sizeof(uint64_t) * (size_t)n);
    it->n_sizes = n;
    post_item(room, it);
    return NULL;
}

/* the event the id names, as the timeline shows it: InReplyToDetails of a message to reply to */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(uint64_t handle, RustBuffer event_id) {
    char *id = take_text(event_id);
    Item *it = find(timeline_of(handle)->room, id);
    uint64_t result = it && it->event_id && strcmp(it->event_id, id) == 0 ? stub_future_int((int64_t)reply_details(id, reply_destroy))
                    : failed("no such event in the room");
    free(id);
    stub_release(handle);
    return result;
}

/* a sent item's content as a revision: before its first edit the original, after an edit the edit's event,
 * which the room keeps (events.h) */
static void revision(Room *room, Item *it, int edit) {
    if (!it->sent || (!edit && it->n_revisions)) return;
    const char *id = !edit ? it->event_id : room_add_event(room, strdup("m.room.message"),
        format("{\"m.relates_to\":{\"rel_type\":\"m.replace\",\"event_id\":\"%s\"}}", it->event_id))->id;
    it->revisions = realloc(it->revisions, sizeof *it->revisions * (size_t)(it->n_revisions + 1));
    it->revisions[it->n_revisions++] = (struct Revision){ strdup(id), it->body ? strdup(it->body) : NULL, edit ? now() : it->ts };
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_edit(uint64_t handle, RustBuffer id, RustBuffer edited) {
    Room *room = timeline_of(handle)->room;
    Item *it = find_by(room, id);
    In in = in_of(edited);
    int32_t kind = get_i32(&in);
    uint64_t result;
    if (!it || it->redacted || strcmp(it->sender, me(room)) != 0) result = failed("the event can't be edited");
    else if (kind == 1 && !it->poll) {
        uint64_t content = 0;
        for (int k = 0; k < 8; k++) content = content << 8 | (uint8_t)get_i8(&in);
        revision(room, it, 0);
        set_content(it, content);
        it->edited = 1;
        revision(room, it, 1);
        changed(room, it);
        result = stub_future_void();
    } else if (kind == 3 && it->poll) {
        revision(room, it, 0);
        free(it->body); it->body = get_str(&in);
        for (int32_t i = 0; i < it->answers.n; i++) free(it->answers.items[i]);
        it->answers.n = 0;
        for (int32_t i = 0, n = get_i32(&in); i < n; i++) { char *a = get_str(&in); strings_add(&it->answers, a); free(a); }
        it->max = (uint8_t)get_i8(&in); it->poll_kind = get_i32(&in); it->edited = 1;
        revision(room, it, 1);
        changed(room, it);
        result = stub_future_void();
    } else result = failed("this content can't replace the event's");
    stub_buffer_free(edited);
    stub_release(handle);
    return result;
}

const char *timeline_edit(Room *room, const char *event_id, uint64_t content) {
    Item *it = find(room, event_id);
    if (!it || it->redacted || it->poll || strcmp(it->sender, me(room)) != 0) { stub_release(content); return "the event can't be edited"; }
    revision(room, it, 0);
    set_content(it, content);
    it->edited = 1;
    revision(room, it, 1);
    changed(room, it);
    return NULL;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_edit(uint64_t handle, RustBuffer event_id, uint64_t content) {
    char *id = take_text(event_id);
    const char *error = timeline_edit(room_of(handle), id, content);
    free(id);
    stub_release(handle);
    return error ? failed(error) : stub_future_void();
}

/* true when the own user's reaction is now there, false when it was taken away */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(uint64_t handle, RustBuffer id, RustBuffer key_text) {
    Room *room = timeline_of(handle)->room;
    Item *it = find_by(room, id);
    char *text = take_text(key_text), *key = format("%s\n%s", text, me(room));
    uint64_t result;
    free(text);
    if (!it || it->redacted) result = failed("no such event to react to");
    else {
        int had = strings_index(&it->reactions, key) >= 0;
        if (had) strings_remove(&it->reactions, key); else strings_add(&it->reactions, key);
        changed(room, it);
        result = stub_future_int(!had);
    }
    free(key);
    stub_release(handle);
    return result;
}

/* a reaction is no event of its own here: its extra content, a JSON object, has nothing to be merged into */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction_with_extra_content(uint64_t handle, RustBuffer id, RustBuffer key, RustBuffer extra) {
    char *json = take_opt_text(extra);
    int object = !json || is_object(json);
    free(json);
    if (object) return uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(handle, id, key);
    stub_buffer_free(id); stub_buffer_free(key); stub_release(handle);
    return failed("the extra content is not a JSON object");
}

/* a local echo is taken out of the queue; a sent event loses its content */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(uint64_t handle, RustBuffer id, RustBuffer reason) {
    Room *room = timeline_of(handle)->room;
    Item *it = find_by(room, id);
    char *why = take_opt_text(reason);
    stub_release(handle);
    if (!it) { free(why); return failed("no such event to redact"); }
    if (!it->sent) { drop_item(room, it); free(why); return stub_future_void(); }
    it->redacted = 1; it->reason = why;
    it->reactions.n = 0;
    changed(room, it);
    return stub_future_void();
}

/* --- SendHandle, send queues ------------------------------------------------------------------------------ */
uint64_t uniffi_matrix_sdk_ffi_fn_clone_sendhandle(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_sendhandle(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_sendhandle_abort(uint64_t handle) {
    SendHandle *s = (SendHandle *)stub_object(handle);
    int can = !s->item->sent && !s->item->aborted;
    if (can) drop_item(s->room, s->item);
    stub_release(handle);
    return stub_future_int(can);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_sendhandle_try_resend(uint64_t handle) {
    SendHandle *s = (SendHandle *)stub_object(handle);
    if (!s->item->sent && !s->item->aborted) { queue_tell(s->room, 5, s->item); deliver(s->room, s->item); }
    stub_release(handle);
    return stub_future_void();
}

/* abortSend and retrySend act on an own local echo (SendTarget.Event) as its SendHandle does; edits, redactions
 * and reactions are never queued here, so for those targets there is nothing to act on */
static Item *echo(uint64_t handle, RustBuffer id, RustBuffer target, int *act) {
    Room *room = timeline_of(handle)->room;
    Item *it = find_by(room, id);
    In in = in_of(target);
    *act = get_i32(&in) == 1 && it && !it->sent && !it->aborted && it->client == room->client;
    stub_buffer_free(target);
    stub_release(handle);
    return it;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_abort_send(uint64_t handle, RustBuffer id, RustBuffer target) {
    Room *room = timeline_of(handle)->room;
    int act;
    Item *it = echo(handle, id, target, &act);
    if (!it) return failed("no such event in the timeline");
    if (act) drop_item(room, it);
    return stub_future_int(act);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_retry_send(uint64_t handle, RustBuffer id, RustBuffer target) {
    Room *room = timeline_of(handle)->room;
    int act;
    Item *it = echo(handle, id, target, &act);
    if (!it) return failed("no such event in the timeline");
    if (act) { queue_tell(room, 5, it); deliver(room, it); }
    return stub_future_int(act);
}

/* disabled queues keep new events as local echoes: the SendQueueRoomErrorListeners hear why each room's queue
 * stopped; enabling them sends what waits, which the SendQueueRoomUpdateListeners hear (a failed send retried) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_client_enable_all_send_queues(uint64_t handle, int8_t enable) {
    Client *c = client_of(handle);
    for (int32_t r = 0; r < c->n_rooms && !enable && !c->send_queues_off; r++)
        status_tell(c->rooms[r], "the send queue is disabled", 1);
    c->send_queues_off = !enable;
    for (int32_t r = 0; r < c->n_rooms && enable; r++) {
        Room *room = c->rooms[r], *h = home(room);
        for (int32_t i = 0; i < h->n_items; i++) {
            Item *it = h->items[i];
            if (it->client != c || it->sent || it->aborted) continue;
            if (it->failed) queue_tell(room, 5, it);
            deliver(room, it);
        }
    }
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_updates(uint64_t handle, uint64_t listener) {
    Client *c = client_of(handle);
    listeners_add(&c->send_queue_listeners, queue_vt, listener);
    uint64_t task = task_handle_for(&c->send_queue_listeners, c->send_queue_listeners.n - 1);
    stub_release(handle);
    return stub_future_int((int64_t)task);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_status(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    listeners_add(&c->queue_status_listeners, status_vt, listener);
    stub_release(handle);
    return task_handle_for(&c->queue_status_listeners, c->queue_status_listeners.n - 1);
}

void uniffi_matrix_sdk_ffi_fn_method_client_enable_send_queue_upload_progress(uint64_t handle, int8_t enable, RustCallStatus *status) {
    (void)status;
    client_of(handle)->upload_progress = enable;
    stub_release(handle);
}

/* --- polls and locations ---------------------------------------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(uint64_t handle, RustBuffer question, RustBuffer answers, int8_t max, RustBuffer kind) {
    Room *room = timeline_of(handle)->room;
    char *q = take_text(question);
    In in = in_of(answers), k = in_of(kind);
    int32_t n = get_i32(&in);
    uint64_t result;
    if (n < 1 || (uint8_t)max < 1 || (uint8_t)max > n) result = failed("a poll needs answers and 1 to their number of selections");
    else {
        Item *it = new_item(room);
        it->poll = 1; it->body = q; q = NULL; it->max = (uint8_t)max; it->poll_kind = get_i32(&k);
        for (int32_t i = 0; i < n; i++) { char *a = get_str(&in); strings_add(&it->answers, a); free(a); }
        post_item(room, it);
        result = stub_future_void();
    }
    free(q); stub_buffer_free(answers); stub_buffer_free(kind);
    stub_release(handle);
    return result;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(uint64_t handle, RustBuffer poll_id, RustBuffer answers) {
    Room *room = timeline_of(handle)->room;
    char *id = take_text(poll_id);
    Item *it = find(room, id);
    free(id);
    In in = in_of(answers);
    int32_t n = get_i32(&in);
    uint64_t result;
    if (!it || !it->poll || it->ended || n > it->max) result = failed("no open poll takes this response");
    else {
        Out chosen = {0};
        put_bytes(&chosen, "\n", 1);
        for (int32_t i = 0; i < n; i++) { char *a = get_str(&in); put_bytes(&chosen, a, strlen(a)); put_bytes(&chosen, "\n", 1); free(a); }
        put_bytes(&chosen, "", 1);
        pairs_set(&it->votes, me(room), (char *)chosen.data);
        free(chosen.data);
        changed(room, it);
        result = stub_future_void();
    }
    stub_buffer_free(answers);
    stub_release(handle);
    return result;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(uint64_t handle, RustBuffer poll_id, RustBuffer text) {
    Room *room = timeline_of(handle)->room;
    char *id = take_text(poll_id);
    free(take_text(text));
    Item *it = find(room, id);
    free(id);
    stub_release(handle);
    if (!it || !it->poll || it->ended) return failed("no open poll to end");
    it->ended = now();
    changed(room, it);
    return stub_future_void();
}

/* a LocationContent: body, geo uri, description, zoom level, asset type (1 sender when not given) */
static void put_location(Out *o, const char *body, const char *geo, const char *description, int zoom, int32_t asset) {
    put_str(o, body); put_str(o, geo); put_opt_str(o, description);
    put_i8(o, zoom >= 0); if (zoom >= 0) put_i8(o, (int8_t)zoom);
    put_i32(o, asset);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(uint64_t handle, RustBuffer body, RustBuffer geo, RustBuffer description,
        RustBuffer zoom, RustBuffer asset, RustBuffer replied_to) {
    Room *room = timeline_of(handle)->room;
    char *b = take_text(body), *g = take_text(geo), *d = take_opt_text(description);
    In z = in_of(zoom), a = in_of(asset);
    int zl = get_i8(&z) ? (uint8_t)get_i8(&z) : -1;
    int32_t at = get_i8(&a) ? get_i32(&a) : 1;
    char *reply = take_opt_text(replied_to);
    stub_buffer_free(zoom); stub_buffer_free(asset);
    stub_release(handle);
    if (reply && !find(room, reply)) { free(reply); free(b); free(g); free(d); return failed("no such event to reply to"); }
    Out o = {0};
    put_i32(&o, 9);                                 /* MessageType.Location */
    put_location(&o, b, g, d, zl, at);
    Item *it = new_item(room);
    it->msgtype = out_buffer(&o); it->body = b; it->reply = reply;
    post_item(room, it);
    free(g); free(d);
    return stub_future_void();
}

/* live location: each member's own share (on its view), heard by every member's LiveLocationsListeners (on the
 * home) as a Reset of the live shares */
static void live_tell(Room *room, Listener *only) {
    Room *h = home(room);
    Out shares = {0};
    int32_t n = 0;
    for (int32_t v = 0; v < h->n_views; v++) {
        Room *r = h->views[v];
        if (!r->beacon_id || !r->live_geo) continue;
        put_location(&shares, "Live location", r->live_geo, NULL, -1, 1); put_i64(&shares, r->live_ts); put_i8(&shares, 1); put_str(&shares, me(r));
        n++;
    }
    for (int32_t i = 0; i < h->live_listeners.n; i++) {
        Listener *l = &h->live_listeners.items[i];
        if (!l->active || (only && l != only)) continue;
        Out o = {0};
        put_i32(&o, 1); put_i32(&o, 11); put_i32(&o, n); put_bytes(&o, shares.data, shares.len);
        call_with_buffer(live_vt, 0, l->handle, out_buffer(&o));
    }
    free(shares.data);
}

/* the client's BeaconInfoListeners hear of each own share that starts or stops */
static void beacon_tell(Room *room, int live) {
    Listeners *ls = &room->client->beacon_listeners;
    for (int32_t i = 0; i < ls->n; i++) {
        Out o = {0};
        put_str(&o, room->id); put_str(&o, room->beacon_id); put_i8(&o, (int8_t)live);
        if (ls->items[i].active) call_with_buffer(beacon_vt, 0, ls->items[i].handle, out_buffer(&o));
    }
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_beacon_info_updates(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Client *c = client_of(handle);
    listeners_add(&c->beacon_listeners, beacon_vt, listener);
    stub_release(handle);
    return task_handle_for(&c->beacon_listeners, c->beacon_listeners.n - 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(uint64_t handle, int64_t duration) {
    Room *room = room_of(handle);
    stub_release(handle);
    if (duration <= 0) return failed("a live location share needs a duration");
    free(room->beacon_id); free(room->live_geo); room->live_geo = NULL;
    room->beacon_id = fresh("$beacon");
    beacon_tell(room, 1);
    return stub_future_buffer(text_buffer(room->beacon_id));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(uint64_t handle) {
    Room *room = room_of(handle);
    stub_release(handle);
    if (!room->beacon_id) return failed("no live location share to stop");
    beacon_tell(room, 0);
    free(room->beacon_id); room->beacon_id = NULL;
    live_tell(room, NULL);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(uint64_t handle, RustBuffer geo) {
    Room *room = room_of(handle);
    char *g = take_text(geo);
    stub_release(handle);
    if (!room->beacon_id) { free(g); return failed("no live location share started"); }
    free(room->live_geo); room->live_geo = g; room->live_ts = now();
    live_tell(room, NULL);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_live_locations_observer(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Observer *ob = calloc(1, sizeof *ob);
    ob->room = room_of(handle);
    stub_release(handle);
    return stub_handle(&ob->base);
}
uint64_t uniffi_matrix_sdk_ffi_fn_clone_livelocationsobserver(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_livelocationsobserver(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

uint64_t uniffi_matrix_sdk_ffi_fn_method_livelocationsobserver_subscribe(uint64_t handle, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Room *room = home(((Observer *)stub_object(handle))->room);
    listeners_add(&room->live_listeners, live_vt, listener);
    live_tell(room, &room->live_listeners.items[room->live_listeners.n - 1]);
    stub_release(handle);
    return task_handle_for(&room->live_listeners, room->live_listeners.n - 1);
}

/* --- TimelineItem, LazyTimelineItemProvider, listeners ---------------------------------------------------- */
uint64_t uniffi_matrix_sdk_ffi_fn_clone_timelineitem(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_timelineitem(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(uint64_t handle, RustCallStatus *status) {
    (void)status;
    TimelineItem *t = (TimelineItem *)stub_object(handle);
    Out o = {0};
    put_i8(&o, 1); put_bytes(&o, t->event.data, t->event.len);
    stub_release(handle);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_str(&o, ((TimelineItem *)stub_object(handle))->uid);
    stub_release(handle);
    return out_buffer(&o);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_inreplytodetails(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_inreplytodetails(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer id = text_buffer(((ReplyDetails *)stub_object(handle))->event_id);
    stub_release(handle);
    return id;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_lazytimelineitemprovider(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_lazytimelineitemprovider(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

/* an own local echo, not yet sent, has a send handle */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_send_handle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Lazy *lazy = (Lazy *)stub_object(handle);
    Item *it = lazy->item;
    int echo = !it->sent && !it->aborted && it->client == lazy->room->client;
    Out o = {0};
    put_i8(&o, (int8_t)echo);
    if (echo) put_i64(&o, send_handle(lazy->room, it));
    stub_release(handle);
    return out_buffer(&o);
}

/* ThreadSummary: the replies to the root are counted at each call */
uint64_t uniffi_matrix_sdk_ffi_fn_clone_threadsummary(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_threadsummary(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

int32_t uniffi_matrix_sdk_ffi_fn_method_threadsummary_num_replies(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Summary *s = (Summary *)stub_object(handle);
    uint32_t n = thread_replies(s->room, s->root->event_id);
    stub_release(handle);
    return (int32_t)n;
}

/* TimelineEvent: one of the events that the room keeps (events.h), by its place there */
typedef struct { StubObject base; Room *room; int32_t index; } Event;
static RawEvent *event_of(uint64_t handle) { Event *e = (Event *)stub_object(handle); return &room_home(e->room)->events[e->index]; }
uint64_t uniffi_matrix_sdk_ffi_fn_clone_timelineevent(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void uniffi_matrix_sdk_ffi_fn_free_timelineevent(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_event_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer id = text_buffer(event_of(handle)->id);
    stub_release(handle);
    return id;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    RustBuffer sender = text_buffer(event_of(handle)->sender);
    stub_release(handle);
    return sender;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(uint64_t handle, RustCallStatus *status) {
    (void)status;
    char *root = thread_root(event_of(handle));
    Out o = {0};
    put_opt_str(&o, root);
    free(root);
    stub_release(handle);
    return out_buffer(&o);
}

void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(const VTable *vt) { timeline_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener(const VTable *vt) { pagination_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(const VTable *vt) { typing_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(const VTable *vt) { live_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomupdatelistener(const VTable *vt) { queue_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_beaconinfolistener(const VTable *vt) { beacon_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomerrorlistener(const VTable *vt) { status_vt = vt; }
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(const VTable *vt) { send_queue_vt = vt; }   /* no call takes one */
