/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: key backup and its recovery
 * key, room key export and import, and dehydrated devices. A "public key" is a name computed from its
 * recovery key, and messages and exports are kept readable in hex; no cryptography. */
#include <stdio.h>
#include "crypto.h"

#define P(name) uniffi_matrix_sdk_crypto_ffi_fn_##name
#define DECODE_ERROR_DECODE 1
#define KEY_IMPORT_ERROR_EXPORT 1
#define DEHYDRATION_ERROR_PICKLE 1
#define DEHYDRATION_ERROR_PICKLE_KEY_LENGTH 6
#define CRYPTO_STORE_ERROR 2
#define BACKUP_ALGORITHM "m.megolm_backup.v1.curve25519-aes-sha2"
#define BASE58 "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
#define SECRET_LENGTH 32
#define PICKLE_KEY_LENGTH 32
#define EXPORT_HEADER "STAND-IN ROOM KEYS"

typedef struct { StubObject base; char *text; char *version; Store *store; } Thing;

static uint64_t thing(const char *text, const char *version, Store *store) {
    Thing *t = calloc(1, sizeof *t);
    t->text = text ? strdup(text) : NULL;
    t->version = version ? strdup(version) : NULL;
    t->store = store;
    return stub_handle(&t->base);
}
static Thing *thing_of(uint64_t handle) { return (Thing *)stub_object(handle); }

#define OBJECT(kind) \
    uint64_t P(clone_##kind)(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); } \
    void P(free_##kind)(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
OBJECT(backuprecoverykey)
OBJECT(backupkeys)
OBJECT(pkencryption)
OBJECT(dehydrateddevices)
OBJECT(dehydrateddevice)
OBJECT(rehydrateddevice)

/* recovery keys: 32 characters of the base58 alphabet; the public key is named after them */
static char *public_of(const char *secret) {
    return format("pub%016llx", (unsigned long long)hash_of(secret));
}
static char *mac_of(const char *ciphertext, const char *public_key) {
    char *both = format("%s %s", ciphertext, public_key);
    char *mac = format("%016llx", (unsigned long long)hash_of(both));
    free(both);
    return mac;
}

uint64_t P(constructor_backuprecoverykey_new)(RustCallStatus *status) {
    (void)status;
    static int count;
    char secret[SECRET_LENGTH + 1];
    char *seed = format("recovery key %d", ++count);
    for (int i = 0; i < SECRET_LENGTH; i++) {
        seed[0] = (char)('a' + i);
        secret[i] = BASE58[hash_of(seed) % 58];
    }
    secret[SECRET_LENGTH] = 0;
    free(seed);
    return thing(secret, NULL, NULL);
}

uint64_t P(constructor_backuprecoverykey_from_base58)(RustBuffer key_buf, RustCallStatus *status) {
    char *key = take_text(key_buf);
    uint64_t handle = 0;
    if (strlen(key) != SECRET_LENGTH || strspn(key, BASE58) != SECRET_LENGTH)
        failf(status, DECODE_ERROR_DECODE, "%s is not a recovery key", key);
    else handle = thing(key, NULL, NULL);
    free(key);
    return handle;
}

RustBuffer P(method_backuprecoverykey_to_base58)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    RustBuffer result = text_buffer(thing_of(ptr)->text);
    stub_release(ptr);
    return result;
}

RustBuffer P(method_backuprecoverykey_megolm_v1_public_key)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    char *public_key = public_of(thing_of(ptr)->text);
    Out o = {0};
    put_str(&o, public_key);
    put_i32(&o, 0);
    put_i8(&o, 0);
    put_str(&o, BACKUP_ALGORITHM);
    free(public_key);
    stub_release(ptr);
    return out_buffer(&o);
}

static char *unhex(const char *hex) {
    size_t n = strlen(hex) / 2;
    char *text = calloc(1, n + 1);
    for (size_t i = 0; i < n; i++) {
        unsigned v;
        if (sscanf(hex + 2 * i, "%2x", &v) != 1) { free(text); return NULL; }
        text[i] = (char)v;
    }
    return text;
}

