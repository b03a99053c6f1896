/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: the declarations shared by
 * its C files. Values are read from and written to buffers in the bindings' own big-endian form. */
#ifndef CRYPTO_H
#define CRYPTO_H

#include "wire.h"

char *json_field(const char *json, const char *key);     /* the first "key": "value" */
char **json_elements(const char *json, int32_t *n);      /* the elements of an array */
char *hex_of(const uint8_t *bytes, size_t n);
uint64_t hash_of(const char *text);                      /* FNV-1a */

/* the callback interfaces, as init_callback_vtable_* hands them over */
typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void (*call)(uint64_t handle, RustBuffer value, void *out, RustCallStatus *status);
} ValueVTable;
typedef struct {
    void (*free)(uint64_t handle);
    uint64_t (*clone)(uint64_t handle);
    void (*call)(uint64_t handle, int32_t progress, int32_t total, void *out, RustCallStatus *status);
} ProgressVTable;
extern ValueVTable logger_vtable, sas_listener_vtable, request_listener_vtable, qr_listener_vtable;
extern ProgressVTable progress_vtable;
void call_listener(ValueVTable *vt, uint64_t handle, RustBuffer value);
void report_progress(uint64_t handle, int32_t progress, int32_t total);
void log_line(const char *line);

/* a store, found by its path, that outlives the machines opened on it */
typedef struct {
    char *room_id; char *session_id; char *sender_key; int backed_up; int outbound;
    char *backup_request;                        /* the id of the backup request that carries it, if any */
} RoomKey;
typedef struct { char *id; int32_t type; } Pending;
typedef struct { char *room_id; int32_t algorithm; int8_t only_trusted; } RoomSetting;
typedef struct Store {
    struct Store *next;
    char *path, *user_id, *device_id, *passphrase;
    int shared;                                  /* the device keys were uploaded */
    char **tracked; int *outdated; int n_tracked;
    RoomKey *keys; int n_keys;
    RoomSetting *settings; int n_settings;
    int sessions;                                /* Olm sessions, counted */
    char *backup_version, *backup_key;          /* the saved recovery key and its backup's version */
    char *backup_public;                         /* the public key of the backup enabled, if any */
    char *dehydrated_key;                        /* the saved pickle key of dehydrated devices, in hex */
    int requests;                                /* request ids given out so far */
    Pending *pending; int n_pending;             /* requests given out and not yet marked sent */
    char *master, *self_signing, *user_signing;  /* cross-signing keys, by name */
    char **verified; int n_verified;             /* "user device" of the devices this one signed */
    char **trusted; int32_t *trust; int n_trusted; /* the local trust set for "user device" */
} Store;
Store *store_at(const char *path, const char *user_id, const char *device_id, const char *passphrase);
Store *store_find(const char *path);
extern Store *stores;
void store_track(Store *s, const char *user_id);
RoomKey *store_key(Store *s, const char *session_id);
void store_add_key(Store *s, const char *room_id, const char *session_id, const char *sender_key, int backed_up);
void store_set_room(Store *s, const char *room_id, int32_t algorithm, int8_t only_trusted);
char *identity_key(const char *user_id, const char *device_id);
Store *machine_store(uint64_t handle);           /* the store of an Olm machine */
const char *pending_id(Store *s, int32_t type);  /* a request of the type waiting for its answer */
Store *device_store(const char *user_id, const char *device_id);  /* the store of a device of this process */
int verified(Store *s, const char *user_id, const char *device_id); /* the store signed that device */

#define CRYPTO_STORE_ERROR_OPEN_STORE 1
#define CRYPTO_STORE_ERROR_CRYPTO_STORE 2
#define CRYPTO_STORE_ERROR_INVALID_USER_ID 5
enum { REQUEST_TO_DEVICE = 1, REQUEST_KEYS_UPLOAD, REQUEST_KEYS_QUERY, REQUEST_SIGNATURE_UPLOAD, REQUEST_KEYS_BACKUP };
enum { TYPE_KEYS_QUERY = 1, TYPE_KEYS_UPLOAD, TYPE_TO_DEVICE, TYPE_SIGNATURE_UPLOAD, TYPE_KEYS_BACKUP };

#endif
