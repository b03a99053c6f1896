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

/* --- the model ----------------------------------------------------------------------------------------- */
typedef struct Room Room;
typedef struct Client Client;

struct Client {
    StubObject base;
    /* jobs 4-10: building, login, session */
    char *homeserver;          /* the homeserver URL */
    char *server_name;
    char *user_id, *device_id, *access_token, *refresh_token;
    char *data_path, *cache_path;
    int logged_in;
    /* jobs 11-18: rooms */
    Room **rooms; int32_t n_rooms;
    /* jobs 28: profile, account data */
    char *display_name, *avatar_url;
};

struct Room {
    StubObject base;
    Client *client;
    char *id;
    /* job 13: info */
    char *name, *topic, *canonical_alias;
    int32_t membership;        /* 0 joined, 1 invited, 2 left, ... as the bindings' Membership enum */
    Listeners info_listeners;
};

Client *client_of(uint64_t handle);
Room *room_of(uint64_t handle);
Room *client_room(Client *client, const char *room_id);        /* NULL when the client has no such room */
Room *client_add_room(Client *client, const char *room_id);    /* a new joined room, kept by the client */

#endif
