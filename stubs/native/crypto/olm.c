/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: the Olm machine. It keeps its
 * state in the store at its path; room events are "encrypted" by the stand-in's own reversible encoding
 * (hex of the event type and content), with no cryptography. */
#include "crypto.h"

#define P(name) uniffi_matrix_sdk_crypto_ffi_fn_##name

#define DECRYPTION_ERROR_MEGOLM 3
#define DECRYPTION_ERROR_MISSING_ROOM_KEY 4
#define TRUST_REQUIREMENT_CROSS_SIGNED 2
#define SHIELD_COLOR_NONE 3
#define ONE_TIME_KEYS_WANTED 50
#define MEGOLM "m.megolm.v1.aes-sha2"

typedef struct { StubObject base; Store *store; } Machine;

Store *machine_store(uint64_t handle) { return ((Machine *)stub_object(handle))->store; }
uint64_t P(clone_olmmachine)(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); }
void P(free_olmmachine)(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }

static int valid_user_id(const char *id) { return id[0] == '@' && strchr(id, ':') && strchr(id, ':')[1]; }

uint64_t P(constructor_olmmachine_new)(RustBuffer user_buf, RustBuffer device_buf, RustBuffer path_buf,
                                       RustBuffer passphrase_buf, RustCallStatus *status) {
    char *user = take_text(user_buf), *device = take_text(device_buf), *path = take_text(path_buf);
    char *passphrase = take_opt_text(passphrase_buf);
    uint64_t handle = 0;
    Store *s = store_find(path);
    char *m = NULL;
    if (!valid_user_id(user))
        fail(status, CRYPTO_STORE_ERROR_INVALID_USER_ID, m = format("%s is not a valid user id", user));
    else if (s && (strcmp(s->user_id, user) || strcmp(s->device_id, device)))
        fail(status, CRYPTO_STORE_ERROR_OPEN_STORE, m = format("the store at %s belongs to %s %s", path, s->user_id, s->device_id));
    else if (s && (s->passphrase ? !passphrase || strcmp(s->passphrase, passphrase) : passphrase != NULL))
        fail(status, CRYPTO_STORE_ERROR_OPEN_STORE, m = format("wrong passphrase for the store at %s", path));
    else {
        Machine *machine = calloc(1, sizeof *machine);
        machine->store = store_at(path, user, device, passphrase);
        handle = stub_handle(&machine->base);
        log_line(m = format("opened the Olm machine of %s %s", user, device));
    }
    free(m); free(user); free(device); free(path); free(passphrase);
    return handle;
}

/* a list of strings, serialized */
static char **read_strings(In *in, int32_t *n) {
    *n = get_i32(in);
    if (*n < 0) *n = 0;
    char **list = calloc((size_t)*n + 1, sizeof(char *));
    for (int i = 0; i < *n; i++) list[i] = get_str(in);
    return list;
}
static void free_strings(char **list, int32_t n) {
    for (int i = 0; i < n; i++) free(list[i]);
    free(list);
}

/* the string value of the first "key": "value" in a JSON text, or NULL */
char *json_field(const char *json, const char *key) {
    char *needle = format("\"%s\"", key);
    const char *p = strstr(json, needle);
    free(needle);
    if (!p) return NULL;
    p = strchr(p + strlen(key) + 2, '"');
    if (!p) return NULL;
    const char *end = strchr(p + 1, '"');
    if (!end) return NULL;
    char *value = malloc((size_t)(end - p));
    memcpy(value, p + 1, (size_t)(end - p - 1));
    value[end - p - 1] = 0;
    return value;
}

/* the elements of a JSON array text, split at depth one */
char **json_elements(const char *json, int32_t *n) {
    char **list = NULL;
    int depth = 0, quoted = 0;
    const char *start = NULL;
    *n = 0;
    for (const char *p = json; *p; p++) {
        if (quoted) {
            if (*p == '\\' && p[1]) p++;
            else if (*p == '"') quoted = 0;
            continue;
        }
        if (*p == '"') quoted = 1;
        else if (*p == '{' || *p == '[') { if (depth++ == 1) start = p; }
        else if (*p == '}' || *p == ']') {
            if (--depth == 1 && start) {
                list = realloc(list, sizeof(char *) * (size_t)(*n + 1));
                list[(*n)++] = format("%.*s", (int)(p - start + 1), start);
                start = NULL;
            }
        }
    }
    return list;
}

