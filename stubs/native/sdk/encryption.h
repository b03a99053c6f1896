/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what encryption.c and verification.c
 * (recovery, backups, dehydrated devices, identities, session verification) share. Plain and in
 * memory: keys and ids are the stand-in's own computed strings, with no cryptography. */
#ifndef ENCRYPTION_H
#define ENCRYPTION_H

#include "sdk.h"

/* the enums, numbered as the bindings read them */
enum { BACKUP_UNKNOWN = 1, BACKUP_CREATING, BACKUP_ENABLING, BACKUP_RESUMING, BACKUP_ENABLED };
enum { RECOVERY_UNKNOWN = 1, RECOVERY_ENABLED, RECOVERY_DISABLED, RECOVERY_INCOMPLETE };
enum { VERIFICATION_UNKNOWN = 1, VERIFICATION_VERIFIED, VERIFICATION_UNVERIFIED };

/* a user's identity as this session knows it */
typedef struct { char *user_id; int verified, was_verified, pinned; } Identity;

/* what the in-memory server keeps of a user, shared by all the user's clients */
typedef struct {
    char *user_id;
    int32_t keys_made;             /* counts the keys made, so that each new one differs */
    int32_t identity_resets;       /* the master key changes with each reset */
    int32_t backup_version;        /* 0 while no backup exists on the server */
    char *recovery_key;            /* NULL while recovery is off */
    char *dehydrated_device;       /* NULL while there is none */
    Pairs one_time_keys;           /* device id -> the one-time key it uploaded */
} Account;

/* a client's Encryption object; the client keeps it */
struct Encryption {
    StubObject base;
    Client *client;
    int32_t backup_state, recovery_state, verification_state;
    int keys_uploaded;             /* the one-time keys are on the server */
    int32_t keys_backed_up;        /* room keys uploaded to the backup */
    uint64_t first_seen;           /* the login time, in ms */
    Listeners backup_listeners, recovery_listeners, verification_listeners, dehydrated_listeners;
    Listeners duplicate_listeners;
    const VTable *utd_vt; uint64_t utd_delegate;
    Identity *identities; int32_t n_identities;
};

struct Encryption *encryption_for(Client *client);
void encryption_log_in(Client *client);            /* the client's new session starts from its user's account */
Client *encryption_other_device(Client *client);   /* another logged-in client of the user, or NULL */
void encryption_set_verification(struct Encryption *e, int32_t state);
void encryption_client_error(RustCallStatus *status, const char *message);   /* ClientException.Generic */
char *encryption_digest(const char *seed, int groups);                        /* groups of 4 letters */
/* a decryption failure of the event: the client's UnableToDecryptDelegate hears it */
void encryption_report_utd(Client *client, const char *event_id, const char *sender_homeserver);

#endif