RustBuffer P(method_backuprecoverykey_decrypt_v1)(uint64_t ptr, RustBuffer ephemeral_buf, RustBuffer mac_buf,
                                                  RustBuffer ciphertext_buf, RustCallStatus *status) {
    char *ephemeral = take_text(ephemeral_buf), *mac = take_text(mac_buf), *ciphertext = take_text(ciphertext_buf);
    char *public_key = public_of(thing_of(ptr)->text), *expected = mac_of(ciphertext, public_key);
    char *plain = strcmp(ephemeral, public_key) || strcmp(mac, expected) ? NULL : unhex(ciphertext);
    RustBuffer result = {0};
    if (plain) result = text_buffer(plain);
    else fail(status, DECODE_ERROR_DECODE, "the message was not encrypted to this key");
    free(plain); free(public_key); free(expected); free(ephemeral); free(mac); free(ciphertext);
    stub_release(ptr);
    return result;
}

uint64_t P(constructor_pkencryption_from_base64)(RustBuffer key_buf, RustCallStatus *status) {
    char *key = take_text(key_buf);
    uint64_t handle = 0;
    if (strncmp(key, "pub", 3)) failf(status, DECODE_ERROR_DECODE, "%s is not a backup public key", key);
    else handle = thing(key, NULL, NULL);
    free(key);
    return handle;
}

RustBuffer P(method_pkencryption_encrypt)(uint64_t ptr, RustBuffer plain_buf, RustCallStatus *status) {
    (void)status;
    char *plain = take_text(plain_buf);
    char *ciphertext = hex_of((const uint8_t *)plain, strlen(plain));
    char *mac = mac_of(ciphertext, thing_of(ptr)->text);
    Out o = {0};
    put_str(&o, ciphertext);
    put_str(&o, mac);
    put_str(&o, thing_of(ptr)->text);
    free(plain); free(ciphertext); free(mac);
    stub_release(ptr);
    return out_buffer(&o);
}

/* the backup of the Olm machine */
void P(method_olmmachine_enable_backup_v1)(uint64_t ptr, RustBuffer key, RustBuffer version_buf, RustCallStatus *status) {
    Store *s = machine_store(ptr);
    char *version = take_text(version_buf);
    In in = in_of(key);
    char *public_key = get_str(&in);
    for (int32_t i = 0, n = get_i32(&in); i < n; i++) {        /* signatures, by user, then by key */
        free(get_str(&in));
        for (int32_t j = 0, m = get_i32(&in); j < m; j++) { free(get_str(&in)); free(get_str(&in)); }
    }
    if (get_i8(&in)) { free(get_str(&in)); get_i32(&in); }      /* passphrase info */
    char *algorithm = get_str(&in);
    if (strcmp(algorithm, BACKUP_ALGORITHM) || strncmp(public_key, "pub", 3))
        failf(status, DECODE_ERROR_DECODE, "%s is not a %s key", public_key, BACKUP_ALGORITHM);
    else {
        free(s->backup_public);
        s->backup_public = strdup(public_key);
        free(s->backup_version);
        s->backup_version = strdup(version);
    }
    free(algorithm); free(public_key); free(version);
    stub_buffer_free(key);
    stub_release(ptr);
}

/* the keys a backup request sends: those that the request in flight carries, else those not backed up */
static int to_send(RoomKey *k, const char *in_flight) {
    return in_flight ? k->backup_request && !strcmp(k->backup_request, in_flight) : !k->backed_up;
}
static int room_written(Store *s, int i, const char *in_flight) {
    for (int j = 0; j < i; j++)
        if (to_send(&s->keys[j], in_flight) && !strcmp(s->keys[j].room_id, s->keys[i].room_id)) return 1;
    return 0;
}