RustBuffer P(method_olmmachine_receive_sync_changes)(uint64_t ptr, RustBuffer events_buf, RustBuffer changes,
                                                     RustBuffer counts, RustBuffer fallback, RustBuffer token,
                                                     RustBuffer settings, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    char *events = take_text(events_buf);
    In in = in_of(changes);
    int32_t n_changed;
    char **changed = read_strings(&in, &n_changed);
    for (int i = 0; i < n_changed; i++)
        for (int t = 0; t < s->n_tracked; t++)
            if (!strcmp(s->tracked[t], changed[i])) s->outdated[t] = 1;
    free_strings(changed, n_changed);
    in = in_of(counts);
    for (int32_t i = 0, n = get_i32(&in); i < n; i++) {
        char *algorithm = get_str(&in);
        int32_t count = get_i32(&in);
        if (!strcmp(algorithm, "signed_curve25519") && count < ONE_TIME_KEYS_WANTED) s->shared = 0;
        free(algorithm);
    }
    int32_t n_events;
    char **list = json_elements(events, &n_events);
    Out o = {0}, infos = {0};
    int32_t n_infos = 0;
    put_i32(&o, n_events);
    for (int i = 0; i < n_events; i++) {
        put_str(&o, list[i]);
        char *type = json_field(list[i], "type"), *sender = json_field(list[i], "sender");
        char *room = json_field(list[i], "room_id"), *session = json_field(list[i], "session_id");
        char *key = json_field(list[i], "sender_key");
        if (type && !strcmp(type, "m.room_key") && sender && room && session && key) {
            store_add_key(s, room, session, key, 0);
            put_str(&infos, MEGOLM); put_str(&infos, room); put_str(&infos, key); put_str(&infos, session);
            n_infos++;
        }
        free(key); free(type); free(sender); free(room); free(session); free(list[i]);
    }
    free(list);
    put_i32(&o, n_infos);
    if (infos.len) put_bytes(&o, infos.data, infos.len);
    free(infos.data); free(events);
    stub_buffer_free(changes); stub_buffer_free(counts); stub_buffer_free(fallback);
    stub_buffer_free(token); stub_buffer_free(settings);
    stub_release(ptr);
    return out_buffer(&o);
}

void P(method_olmmachine_update_tracked_users)(uint64_t ptr, RustBuffer users, RustCallStatus *status) {
    (void)status;
    In in = in_of(users);
    int32_t n;
    char **list = read_strings(&in, &n);
    for (int i = 0; i < n; i++) store_track(machine_store(ptr), list[i]);
    free_strings(list, n);
    stub_buffer_free(users);
    stub_release(ptr);
}

/* the id of the pending request of a type, given out once until it is marked sent */
const char *pending_id(Store *s, int32_t type) {
    for (int i = 0; i < s->n_pending; i++)
        if (s->pending[i].type == type && type != TYPE_TO_DEVICE) return s->pending[i].id;
    s->pending = realloc(s->pending, sizeof(Pending) * (size_t)(s->n_pending + 1));
    s->pending[s->n_pending] = (Pending){ format("%s-request-%d", s->device_id, ++s->requests), type };
    return s->pending[s->n_pending++].id;
}

