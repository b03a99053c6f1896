/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the SessionVerificationController, which
 * verifies this session against another logged-in client of its user with short authentication
 * strings. Plain and in memory: that other session's delegate hears the request and the flow, and it accepts
 * at once; the emojis are computed from the flow id, so both sides see the same, with no cryptography. The
 * emoji table is the one the SAS method of the protocol lists. */
#include "encryption.h"

static const char *const emojis[64][2] = {
    {"🐶", "Dog"}, {"🐱", "Cat"}, {"🦁", "Lion"}, {"🐎", "Horse"}, {"🦄", "Unicorn"}, {"🐷", "Pig"},
    {"🐘", "Elephant"}, {"🐰", "Rabbit"}, {"🐼", "Panda"}, {"🐓", "Rooster"}, {"🐧", "Penguin"}, {"🐢", "Turtle"},
    {"🐟", "Fish"}, {"🐙", "Octopus"}, {"🦋", "Butterfly"}, {"🌷", "Flower"}, {"🌳", "Tree"}, {"🌵", "Cactus"},
    {"🍄", "Mushroom"}, {"🌏", "Globe"}, {"🌙", "Moon"}, {"☁️", "Cloud"}, {"🔥", "Fire"}, {"🍌", "Banana"},
    {"🍎", "Apple"}, {"🍓", "Strawberry"}, {"🌽", "Corn"}, {"🍕", "Pizza"}, {"🎂", "Cake"}, {"❤️", "Heart"},
    {"😀", "Smiley"}, {"🤖", "Robot"}, {"🎩", "Hat"}, {"👓", "Glasses"}, {"🔧", "Spanner"}, {"🎅", "Santa"},
    {"👍", "Thumbs Up"}, {"☂️", "Umbrella"}, {"⌛", "Hourglass"}, {"⏰", "Clock"}, {"🎁", "Gift"},
    {"💡", "Light Bulb"}, {"📕", "Book"}, {"✏️", "Pencil"}, {"📎", "Paperclip"}, {"✂️", "Scissors"},
    {"🔒", "Lock"}, {"🔑", "Key"}, {"🔨", "Hammer"}, {"☎️", "Telephone"}, {"🏁", "Flag"}, {"🚂", "Train"},
    {"🚲", "Bicycle"}, {"✈️", "Aeroplane"}, {"🚀", "Rocket"}, {"🏆", "Trophy"}, {"⚽", "Ball"}, {"🎸", "Guitar"},
    {"🎺", "Trumpet"}, {"🔔", "Bell"}, {"⚓", "Anchor"}, {"🎧", "Headphones"}, {"📁", "Folder"}, {"📌", "Pin"},
};

/* the delegate's methods, in the order of its vtable */
enum { DID_RECEIVE_REQUEST, DID_ACCEPT, DID_START_SAS, DID_RECEIVE_DATA, DID_FAIL, DID_CANCEL, DID_FINISH };
/* how far the flow has come */
enum { IDLE, ACCEPTED, SHOWING_EMOJIS };

struct VerificationController {
    StubObject base;
    Client *client;
    const VTable *vt; uint64_t delegate;   /* vt NULL while no delegate is set */
    int stage;
    char *flow_id;
    int32_t flows;
    Client *other;                         /* the session that answers the flow */
};

typedef struct { StubObject base; int index; } Emoji;

static const VTable *delegate_vt;
void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(const VTable *vt) {
    delegate_vt = vt;
}