/* each room once with all its sessions; keys made while a request is in flight wait for the next one */
RustBuffer P(method_olmmachine_backup_room_keys)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    Out rooms = {0}, o = {0};
    put_bytes(&rooms, "{\"rooms\":{", 10);
    const char *in_flight = NULL, *id;
    for (int i = 0; i < s->n_pending; i++)
        if (s->pending[i].type == TYPE_KEYS_BACKUP) in_flight = s->pending[i].id;
    id = in_flight;
    int n = 0;
    for (int i = 0; s->backup_public && i < s->n_keys; i++) {
        if (!to_send(&s->keys[i], in_flight) || room_written(s, i, in_flight)) continue;
        if (!id) id = pending_id(s, TYPE_KEYS_BACKUP);
        char *room = format("%s\"%s\":{\"sessions\":{", n++ ? "," : "", s->keys[i].room_id);
        put_bytes(&rooms, room, strlen(room));
        free(room);
        for (int j = i, m = 0; j < s->n_keys; j++) {
            RoomKey *k = &s->keys[j];
            if (!to_send(k, in_flight) || strcmp(k->room_id, s->keys[i].room_id)) continue;
            char *entry = format("%s\"%s\":{\"sender_key\":\"%s\"}", m++ ? "," : "", k->session_id, k->sender_key);
            put_bytes(&rooms, entry, strlen(entry));
            free(entry);
            if (!in_flight) k->backup_request = strdup(id);
        }
        put_bytes(&rooms, "}}", 2);
    }
    put_bytes(&rooms, "}}", 3);
    put_i8(&o, n > 0);
    if (n > 0) {
        put_i32(&o, REQUEST_KEYS_BACKUP);
        put_str(&o, id);
        put_str(&o, s->backup_version);
        put_str(&o, (char *)rooms.data);
    }
    free(rooms.data);
    stub_release(ptr);
    return out_buffer(&o);
}

void P(method_olmmachine_save_recovery_key)(uint64_t ptr, RustBuffer key, RustBuffer version_buf, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    In in = in_of(key);
    free(s->backup_key);
    s->backup_key = NULL;
    if (get_i8(&in)) {
        uint64_t handle = (uint64_t)get_i32(&in) << 32;
        handle |= (uint32_t)get_i32(&in);
        s->backup_key = strdup(thing_of(handle)->text);
        stub_release(handle);
    }
    free(s->backup_version);
    s->backup_version = take_opt_text(version_buf);
    stub_buffer_free(key);
    stub_release(ptr);
}

RustBuffer P(method_olmmachine_get_backup_keys)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    Out o = {0};
    put_i8(&o, s->backup_key && s->backup_version);
    if (s->backup_key && s->backup_version) put_i64(&o, thing(s->backup_key, s->backup_version, NULL));
    stub_release(ptr);
    return out_buffer(&o);
}

uint64_t P(method_backupkeys_recovery_key)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    uint64_t key = thing(thing_of(ptr)->text, NULL, NULL);
    stub_release(ptr);
    return key;
}

RustBuffer P(method_backupkeys_backup_version)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    RustBuffer result = text_buffer(thing_of(ptr)->version);
    stub_release(ptr);
    return result;
}

/* exports: a header naming the passphrase's hash, then a line for each room key */
static char *export_header(const char *passphrase) {
    return format(EXPORT_HEADER " %016llx\n", (unsigned long long)hash_of(passphrase));
}

RustBuffer P(method_olmmachine_export_room_keys)(uint64_t ptr, RustBuffer passphrase_buf, int32_t rounds,
                                                 RustCallStatus *status) {
    (void)rounds; (void)status;
    Store *s = machine_store(ptr);
    char *passphrase = take_text(passphrase_buf), *header = export_header(passphrase);
    Out o = {0};
    put_bytes(&o, header, strlen(header));
    for (int i = 0; i < s->n_keys; i++) {
        char *line = format("%s %s %s\n", s->keys[i].room_id, s->keys[i].session_id, s->keys[i].sender_key);
        put_bytes(&o, line, strlen(line));
        free(line);
    }
    put_bytes(&o, "", 1);
    char *text = (char *)o.data;
    RustBuffer result = text_buffer(text);
    free(text); free(header); free(passphrase);
    stub_release(ptr);
    return result;
}

