/* Stand-in for the native library matrix_sdk_ffi, which can't be had: a room's power levels and
 * settings (name, topic, join rules, encryption, history visibility, canonical alias). Plain and in memory:
 * the levels live in the Room (sdk.h); RoomPowerLevels answers from them, and each change is checked against
 * the own user's level. History visibility and the canonical alias are also state events of the room. */
#include "members.h"
#include "rooms.h"
#include "client.h"

/* the level a state event needs, by its StateEventType variant */
static int64_t state_level(const int64_t *power, int32_t type) {
    switch (type) {
    case 4: return power[PL_AVATAR];
    case 14: return power[PL_NAME];
    case 22: return power[PL_TOPIC];
    case 23: return power[PL_SPACE_CHILD];
    case 25: return power[PL_BEACON_INFO];
    default: return power[PL_STATE];
    }
}

/* 0 when the own user's level reaches the level, else a typed error in the future */
static uint64_t check_state(Room *room, int32_t type) {
    int64_t level = state_level(room_home(room)->power, type);
    return room_power(room, own_user(room)) >= level ? 0 : members_failed("not allowed: power level too low");
}

/* RoomPowerLevels: the levels as they were when asked for, and the view whose members it reads */
typedef struct { StubObject base; Room *room; int64_t power[14]; } Levels;

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(uint64_t handle) {
    Levels *levels = calloc(1, sizeof *levels);
    levels->room = room_of(handle);
    memcpy(levels->power, room_home(levels->room)->power, sizeof levels->power);
    stub_release(handle);
    return stub_future_int((int64_t)stub_handle(&levels->base));
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(uint64_t handle, RustBuffer changes) {
    static const int order[8] = { PL_BAN, PL_KICK, PL_EVENTS, PL_INVITE, PL_REDACT, PL_STATE, PL_USERS, PL_NOTIFICATIONS };
    Room *room = room_of(handle);
    uint64_t future = check_state(room, 17);
    int64_t levels[8];
    In in = in_of(changes);
    for (int i = 0; i < 8 && !future; i++) {
        uint64_t high = (uint32_t)get_i32(&in);
        levels[i] = (int64_t)(high << 32 | (uint32_t)get_i32(&in));
        if (levels[i] > room_power(room, own_user(room))) future = members_failed("a level may not exceed the own user's");
    }
    for (int i = 0; i < 8 && !future; i++) room_home(room)->power[order[i]] = levels[i];
    for (int32_t i = 0; i < room_home(room)->n_members && !future; i++)
        if (!room_home(room)->members[i].own_level) room_home(room)->members[i].power = levels[6];
    stub_buffer_free(changes);
    stub_release(handle);
    return future ? future : stub_future_void();
}

/* the name or topic of the room, which every member reads */
static uint64_t set_text(uint64_t handle, RustBuffer value, int32_t type, int topic) {
    Room *room = room_of(handle), *home = room_home(room);
    char *text = take_text(value);
    uint64_t future = check_state(room, type);
    if (!future) {
        char **at = topic ? &home->topic : &home->name;
        free(*at);
        *at = text;
        text = NULL;
        rooms_changed(room);
    }
    free(text);
    stub_release(handle);
    return future ? future : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_set_name(uint64_t handle, RustBuffer name) {
    return set_text(handle, name, 14, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_set_topic(uint64_t handle, RustBuffer topic) {
    return set_text(handle, topic, 22, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_update_join_rules(uint64_t handle, RustBuffer rule) {
    Room *room = room_of(handle);
    uint64_t future = check_state(room, 11);
    if (!future) room_set_join_rule(room, rule);
    stub_buffer_free(rule);
    stub_release(handle);
    return future ? future : stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_enable_encryption(uint64_t handle) {
    Room *room = room_of(handle);
    uint64_t future = check_state(room, 7);
    if (!future) room_home(room)->encrypted = 1;
    stub_release(handle);
    return future ? future : stub_future_void();
}

/* events.c: keeps a state event on the home, where every member's state listeners hear it */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(uint64_t ptr, RustBuffer event_type,
                                                                   RustBuffer state_key, RustBuffer content);

static uint64_t send_state(uint64_t handle, const char *type, char *content) {
    uint64_t future = uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(handle, text_buffer(type), text_buffer(""), text_buffer(content));
    free(content);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_room_update_history_visibility(uint64_t handle, RustBuffer visibility) {
    static const char *names[] = { "invited", "joined", "shared", "world_readable" };
    In in = in_of(visibility);
    int32_t tag = get_i32(&in);
    char *custom = tag == 5 ? get_str(&in) : strdup(names[tag - 1]);
    stub_buffer_free(visibility);
    uint64_t future = check_state(room_of(handle), 9);
    if (future) stub_release(handle);
    else future = send_state(handle, "m.room.history_visibility", format("{\"history_visibility\":\"%s\"}", custom));
    free(custom);
    return future;
}

static int alias_valid(const char *alias) { return alias[0] == '#' && strchr(alias, ':') && alias[1] != ':' && strchr(alias, ':')[1]; }

/* another room of the server that has the alias, NULL if none */
static Room *alias_room(const char *alias, Room *home) {
    for (int32_t i = 0; i < n_server_clients; i++)
        for (int32_t j = 0; j < server_clients[i]->n_rooms; j++) {
            Room *other = room_home(server_clients[i]->rooms[j]);
            if (other != home && other->canonical_alias && strcmp(other->canonical_alias, alias) == 0) return other;
        }
    return NULL;
}

/* the alias (none when NULL), which the room is then found by, and the alternative ones */
uint64_t uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(uint64_t handle, RustBuffer alias_buf, RustBuffer alt_aliases) {
    Room *room = room_of(handle), *home = room_home(room);
    char *alias = take_opt_text(alias_buf), *alt = strdup("");
    uint64_t future = check_state(room, 5);
    const char *error = alias && !alias_valid(alias) ? "malformed room alias" : alias && alias_room(alias, home) ? "the alias is taken" : NULL;
    In in = in_of(alt_aliases);
    for (int32_t n = get_i32(&in); n > 0; n--) {
        char *next = get_str(&in), *list = format("%s%s\"%s\"", alt, *alt ? "," : "", next);
        if (!alias_valid(next)) error = "malformed room alias";
        free(next);
        free(alt);
        alt = list;
    }
    stub_buffer_free(alt_aliases);
    if (!future && error) future = members_failed(error);
    if (future) stub_release(handle);
    else {
        char *content = alias ? format("{\"alias\":\"%s\",\"alt_aliases\":[%s]}", alias, alt) : format("{\"alt_aliases\":[%s]}", alt);
        free(home->canonical_alias);
        home->canonical_alias = alias;
        alias = NULL;
        rooms_changed(room);
        future = send_state(handle, "m.room.canonical_alias", content);
    }
    free(alias);
    free(alt);
    return future;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_roompowerlevels(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_roompowerlevels(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static int8_t can(uint64_t handle, RustBuffer user_id, int level, RustCallStatus *status) {
    Levels *levels = (Levels *)stub_object(handle);
    char *user = user_id.data ? take_text(user_id) : strdup(own_user(levels->room));
    int8_t allowed = 0;
    if (!valid_user_id(user)) client_fail(status, "malformed user id");
    else allowed = room_power(levels->room, user) >= (level < 0 ? state_level(levels->power, -level) : levels->power[level]);
    free(user);
    stub_release(handle);
    return allowed;
}

static int32_t type_of(RustBuffer type) {
    In in = in_of(type);
    int32_t variant = get_i32(&in);
    stub_buffer_free(type);
    return variant;
}

#define OWN (RustBuffer){0}
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_ban(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_BAN, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_invite(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_INVITE, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_kick(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_KICK, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_pin_unpin(uint64_t h, RustCallStatus *s) { return can(h, OWN, -15, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_other(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_REDACT, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_own(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_EVENTS, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_message(uint64_t h, RustBuffer t, RustCallStatus *s) { stub_buffer_free(t); return can(h, OWN, PL_EVENTS, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_state(uint64_t h, RustBuffer t, RustCallStatus *s) { return can(h, OWN, -type_of(t), s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_trigger_room_notification(uint64_t h, RustCallStatus *s) { return can(h, OWN, PL_NOTIFICATIONS, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_ban(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_BAN, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_invite(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_INVITE, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_kick(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_KICK, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_pin_unpin(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, -15, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_other(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_REDACT, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_own(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_EVENTS, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_message(uint64_t h, RustBuffer u, RustBuffer t, RustCallStatus *s) { stub_buffer_free(t); return can(h, u, PL_EVENTS, s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_state(uint64_t h, RustBuffer u, RustBuffer t, RustCallStatus *s) { return can(h, u, -type_of(t), s); }
int8_t uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_trigger_room_notification(uint64_t h, RustBuffer u, RustCallStatus *s) { return can(h, u, PL_NOTIFICATIONS, s); }

/* the users whose level differs from the users default */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_user_power_levels(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Levels *levels = (Levels *)stub_object(handle);
    Room *room = room_home(levels->room);
    Out o = {0};
    int32_t n = 0;
    for (int32_t i = 0; i < room->n_members; i++) n += room->members[i].power != levels->power[PL_USERS];
    put_i32(&o, n);
    for (int32_t i = 0; i < room->n_members; i++) {
        if (room->members[i].power == levels->power[PL_USERS]) continue;
        put_str(&o, room->members[i].user_id);
        put_i64(&o, (uint64_t)room->members[i].power);
    }
    stub_release(handle);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_values(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Levels *levels = (Levels *)stub_object(handle);
    Out o = {0};
    for (int i = 0; i < 13; i++) put_i64(&o, (uint64_t)levels->power[i]);
    stub_release(handle);
    return out_buffer(&o);
}