RustBuffer P(method_olmmachine_outgoing_requests)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    Out o = {0};
    int outdated = 0;
    for (int i = 0; i < s->n_tracked; i++) outdated += s->outdated[i];
    put_i32(&o, !s->shared + (outdated > 0));
    if (!s->shared) {
        put_i32(&o, REQUEST_KEYS_UPLOAD);
        put_str(&o, pending_id(s, TYPE_KEYS_UPLOAD));
        char *key = identity_key(s->user_id, s->device_id);
        char *body = format("{\"device_keys\":{\"user_id\":\"%s\",\"device_id\":\"%s\",\"keys\":{\"curve25519\":\"%s\"}}}",
                            s->user_id, s->device_id, key);
        put_str(&o, body);
        free(body); free(key);
    }
    if (outdated) {
        put_i32(&o, REQUEST_KEYS_QUERY);
        put_str(&o, pending_id(s, TYPE_KEYS_QUERY));
        put_i32(&o, outdated);
        for (int i = 0; i < s->n_tracked; i++)
            if (s->outdated[i]) put_str(&o, s->tracked[i]);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

void P(method_olmmachine_mark_request_as_sent)(uint64_t ptr, RustBuffer id_buf, RustBuffer type_buf,
                                               RustBuffer body_buf, RustCallStatus *status) {
    Store *s = machine_store(ptr);
    char *id = take_text(id_buf), *body = take_text(body_buf);
    In in = in_of(type_buf);
    int32_t type = get_i32(&in);
    stub_buffer_free(type_buf);
    int i = 0;
    while (i < s->n_pending && strcmp(s->pending[i].id, id)) i++;
    char *m = NULL;
    if (i == s->n_pending)
        fail(status, CRYPTO_STORE_ERROR_CRYPTO_STORE, m = format("no request %s is waiting for an answer", id));
    else if (s->pending[i].type != type)
        fail(status, CRYPTO_STORE_ERROR_CRYPTO_STORE, m = format("request %s is not of type %d", id, type));
    else {
        if (type == TYPE_KEYS_UPLOAD) s->shared = 1;
        if (type == TYPE_KEYS_QUERY)
            for (int t = 0; t < s->n_tracked; t++) s->outdated[t] = 0;
        for (int k = 0; type == TYPE_KEYS_BACKUP && k < s->n_keys; k++) {   /* the keys it carried */
            RoomKey *key = &s->keys[k];
            if (!key->backup_request || strcmp(key->backup_request, id)) continue;
            key->backed_up = 1;
            free(key->backup_request);
            key->backup_request = NULL;
        }
        free(s->pending[i].id);
        s->pending[i] = s->pending[--s->n_pending];
    }
    free(m); free(id); free(body);
    stub_release(ptr);
}

static RoomKey *outbound_key(Store *s, const char *room) {
    for (int i = 0; i < s->n_keys; i++)
        if (s->keys[i].outbound && !strcmp(s->keys[i].room_id, room)) return &s->keys[i];
    return NULL;
}

RustBuffer P(method_olmmachine_share_room_key)(uint64_t ptr, RustBuffer room_buf, RustBuffer users_buf,
                                               RustBuffer settings, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    char *room = take_text(room_buf);
    In in = in_of(users_buf);
    int32_t n;
    char **users = read_strings(&in, &n);
    char *key = identity_key(s->user_id, s->device_id);
    RoomKey *k = outbound_key(s, room);
    if (!k) {
        char *session = format("%s-session-%d", s->device_id, s->n_keys + 1);
        store_add_key(s, room, session, key, 0);
        k = store_key(s, session);
        k->outbound = 1;
        free(session);
    }
    Out o = {0}, body = {0};
    put_i32(&o, n > 0);
    if (n > 0) {
        put_bytes(&body, "{\"messages\":{", 13);
        for (int i = 0; i < n; i++) {
            char *m = format("%s\"%s\":{\"*\":{\"algorithm\":\"" MEGOLM "\",\"room_id\":\"%s\",\"session_id\":\"%s\",\"sender_key\":\"%s\"}}",
                             i ? "," : "", users[i], room, k->session_id, key);
            put_bytes(&body, m, strlen(m));
            free(m);
        }
        put_bytes(&body, "}}", 3);
        put_i32(&o, REQUEST_TO_DEVICE);
        put_str(&o, pending_id(s, TYPE_TO_DEVICE));
        put_str(&o, "m.room_key");
        put_str(&o, (char *)body.data);
        free(body.data);
    }
    free_strings(users, n);
    free(room); free(key);
    stub_buffer_free(users_buf); stub_buffer_free(settings);
    stub_release(ptr);
    return out_buffer(&o);
}

RustBuffer P(method_olmmachine_encrypt)(uint64_t ptr, RustBuffer room_buf, RustBuffer type_buf,
                                        RustBuffer content_buf, RustCallStatus *status) {
    Store *s = machine_store(ptr);
    char *room = take_text(room_buf), *type = take_text(type_buf), *content = take_text(content_buf);
    RoomKey *k = outbound_key(s, room);
    RustBuffer result = {0};
    if (!k) {
        char *m = format("no room key was shared in %s", room);
        fail(status, CRYPTO_STORE_ERROR_CRYPTO_STORE, m);
        free(m);
    } else {
        char *plain = format("%s\n%s", type, content);
        char *hex = hex_of((const uint8_t *)plain, strlen(plain));
        char *event = format("{\"algorithm\":\"" MEGOLM "\",\"sender_key\":\"%s\",\"device_id\":\"%s\","
                             "\"session_id\":\"%s\",\"ciphertext\":\"%s\"}", k->sender_key, s->device_id,
                             k->session_id, hex);
        result = text_buffer(event);
        free(event); free(hex); free(plain);
    }
    free(room); free(type); free(content);
    stub_release(ptr);
    return result;
}

/* whether s verified the device of the process that holds the sender key, or is that device */
static int sender_verified(Store *s, const char *sender_key) {
    for (Store *d = stores; d; d = d->next) {
        char *key = identity_key(d->user_id, d->device_id);
        int found = !strcmp(key, sender_key) && (d == s || verified(s, d->user_id, d->device_id));
        free(key);
        if (found) return 1;
    }
    return 0;
}

static int unhex(char c) {
    return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1;
}

RustBuffer P(method_olmmachine_decrypt_room_event)(uint64_t ptr, RustBuffer event_buf, RustBuffer room_buf,
                                                   int8_t handle_verification, int8_t strict, RustBuffer settings,
                                                   RustCallStatus *status) {
    (void)handle_verification;
    Store *s = machine_store(ptr);
    In in = in_of(settings);
    int verified_only = strict || get_i32(&in) == TRUST_REQUIREMENT_CROSS_SIGNED;
    char *event = take_text(event_buf), *room = take_text(room_buf);
    char *session = json_field(event, "session_id"), *hex = json_field(event, "ciphertext");
    RoomKey *k = session ? store_key(s, session) : NULL;
    size_t n = hex ? strlen(hex) / 2 : 0;
    char *plain = calloc(1, n + 1);
    int valid = hex && strlen(hex) % 2 == 0;
    for (size_t i = 0; valid && i < n; i++) {
        int hi = unhex(hex[2 * i]), lo = unhex(hex[2 * i + 1]);
        valid = hi >= 0 && lo >= 0;
        plain[i] = (char)(hi << 4 | lo);
    }
    char *newline = strchr(plain, '\n');
    RustBuffer result = {0};
    char *m = NULL;
    if (!k) {
        Out e = {0};
        put_i32(&e, DECRYPTION_ERROR_MISSING_ROOM_KEY);
        put_str(&e, m = format("no room key for the session %s", session ? session : "(none)"));
        put_opt_str(&e, NULL);
        stub_error(status, out_buffer(&e));
    } else if (strcmp(k->room_id, room) || !valid || !newline) {
        fail(status, DECRYPTION_ERROR_MEGOLM, m = format("the event is not one of %s encrypted by the stand-in", room));
    } else if (verified_only && !sender_verified(s, k->sender_key)) {
        fail(status, DECRYPTION_ERROR_MEGOLM, m = format("the device that sent the session %s is not verified", session));
    } else {
        *newline = 0;
        Out o = {0};
        put_str(&o, m = format("{\"type\":\"%s\",\"content\":%s,\"room_id\":\"%s\"}", plain, newline + 1, room));
        put_str(&o, k->sender_key);
        put_opt_str(&o, NULL);
        put_i32(&o, 0);
        put_i32(&o, SHIELD_COLOR_NONE);
        put_i8(&o, 0);
        put_i8(&o, 0);
        result = out_buffer(&o);
    }
    free(m); free(plain); free(hex); free(session); free(event); free(room);
    stub_buffer_free(settings);
    stub_release(ptr);
    return result;
}

RustBuffer P(method_olmmachine_get_room_settings)(uint64_t ptr, RustBuffer room_buf, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    char *room = take_text(room_buf);
    Out o = {0};
    int i = 0;
    while (i < s->n_settings && strcmp(s->settings[i].room_id, room)) i++;
    put_i8(&o, i < s->n_settings);
    if (i < s->n_settings) {
        put_i32(&o, s->settings[i].algorithm);
        put_i8(&o, s->settings[i].only_trusted);
    }
    free(room);
    stub_release(ptr);
    return out_buffer(&o);
}