/* keys of one room, and with sender, of one sender key too */
static int matches(RoomKey *a, RoomKey *b, int sender) {
    return !strcmp(a->room_id, b->room_id) && (!sender || !strcmp(a->sender_key, b->sender_key));
}
static int first_of(RoomKey *k, int from, int i, int sender) {
    for (int j = from; j < i; j++)
        if (matches(&k[j], &k[i], sender)) return 0;
    return 1;
}
/* the keys k[from..to), as a map of room ids to sender keys to session ids */
static void put_keys(Out *o, RoomKey *k, int from, int to) {
    int rooms = 0;
    for (int i = from; i < to; i++) rooms += first_of(k, from, i, 0);
    put_i32(o, rooms);
    for (int i = from; i < to; i++) {
        if (!first_of(k, from, i, 0)) continue;
        put_str(o, k[i].room_id);
        int senders = 0;
        for (int j = i; j < to; j++) senders += matches(&k[j], &k[i], 0) && first_of(k, from, j, 1);
        put_i32(o, senders);
        for (int j = i; j < to; j++) {
            if (!matches(&k[j], &k[i], 0) || !first_of(k, from, j, 1)) continue;
            put_str(o, k[j].sender_key);
            int sessions = 0;
            for (int m = j; m < to; m++) sessions += matches(&k[m], &k[j], 1);
            put_i32(o, sessions);
            for (int m = j; m < to; m++)
                if (matches(&k[m], &k[j], 1)) put_str(o, k[m].session_id);
        }
    }
}

RustBuffer P(method_olmmachine_import_room_keys)(uint64_t ptr, RustBuffer keys_buf, RustBuffer passphrase_buf,
                                                 uint64_t listener, RustCallStatus *status) {
    Store *s = machine_store(ptr);
    char *keys = take_text(keys_buf), *passphrase = take_text(passphrase_buf), *header = export_header(passphrase);
    RustBuffer result = {0};
    if (strncmp(keys, header, strlen(header))) {
        fail(status, KEY_IMPORT_ERROR_EXPORT, "not an export of room keys, or not with this passphrase");
    } else {
        int total = 0, imported = 0, first = s->n_keys;
        for (char *p = keys + strlen(header); *p; p++) total += *p == '\n';
        char *line = keys + strlen(header);
        for (int i = 1; i <= total; i++) {
            char room[256], session[256], sender[256];
            char *end = strchr(line, '\n');
            *end = 0;
            if (sscanf(line, "%255s %255s %255s", room, session, sender) == 3 && !store_key(s, session)) {
                store_add_key(s, room, session, sender, 0);
                imported++;
            }
            report_progress(listener, i, total);
            line = end + 1;
        }
        Out o = {0};
        put_i64(&o, (uint64_t)imported);
        put_i64(&o, (uint64_t)total);
        put_keys(&o, s->keys, first, s->n_keys);
        result = out_buffer(&o);
    }
    progress_vtable.free(listener);
    free(keys); free(passphrase); free(header);
    stub_release(ptr);
    return result;
}

/* dehydrated devices: the device data names its pickle key's hash, which rehydrating must match */
static char *pickle_key(In *in, RustCallStatus *status) {
    int32_t n = get_i32(in);
    if (n != PICKLE_KEY_LENGTH || (uint64_t)n > in->left) {
        failf(status, DEHYDRATION_ERROR_PICKLE_KEY_LENGTH, "the pickle key has %d bytes, not %d", n, PICKLE_KEY_LENGTH);
        return NULL;
    }
    char *hex = hex_of(in->p, (size_t)n);
    in->p += n; in->left -= (uint64_t)n;
    return hex;
}
static char *device_pickle(const char *key_hex, const char *device_id) {
    char *both = format("%s %s", key_hex, device_id);
    char *pickle = format("%016llx", (unsigned long long)hash_of(both));
    free(both);
    return pickle;
}

uint64_t P(method_olmmachine_dehydrated_devices)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    uint64_t handle = thing(NULL, NULL, machine_store(ptr));
    stub_release(ptr);
    return handle;
}

