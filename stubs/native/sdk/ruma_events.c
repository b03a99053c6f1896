/* Stand-in for the native library matrix_sdk_ffi (its ruma_events component), which can't be had:
 * equality and hash of the event types, computed from their serialized form, and their display, the event
 * type's own string. All take over the buffers they are given and free them. A custom event type carries a
 * PrivateString, an object that holds its text. */
#include "sdk.h"

static int8_t same_bytes(RustBuffer a, RustBuffer b) {
    int8_t same = a.len == b.len && (a.len == 0 || memcmp(a.data, b.data, a.len) == 0);
    stub_buffer_free(a);
    stub_buffer_free(b);
    return same;
}

/* FNV-1a over the serialized bytes: equal values give equal hashes */
static int64_t hash_bytes(RustBuffer a) {
    uint64_t hash = 14695981039346656037ULL;
    for (uint64_t i = 0; i < a.len; i++) {
        hash ^= a.data[i];
        hash *= 1099511628211ULL;
    }
    stub_buffer_free(a);
    return (int64_t)hash;
}

/* --- PrivateString --------------------------------------------------------------------------------------- */
typedef struct { StubObject base; char *text; } PrivateString;

static void private_string_destroy(StubObject *self) {
    free(((PrivateString *)self)->text);
    free(self);
}

uint64_t private_string_new(const char *text) {
    PrivateString *s = calloc(1, sizeof *s);
    s->base.destroy = private_string_destroy;
    s->text = strdup(text);
    return stub_handle(&s->base);
}

uint64_t uniffi_ruma_events_fn_clone_privatestring(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_ruma_events_fn_free_privatestring(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* --- display ------------------------------------------------------------------------------------------------ */
/* by their 1-based variants; the timeline event types are the message-like ones, then the state ones */
static const char *MESSAGE_LIKE[] = { "m.audio", "m.call.answer", "m.call.invite", "m.call.hangup", "m.call.candidates",
    "m.call.negotiate", "m.call.reject", "m.call.sdp_stream_metadata_changed", "m.call.select_answer", "m.emote",
    "m.encrypted", "m.file", "m.image", "m.key.verification.ready", "m.key.verification.start",
    "m.key.verification.cancel", "m.key.verification.accept", "m.key.verification.key", "m.key.verification.mac",
    "m.key.verification.done", "m.location", "m.message", "m.poll.start", "org.matrix.msc3381.poll.start",
    "m.poll.response", "org.matrix.msc3381.poll.response", "m.poll.end", "org.matrix.msc3381.poll.end", "m.beacon",
    "m.reaction", "m.room.encrypted", "m.room.message", "m.room.redaction", "m.sticker", "m.video", "m.voice",
    "m.call.notify", "m.rtc.notification", "m.rtc.decline" };
static const char *STATE[] = { "m.policy.rule.room", "m.policy.rule.server", "m.policy.rule.user", "m.room.avatar",
    "m.room.canonical_alias", "m.room.create", "m.room.encryption", "m.room.guest_access", "m.room.history_visibility",
    "m.image_pack", "m.room.join_rules", "m.room.language", "m.room.member", "m.room.name", "m.room.pinned_events",
    "m.room.policy", "m.room.power_levels", "m.room.retention", "m.room.server_acl", "m.room.third_party_invite",
    "m.room.tombstone", "m.room.topic", "m.space.child", "m.space.parent", "m.beacon_info",
    "org.matrix.msc3401.call.member", "m.member_hints" };
static const char *TO_DEVICE[] = { "m.dummy", "m.room_key", "m.room_key_bundle", "m.room_key_request",
    "m.room_key.withheld", "m.forwarded_room_key", "m.key.verification.request", "m.key.verification.ready",
    "m.key.verification.start", "m.key.verification.cancel", "m.key.verification.accept", "m.key.verification.key",
    "m.key.verification.mac", "m.key.verification.done", "m.room.encrypted", "m.secret.request", "m.secret.send",
    "m.secret.push" };
static const char *GLOBAL_ACCOUNT_DATA[] = { "m.direct", "m.identity_server", "m.invite_permission_config",
    "m.ignored_user_list", "m.image_pack.rooms", "m.push_rules", "m.secret_storage.default_key", "m.secret_storage.key.",
    "m.media_preview_config", "org.matrix.msc4278.media_preview_config", "m.recent_emoji", "m.key_backup" };
#define COUNT(a) ((int32_t)(sizeof a / sizeof *a))

/* the string of the variant in the names, of the PrivateString after the custom tag (which follows the names),
 * or, for the names that end in '.', the name and the String after the tag */
static RustBuffer display(RustBuffer type, const char **names, int32_t n, const char **more, int32_t n_more) {
    In in = in_of(type);
    int32_t variant = get_i32(&in);
    char *text;
    if (variant == n + n_more + 1) {
        uint32_t high = (uint32_t)get_i32(&in), low = (uint32_t)get_i32(&in);
        uint64_t handle = (uint64_t)high << 32 | low;
        text = strdup(((PrivateString *)stub_object(handle))->text);
        stub_release(handle);
    } else if (variant >= 1 && variant <= n + n_more) {
        const char *name = variant <= n ? names[variant - 1] : more[variant - n - 1];
        char *rest = name[strlen(name) - 1] == '.' ? get_str(&in) : strdup("");
        text = format("%s%s", name, rest);
        free(rest);
    } else {
        text = strdup("");
    }
    stub_buffer_free(type);
    RustBuffer result = text_buffer(text);
    free(text);
    return result;
}

#define EVENT_TYPE_TRAITS(T, NAMES, MORE, N_MORE) \
    int8_t uniffi_ruma_events_fn_method_##T##_uniffi_trait_eq_eq(RustBuffer self, RustBuffer other, RustCallStatus *status) { \
        (void)status; return same_bytes(self, other); } \
    int64_t uniffi_ruma_events_fn_method_##T##_uniffi_trait_hash(RustBuffer self, RustCallStatus *status) { \
        (void)status; return hash_bytes(self); } \
    RustBuffer uniffi_ruma_events_fn_method_##T##_uniffi_trait_display(RustBuffer self, RustCallStatus *status) { \
        (void)status; return display(self, NAMES, COUNT(NAMES), MORE, N_MORE); }

EVENT_TYPE_TRAITS(globalaccountdataeventtype, GLOBAL_ACCOUNT_DATA, NULL, 0)
EVENT_TYPE_TRAITS(messagelikeeventtype, MESSAGE_LIKE, NULL, 0)
EVENT_TYPE_TRAITS(stateeventtype, STATE, NULL, 0)
EVENT_TYPE_TRAITS(timelineeventtype, MESSAGE_LIKE, STATE, COUNT(STATE))
EVENT_TYPE_TRAITS(todeviceeventtype, TO_DEVICE, NULL, 0)
