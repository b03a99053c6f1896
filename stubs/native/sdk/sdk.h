/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the model shared by its C files.
 * Plain and in memory: what a call sets is stored here, what a call asks is computed from it, and listeners
 * hear of changes through the vtables that the bindings hand over. No network, protocol or cryptography.
 *
 * Handles: every object is a StubObject (stub.h) behind a handle. The bindings clone a handle before each
 * method call and hand the clone over, so each method releases the handle it was given (stub_release) when
 * it is done. An object handed out to the bindings gets a reference of its own (stub_clone). */
#ifndef SDK_H
#define SDK_H

#include "wire.h"

/* --- lists of strings ---------------------------------------------------------------------------------- */
typedef struct { char **items; int32_t n; } Strings;
void strings_add(Strings *list, const char *item);
int strings_index(const Strings *list, const char *item);   /* -1 when absent */
void strings_remove(Strings *list, const char *item);
void put_strings(Out *o, const Strings *list);              /* a Sequence<String> */

/* --- key/value pairs ------------------------------------------------------------------------------------ */
typedef struct { char *key; char *value; } Pair;
typedef struct { Pair *items; int32_t n; } Pairs;
const char *pairs_get(const Pairs *pairs, const char *key); /* NULL when absent */
void pairs_set(Pairs *pairs, const char *key, const char *value);

/* --- ruma_events.c: the PrivateString that a Custom event type carries (its handle, 8 bytes after the tag) --- */
uint64_t private_string_new(const char *text);

/* --- callback interfaces ---------------------------------------------------------------------------------
 * A vtable as init_callback_vtable_* hands it over: free, clone, then the methods, each of which takes the
 * listener's handle, its arguments, a return slot and a call status. The stand-in keeps the pointer. */
typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void *methods[];
} VTable;
/* method 0 of a listener whose method takes one buffer (the most common form: onUpdate(value)) */
void call_with_buffer(const VTable *vt, int method, uint64_t listener, RustBuffer value);
/* a listener that the bindings handed over, kept until the task handle that watches it is cancelled */
typedef struct { const VTable *vt; uint64_t handle; int active; } Listener;
typedef struct { Listener *items; int32_t n; } Listeners;
void listeners_add(Listeners *list, const VTable *vt, uint64_t handle);
/* a TaskHandle object whose cancel() stops the listener at the index (see task.c) */
uint64_t task_handle_for(Listeners *list, int32_t index);

/* --- the model -----------------------------------------------------------------------------------------
 * One in-memory server per process; each Client is a user's device on it. A room lives there once: the Room
 * that its creator's client made, its "home" (room_home() finds it; Room.origin of every Room points at it).
 * Each logged-in client of a user in a room (who created, joined, knocked on or was invited to it, on any of
 * the user's devices) holds a Room of its own for it, its "view" (Client.rooms; the bindings' Room handles
 * are views), listed on the home (Room.views).
 * A view keeps only what is its client's own; every other field is read and written on the home, so that
 * what one member does, every member sees:
 *   shared, on the home: name, topic, canonical_alias, is_direct, is_space, encrypted, join_rule, members
 *     (each user's membership and power: a view's own membership is its user's Member), power, children,
 *     events (raw, state and sticky events and the timeline's sent messages, under one sequence of ids),
 *     state and sticky listeners, items, timelines, pinned, typing, live location listeners, views;
 *   a view's own: client, info_listeners, stamp, thread_subscriptions, knock_listeners, seen_knocks,
 *     members_synced, the live location share, the composer draft.
 * rooms_changed() (rooms.h) tells every view: its RoomInfoListeners hear the info as its client sees it, and
 * its client's room lists and sync hear the change. notify_event() (events.h) tells the notification handlers
 * of every joined member's client. The creator's view is the home itself. */
typedef struct Room Room;
typedef struct Client Client;