uint64_t P(method_dehydrateddevices_create)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    static int count;
    char *id = format("DEHYDRATED%d", ++count);
    uint64_t handle = thing(id, NULL, thing_of(ptr)->store);
    free(id);
    stub_release(ptr);
    return handle;
}

RustBuffer P(method_dehydrateddevice_keys_for_upload)(uint64_t ptr, RustBuffer name_buf, RustBuffer key_buf,
                                                      RustCallStatus *status) {
    char *name = take_text(name_buf);
    In in = in_of(key_buf);
    char *key = pickle_key(&in, status);
    RustBuffer result = {0};
    if (key) {
        const char *id = thing_of(ptr)->text;
        char *pickle = device_pickle(key, id);
        char *body = format("{\"device_id\":\"%s\",\"initial_device_display_name\":\"%s\","
                            "\"device_data\":{\"algorithm\":\"stand-in\",\"pickle\":\"%s\"}}", id, name, pickle);
        Out o = {0};
        put_str(&o, body);
        result = out_buffer(&o);
        free(body); free(pickle); free(key);
    }
    free(name);
    stub_buffer_free(key_buf);
    stub_release(ptr);
    return result;
}

uint64_t P(method_dehydrateddevices_rehydrate)(uint64_t ptr, RustBuffer key_buf, RustBuffer id_buf, RustBuffer data_buf,
                                               RustCallStatus *status) {
    char *id = take_text(id_buf), *data = take_text(data_buf);
    In in = in_of(key_buf);
    char *key = pickle_key(&in, status);
    uint64_t handle = 0;
    if (key) {
        char *pickle = device_pickle(key, id), *given = json_field(data, "pickle");
        if (given && !strcmp(given, pickle)) handle = thing(id, NULL, thing_of(ptr)->store);
        else failf(status, DEHYDRATION_ERROR_PICKLE, "the device data of %s was not pickled with this key", id);
        free(pickle); free(given); free(key);
    }
    free(id); free(data);
    stub_buffer_free(key_buf);
    stub_release(ptr);
    return handle;
}

/* the room keys sent to the dehydrated device go to the machine's store */
void P(method_rehydrateddevice_receive_events)(uint64_t ptr, RustBuffer events_buf, RustBuffer settings,
                                               RustCallStatus *status) {
    (void)status;
    char *events = take_text(events_buf);
    int32_t n;
    char **list = json_elements(events, &n);
    for (int i = 0; i < n; i++) {
        char *type = json_field(list[i], "type"), *room = json_field(list[i], "room_id");
        char *session = json_field(list[i], "session_id"), *key = json_field(list[i], "sender_key");
        if (type && !strcmp(type, "m.room_key") && room && session && key)
            store_add_key(thing_of(ptr)->store, room, session, key, 0);
        free(type); free(room); free(session); free(key); free(list[i]);
    }
    free(list); free(events);
    stub_buffer_free(settings);
    stub_release(ptr);
}

void P(method_dehydrateddevices_save_dehydrated_device_key)(uint64_t ptr, RustBuffer key_buf, RustCallStatus *status) {
    Store *s = thing_of(ptr)->store;
    In in = in_of(key_buf);
    char *key = pickle_key(&in, status);
    if (key) { free(s->dehydrated_key); s->dehydrated_key = key; }
    stub_buffer_free(key_buf);
    stub_release(ptr);
}

RustBuffer P(method_dehydrateddevices_get_dehydrated_device_key)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = thing_of(ptr)->store;
    Out o = {0};
    put_i8(&o, s->dehydrated_key != NULL);
    if (s->dehydrated_key) {
        char *bytes = unhex(s->dehydrated_key);
        put_i32(&o, PICKLE_KEY_LENGTH);
        put_bytes(&o, bytes, PICKLE_KEY_LENGTH);
        free(bytes);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

void P(method_dehydrateddevices_delete_dehydrated_device_key)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = thing_of(ptr)->store;
    free(s->dehydrated_key);
    s->dehydrated_key = NULL;
    stub_release(ptr);
}