static void tell(struct VerificationController *v, int method) {
    if (!v || !v->vt) return;
    RustCallStatus status = {0};
    uint8_t out[16] = {0};
    ((void (*)(uint64_t, void *, RustCallStatus *))v->vt->methods[method])(v->delegate, out, &status);
    if (status.code != CALL_SUCCESS) stub_buffer_free(status.error_buf);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(uint64_t handle) {
    Client *c = client_of(handle);
    stub_release(handle);
    if (!c->logged_in) {
        RustCallStatus status = {0};
        encryption_client_error(&status, "the client is not logged in");
        return stub_future_failed(status);
    }
    if (!c->verification) {
        c->verification = calloc(1, sizeof *c->verification);
        stub_handle(&c->verification->base);
        c->verification->client = c;
    }
    return stub_future_int((int64_t)stub_clone((uint64_t)(uintptr_t)c->verification));
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static struct VerificationController *controller_of(uint64_t handle) {
    return (struct VerificationController *)stub_object(handle);
}

void uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(uint64_t handle, RustBuffer delegate,
                                                                                RustCallStatus *status) {
    (void)status;
    struct VerificationController *v = controller_of(handle);
    In in = in_of(delegate);
    if (v->vt) v->vt->free(v->delegate);
    v->vt = NULL;
    if (get_i8(&in)) {
        uint32_t high = (uint32_t)get_i32(&in), low = (uint32_t)get_i32(&in);
        v->vt = delegate_vt;
        v->delegate = (uint64_t)high << 32 | low;
    }
    stub_buffer_free(delegate);
    stub_release(handle);
}

static uint64_t refuse(uint64_t handle, const char *message) {
    RustCallStatus status = {0};
    encryption_client_error(&status, message);
    stub_release(handle);
    return stub_future_failed(status);
}

/* the answering session's controller, NULL while it has none */
static struct VerificationController *other_side(struct VerificationController *v) {
    return v->other->verification;
}

/* the flow fails when the answering session is gone (logged out, or another user's now): didFail */
static uint64_t check_other(uint64_t handle, struct VerificationController *v) {
    if (v->other->logged_in && strcmp(v->other->user_id, v->client->user_id) == 0) return 0;
    v->stage = IDLE;
    tell(v, DID_FAIL);
    return refuse(handle, "the other session is gone");
}

static void tell_other_request(struct VerificationController *v) {
    struct VerificationController *o = other_side(v);
    if (!o || !o->vt) return;
    Client *c = v->client;
    Out out = {0};
    put_str(&out, c->user_id);                               /* UserProfile: id, name, avatar, no status or call */
    put_opt_str(&out, c->display_name);
    put_opt_str(&out, c->avatar_url);
    put_i8(&out, 0);
    put_i8(&out, 0);
    put_str(&out, v->flow_id);
    put_str(&out, c->device_id);
    put_opt_str(&out, NULL);                                 /* no device display name is kept */
    put_i64(&out, encryption_for(c)->first_seen);
    call_with_buffer(o->vt, DID_RECEIVE_REQUEST, o->delegate, out_buffer(&out));
}

/* another logged-in session of the user hears the request and accepts it at once; with none the flow fails */
uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(uint64_t handle) {
    struct VerificationController *v = controller_of(handle);
    if (encryption_for(v->client)->verification_state == VERIFICATION_VERIFIED)
        return refuse(handle, "this session is already verified");
    v->other = encryption_other_device(v->client);
    if (!v->other) {
        v->stage = IDLE;
        tell(v, DID_FAIL);
        return refuse(handle, "the user has no other session to verify against");
    }
    free(v->flow_id);
    v->flow_id = format("%s-%s-%d", v->client->user_id, v->client->device_id, ++v->flows);
    tell_other_request(v);
    v->stage = ACCEPTED;
    tell(v, DID_ACCEPT);
    stub_release(handle);
    return stub_future_void();
}

static RustBuffer emoji_data(struct VerificationController *v) {
    char *digest = encryption_digest(v->flow_id, 2);
    Out o = {0};
    put_i32(&o, 1);                                          /* SessionVerificationData.Emojis */
    put_i32(&o, 7);
    uint8_t indices[7];
    for (int i = 0; i < 7; i++) {
        Emoji *emoji = calloc(1, sizeof *emoji);
        emoji->index = indices[i] = (uint8_t)(((unsigned char)digest[i < 4 ? i : i + 1] * 7 + i * 13) % 64);
        put_i64(&o, stub_handle(&emoji->base));
    }
    put_i32(&o, 7);
    put_bytes(&o, indices, 7);
    free(digest);
    return out_buffer(&o);
}

/* both sides start SAS and hear the same emojis */
uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(uint64_t handle) {
    struct VerificationController *v = controller_of(handle), *sides[2] = { v, NULL };
    if (v->stage != ACCEPTED) return refuse(handle, "no accepted verification request");
    uint64_t gone = check_other(handle, v);
    if (gone) return gone;
    v->stage = SHOWING_EMOJIS;
    sides[1] = other_side(v);
    for (int i = 0; i < 2; i++) {
        if (!sides[i] || !sides[i]->vt) continue;
        tell(sides[i], DID_START_SAS);
        call_with_buffer(sides[i]->vt, DID_RECEIVE_DATA, sides[i]->delegate, emoji_data(v));
    }
    stub_release(handle);
    return stub_future_void();
}

static uint64_t conclude(uint64_t handle, int approve) {
    struct VerificationController *v = controller_of(handle);
    if (v->stage != SHOWING_EMOJIS) return refuse(handle, "no emojis are being compared");
    uint64_t gone = check_other(handle, v);
    if (gone) return gone;
    v->stage = IDLE;
    tell(v, approve ? DID_FINISH : DID_CANCEL);
    tell(other_side(v), approve ? DID_FINISH : DID_CANCEL);
    if (approve) encryption_set_verification(encryption_for(v->client), VERIFICATION_VERIFIED);
    stub_release(handle);
    return stub_future_void();
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(uint64_t handle) {
    return conclude(handle, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(uint64_t handle) {
    return conclude(handle, 0);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_sessionverificationemoji(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_sessionverificationemoji(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

static RustBuffer emoji_text(uint64_t handle, int field) {
    RustBuffer text = text_buffer(emojis[((Emoji *)stub_object(handle))->index][field]);
    stub_release(handle);
    return text;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_symbol(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return emoji_text(handle, 0);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_description(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return emoji_text(handle, 1);
}