struct Client {
    StubObject base;
    /* building, login, session */
    char *homeserver;          /* the homeserver URL */
    char *server_name;
    char *user_id, *device_id, *access_token, *refresh_token;
    char *data_path, *cache_path;
    int logged_in;
    char *oauth_data;
    const VTable *session_vt; uint64_t session_delegate;   /* ClientSessionDelegate, from the builder */
    Listeners delegates;                                   /* ClientDelegate */
    char *password; int auth_error, caches_cleared, optimized;
    StubObject *oauth;                                     /* the OAuth login in progress */
    int32_t sliding_sync;                                  /* SlidingSyncVersion: 1 NONE, 2 NATIVE */
    int token_refresh_off, refresh_lock, well_known_off;   /* from the builder; disableWellKnownLookup */
    int auto_backups;                                      /* from the builder: backups are enabled at login */
    StubObject *sync_service; int sync_paused;             /* the last SyncService made; pause() stopped it */
    /* rooms */
    Room **rooms; int32_t n_rooms;
    /* sync and room lists (sync.c, roomlist.c) */
    Listeners sync_listeners;           /* SyncListenerV2s */
    int64_t batch, synced;              /* the last change's number; the last one a sync handed out */
    struct Entries **entries; int32_t n_entries;   /* the room lists' dynamic entries, kept up to date */
    Strings visited;                    /* the rooms that trackRecentlyVisitedRoom named, the newest last */
    /* profile, account data */
    char *display_name, *avatar_url;
    /* media, profile, presence, account data, ignored users, media preferences (media.c, profile.c) */
    char **media_uris; RustBuffer *media_data; int32_t n_media;   /* uploaded media, by mxc URI */
    Listeners profile_listeners, ignored_listeners, preview_listeners;
    Listeners account_listeners; Strings account_listener_types;  /* each follows the event type at its index */
    Pairs account_data;                                          /* event type -> JSON content */
    Strings ignored_users;
    int32_t presence, media_previews, invite_avatars;            /* the bindings' 1-based enum values, 0 unset */
    Listeners room_account_listeners; Strings room_account_keys; /* each follows "<room id> <type tag>" at its index */
    int auto_call_status;                                        /* a call the user joins shows in the profile */
    /* pushers, notifications, to-device messages */
    Strings pushers;                    /* "<app id> <push key>" of each pusher set */
    Pairs notification_modes;           /* room id -> RoomNotificationMode as "1".."3" */
    Listeners notification_handlers;    /* SyncNotificationListeners */
    Listeners to_device_listeners;      /* ToDeviceMessageListeners, each following the event type at its index */
    Strings to_device_types;
    int32_t n_sent_events;              /* unused: the server numbers the events (events.h: room_add_event) */
    /* encryption, identities, session verification (encryption.h) */
    struct Encryption *encryption;                 /* made at the first encryption() call */
    struct VerificationController *verification;   /* made at the first getSessionVerificationController() */
    /* spaces (spaces.c) */
    struct Spaces *spaces;              /* the SpaceService, made at the first spaceService() */
    /* send queues, own live location shares (timeline.c) */
    int send_queues_off;
    Listeners send_queue_listeners;     /* SendQueueRoomUpdateListeners */
    Listeners beacon_listeners;         /* BeaconInfoListeners of the own live location shares */
    /* send queue status, upload progress, content scanner, media retention (timeline.c, media.c) */
    Listeners queue_status_listeners;   /* SendQueueRoomErrorListeners */
    int upload_progress;                /* an attachment's local echo shows the progress of its upload */
    StubObject *scanner; int scanner_off;   /* the ContentScanner, made at the first ask; off once set to none */
    RustBuffer media_retention;         /* the MediaRetentionPolicy as the bindings wrote it */
};

struct Room {
    StubObject base;
    Client *client;
    char *id;
    /* info */
    char *name, *topic, *canonical_alias;
    int32_t membership;        /* unused: the own user's membership is its Member on the origin (members.h) */
    Listeners info_listeners;
    /* create, join (rooms.c) */
    int is_direct;
    Room *origin;              /* the home: the room as its creator made it, where the shared fields are kept */
    Room **views; int32_t n_views;   /* on the home: every client's view of the room */
    int64_t stamp;             /* the client's batch at the room's last change */
    /* members, power levels and settings, threads, spaces (members.h declares their functions) */
    struct Member { char *user_id, *display_name, *reason; int32_t membership; int64_t power;
                    char *sender; int own_level; } *members;   /* sender: who set the membership, NULL the member itself */
    /* power: without a level of its own (own_level), the member's level follows the users default */
    int32_t n_members;         /* membership as MembershipState: 1 ban, 2 invite, 3 join, 4 knock, 5 leave */
    Listeners knock_listeners;
    Strings seen_knocks;       /* a view's own: the knock request ids its user marked as seen */
    int64_t power[14];         /* RoomPowerLevelsValues in order, then notifications; set on first use */
    RustBuffer join_rule;      /* the JoinRule as the bindings wrote it; len 0 while none was set */
    int encrypted, is_space;
    Strings children;          /* a space's child room ids */
    Pairs thread_subscriptions; /* thread root event id -> "1" when automatic, "0" when manual */
    /* raw, state and sticky events (events.c), on the home */
    struct RawEvent *events; int32_t n_events;
    Listeners state_listeners, sticky_listeners;
    /* timeline, polls, live location (timeline.c); events, timelines, pins, typing on the origin */
    struct Item **items; int32_t n_items;          /* the room's events, oldest first */
    struct Timeline **timelines; int32_t n_timelines;
    Strings pinned, typing;
    Listeners typing_listeners, live_listeners;
    int members_synced;        /* a view's own: Timeline.fetchMembers loaded the members, whose profiles items show */
    char *beacon_id, *live_geo; uint64_t live_ts;  /* the own live location share */
    RustBuffer draft;          /* the own user's ComposerDraft as the bindings wrote it (rooms.c) */
};

Client *client_of(uint64_t handle);
Room *room_of(uint64_t handle);
Room *client_room(Client *client, const char *room_id);        /* NULL when the client has no such room */
Room *client_add_room(Client *client, const char *room_id);    /* a new joined room, kept by the client */
/* members.c: the home of a view (the room itself if it has no origin); its first use sets up the members */
Room *room_home(Room *room);

/* the in-memory server: every client of the process, from its building on (the server keeps it) */
extern Client **server_clients;
extern int32_t n_server_clients;
void server_add_client(Client *client);

#endif
