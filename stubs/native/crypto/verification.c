/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: verification requests, SAS and
 * QR code verification between two machines of this process. A flow is kept in memory and both sides see
 * it; the messages the sides would send each other are handed out but not needed. Emojis, decimals and the
 * QR data are computed from the flow id; nothing is signed. */
#include "crypto.h"

#define P(name) uniffi_matrix_sdk_crypto_ffi_fn_##name

enum { REQUESTED = 1, READY, DONE, CANCELLED };                          /* VerificationRequestState */
enum { SAS_NONE, SAS_STARTED = 2, SAS_ACCEPTED, SAS_KEYS, SAS_CONFIRMED, SAS_DONE, SAS_CANCELLED };
enum { QR_NONE, QR_STARTED, QR_SCANNED, QR_CONFIRMED, QR_RECIPROCATED, QR_DONE, QR_CANCELLED };
#define SAS_METHOD "m.sas.v1"
#define QR_SHOW_METHOD "m.qr_code.show.v1"

typedef struct Flow {
    struct Flow *next;
    char *id, *user[2], *device[2];              /* side 0 started the flow */
    char **methods[2]; int32_t n_methods[2];
    int state, sas, qr, confirmed[2], qr_side, sas_side;
    int told;                                    /* the request state its listeners were last told */
    char *cancel_code; int cancelled_by;
    uint64_t request_listener[2], sas_listener[2], qr_listener[2];
} Flow;
typedef struct { StubObject base; Flow *flow; int side; } Side;

static Flow *flows;
static int flow_count;

static uint64_t side_handle(Flow *f, int side) {
    Side *s = calloc(1, sizeof *s);
    s->flow = f;
    s->side = side;
    return stub_handle(&s->base);
}
static Side *side_of(uint64_t handle) { return (Side *)stub_object(handle); }

static Flow *flow_find(const char *id) {
    for (Flow *f = flows; f; f = f->next)
        if (!strcmp(f->id, id)) return f;
    return NULL;
}
static int has_method(Flow *f, int side, const char *method) {
    for (int i = 0; i < f->n_methods[side]; i++)
        if (!strcmp(f->methods[side][i], method)) return 1;
    return 0;
}

/* serialized values */
static void put_strings(Out *o, char **list, int32_t n) {
    put_i32(o, n);
    for (int i = 0; i < n; i++) put_str(o, list[i]);
}
static void put_cancel_info(Out *o, Flow *f, int side) {
    put_str(o, "The verification was cancelled");
    put_str(o, f->cancel_code);
    put_i8(o, f->cancelled_by == side);
}
/* a to-device message to the other side, as the app would send it */
static void put_message(Out *o, Flow *f, int side, const char *type) {
    put_i32(o, 1);
    char *id = format("%s-%s", f->id, type), *body = format(
        "{\"messages\":{\"%s\":{\"%s\":{\"transaction_id\":\"%s\",\"from_device\":\"%s\"}}}}",
        f->user[!side], f->device[!side], f->id, f->device[side]);
    put_str(o, id);
    put_str(o, type);
    put_str(o, body);
    free(id); free(body);
}
static RustBuffer message(Flow *f, int side, const char *type) {
    Out o = {0};
    put_i8(&o, 1);
    put_message(&o, f, side, type);
    return out_buffer(&o);
}
static RustBuffer none(void) { Out o = {0}; put_i8(&o, 0); return out_buffer(&o); }

static RustBuffer request_state(Flow *f, int side) {
    Out o = {0};
    put_i32(&o, f->state);
    if (f->state == READY) {
        put_strings(&o, f->methods[!side], f->n_methods[!side]);
        put_strings(&o, f->methods[side], f->n_methods[side]);
    }
    if (f->state == CANCELLED) put_cancel_info(&o, f, side);
    return out_buffer(&o);
}
/* seven emoji indices (0 to 63) and three decimals (1000 to 9191), from the flow id */
static uint32_t flow_hash(Flow *f, uint32_t n) {
    uint32_t h = 2166136261u;
    for (const char *p = f->id; *p; p++) h = (h ^ (uint8_t)*p) * 16777619u;
    return (h ^ n) * 16777619u;
}
static void put_emojis(Out *o, Flow *f) {
    put_i32(o, 7);
    for (uint32_t i = 0; i < 7; i++) put_i32(o, (int32_t)(flow_hash(f, i) % 64));
}
static void put_decimals(Out *o, Flow *f) {
    put_i32(o, 3);
    for (uint32_t i = 0; i < 3; i++) put_i32(o, (int32_t)(1000 + flow_hash(f, 10 + i) % 8192));
}
static RustBuffer sas_state(Flow *f, int side) {
    Out o = {0};
    int state = f->sas == SAS_KEYS && f->confirmed[side] ? SAS_CONFIRMED : f->sas;
    put_i32(&o, state);
    if (state == SAS_KEYS) {
        put_i8(&o, 1);
        put_emojis(&o, f);
        put_decimals(&o, f);
    }
    if (state == SAS_CANCELLED) put_cancel_info(&o, f, side);
    return out_buffer(&o);
}
static RustBuffer qr_state(Flow *f, int side) {
    Out o = {0};
    int state = f->qr == QR_SCANNED && side != f->qr_side ? QR_RECIPROCATED : f->qr;
    put_i32(&o, state);
    if (state == QR_CANCELLED) put_cancel_info(&o, f, side);
    return out_buffer(&o);
}
/* both sides' listeners hear each change; the request's listeners only when its own state changed */
static void changed(Flow *f) {
    int request_changed = f->state != f->told;
    f->told = f->state;
    for (int side = 0; side < 2; side++) {
        if (request_changed)
            call_listener(&request_listener_vtable, f->request_listener[side], request_state(f, side));
        if (f->sas) call_listener(&sas_listener_vtable, f->sas_listener[side], sas_state(f, side));
        if (f->qr) call_listener(&qr_listener_vtable, f->qr_listener[side], qr_state(f, side));
    }
}

static void read_methods(Flow *f, int side, RustBuffer methods) {
    In in = in_of(methods);
    f->n_methods[side] = get_i32(&in);
    f->methods[side] = calloc((size_t)f->n_methods[side] + 1, sizeof(char *));
    for (int i = 0; i < f->n_methods[side]; i++) f->methods[side][i] = get_str(&in);
}
/* a flow that this machine (side 0) opens with another device */
static Flow *flow_new(Store *s, char *user, char *device, int state) {
    Flow *f = calloc(1, sizeof *f);
    f->id = format("flow-%d", ++flow_count);
    f->user[0] = strdup(s->user_id);
    f->device[0] = strdup(s->device_id);
    f->user[1] = user;
    f->device[1] = device;
    f->state = f->told = state;
    f->next = flows;
    flows = f;
    return f;
}

/* the Olm machine's side: requests are sent to and found by the other user */
RustBuffer P(method_olmmachine_request_verification_with_device)(uint64_t ptr, RustBuffer user_buf,
                                                                  RustBuffer device_buf, RustBuffer methods,
                                                                  RustCallStatus *status) {
    (void)status;
    Flow *f = flow_new(machine_store(ptr), take_text(user_buf), take_text(device_buf), REQUESTED);
    read_methods(f, 0, methods);
    stub_buffer_free(methods);
    Out o = {0};
    put_i8(&o, 1);
    put_i64(&o, side_handle(f, 0));
    put_message(&o, f, 0, "m.key.verification.request");
    stub_release(ptr);
    return out_buffer(&o);
}

static int side_in(Flow *f, uint64_t machine, const char *other_user) {
    Store *s = machine_store(machine);
    for (int side = 0; side < 2; side++)
        if (!strcmp(f->user[side], s->user_id) && !strcmp(f->device[side], s->device_id) &&
            !strcmp(f->user[!side], other_user)) return side;
    return -1;
}

RustBuffer P(method_olmmachine_get_verification_request)(uint64_t ptr, RustBuffer user_buf, RustBuffer flow_buf,
                                                         RustCallStatus *status) {
    (void)status;
    char *user = take_text(user_buf), *id = take_text(flow_buf);
    Flow *f = flow_find(id);
    int side = f ? side_in(f, ptr, user) : -1;
    Out o = {0};
    put_i8(&o, side >= 0);
    if (side >= 0) put_i64(&o, side_handle(f, side));
    free(user); free(id);
    stub_release(ptr);
    return out_buffer(&o);
}

RustBuffer P(method_olmmachine_get_verification)(uint64_t ptr, RustBuffer user_buf, RustBuffer flow_buf,
                                                 RustCallStatus *status) {
    (void)status;
    char *user = take_text(user_buf), *id = take_text(flow_buf);
    Flow *f = flow_find(id);
    int side = f && (f->sas || f->qr) ? side_in(f, ptr, user) : -1;
    Out o = {0};
    put_i8(&o, side >= 0);
    if (side >= 0) put_i64(&o, side_handle(f, side));
    free(user); free(id);
    stub_release(ptr);
    return out_buffer(&o);
}

/* every side object: verification requests, verifications, SAS and QR codes */
#define SIDE_OBJECT(kind) \
    uint64_t P(clone_##kind)(uint64_t handle, RustCallStatus *status) { (void)status; return stub_clone(handle); } \
    void P(free_##kind)(uint64_t handle, RustCallStatus *status) { (void)status; stub_release(handle); }
SIDE_OBJECT(verificationrequest)
SIDE_OBJECT(verification)
SIDE_OBJECT(sas)
SIDE_OBJECT(qrcode)

/* a method of a side object: f and side are at hand, and the handle is released after body */
#define SIDE_METHOD(ret, name, body) \
    ret P(name)(uint64_t ptr, RustCallStatus *status) { \
        (void)status; Flow *f = side_of(ptr)->flow; int side = side_of(ptr)->side; ret result; (void)f; (void)side; \
        body; stub_release(ptr); return result; }
#define TEXT_METHOD(name, value) SIDE_METHOD(RustBuffer, name, result = text_buffer(value))
#define FLAG_METHOD(name, value) SIDE_METHOD(int8_t, name, result = (int8_t)(value))

TEXT_METHOD(method_verificationrequest_flow_id, f->id)
TEXT_METHOD(method_verificationrequest_other_user_id, f->user[!side])
FLAG_METHOD(method_verificationrequest_we_started, side == 0)
FLAG_METHOD(method_verificationrequest_is_ready, f->state == READY)
FLAG_METHOD(method_verificationrequest_is_done, f->state == DONE)
FLAG_METHOD(method_verificationrequest_is_cancelled, f->state == CANCELLED)
SIDE_METHOD(RustBuffer, method_verificationrequest_state, result = request_state(f, side))
TEXT_METHOD(method_sas_flow_id, f->id)
TEXT_METHOD(method_sas_other_user_id, f->user[!side])
FLAG_METHOD(method_sas_is_done, f->sas == SAS_DONE)
SIDE_METHOD(RustBuffer, method_sas_state, result = sas_state(f, side))
FLAG_METHOD(method_qrcode_is_done, f->qr == QR_DONE)
SIDE_METHOD(RustBuffer, method_qrcode_state, result = qr_state(f, side))

/* optional values: every flow is between two devices, by to-device messages, and has no room */
static RustBuffer opt_text(const char *text) { Out o = {0}; put_opt_str(&o, text); return out_buffer(&o); }
static RustBuffer opt_methods(Flow *f, int side) {
    Out o = {0};
    put_i8(&o, f->methods[side] != NULL);
    if (f->methods[side]) put_strings(&o, f->methods[side], f->n_methods[side]);
    return out_buffer(&o);
}
static RustBuffer opt_cancel_info(Flow *f, int side) {
    Out o = {0};
    put_i8(&o, f->state == CANCELLED);
    if (f->state == CANCELLED) put_cancel_info(&o, f, side);
    return out_buffer(&o);
}
SIDE_METHOD(RustBuffer, method_verificationrequest_other_device_id, result = opt_text(f->device[!side]))
SIDE_METHOD(RustBuffer, method_verificationrequest_room_id, result = opt_text(NULL))
SIDE_METHOD(RustBuffer, method_verificationrequest_our_supported_methods, result = opt_methods(f, side))
SIDE_METHOD(RustBuffer, method_verificationrequest_their_supported_methods, result = opt_methods(f, !side))
SIDE_METHOD(RustBuffer, method_verificationrequest_cancel_info, result = opt_cancel_info(f, side))
/* passive: a request that a device only sees while another device of its user answers it; each side
 * object here is one of the flow's two devices, which both take part */
FLAG_METHOD(method_verificationrequest_is_passive, 0)
TEXT_METHOD(method_sas_other_device_id, f->device[!side])
SIDE_METHOD(RustBuffer, method_sas_room_id, result = opt_text(NULL))
FLAG_METHOD(method_sas_we_started, side == f->sas_side)

/* the other side answers the request with the methods it supports */
RustBuffer P(method_verificationrequest_accept)(uint64_t ptr, RustBuffer methods, RustCallStatus *status) {
    (void)status;
    Flow *f = side_of(ptr)->flow;
    int side = side_of(ptr)->side;
    RustBuffer result;
    if (side == 0 || f->state != REQUESTED) result = none();
    else {
        read_methods(f, 1, methods);
        f->state = READY;
        changed(f);
        result = message(f, side, "m.key.verification.ready");
    }
    stub_buffer_free(methods);
    stub_release(ptr);
    return result;
}

static void cancel(Flow *f, int side, const char *code) {
    f->state = CANCELLED;
    if (f->sas) f->sas = SAS_CANCELLED;
    if (f->qr) f->qr = QR_CANCELLED;
    f->cancel_code = strdup(code);
    f->cancelled_by = side;
    changed(f);
}
SIDE_METHOD(RustBuffer, method_verificationrequest_cancel,
            if (f->state == CANCELLED || f->state == DONE) result = none();
            else { cancel(f, side, "m.user"); result = message(f, side, "m.key.verification.cancel"); })

void P(method_verificationrequest_set_changes_listener)(uint64_t ptr, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    s->flow->request_listener[s->side] = listener;
    stub_release(ptr);
}
void P(method_sas_set_changes_listener)(uint64_t ptr, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    s->flow->sas_listener[s->side] = listener;
    stub_release(ptr);
}
void P(method_qrcode_set_changes_listener)(uint64_t ptr, uint64_t listener, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    s->flow->qr_listener[s->side] = listener;
    stub_release(ptr);
}

/* SAS: once both sides support it and the request is ready */
RustBuffer P(method_verificationrequest_start_sas_verification)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Flow *f = side_of(ptr)->flow;
    int side = side_of(ptr)->side;
    Out o = {0};
    int start = f->state == READY && !f->sas && has_method(f, 0, SAS_METHOD) && has_method(f, 1, SAS_METHOD);
    put_i8(&o, start);
    if (start) {
        f->sas = SAS_STARTED;
        f->sas_side = side;
        put_i64(&o, side_handle(f, side));
        put_message(&o, f, side, "m.key.verification.start");
        changed(f);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

RustBuffer P(method_verification_as_sas)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    Out o = {0};
    put_i8(&o, s->flow->sas != SAS_NONE);
    if (s->flow->sas) put_i64(&o, side_handle(s->flow, s->side));
    stub_release(ptr);
    return out_buffer(&o);
}
RustBuffer P(method_verification_as_qr)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    Out o = {0};
    put_i8(&o, s->flow->qr != QR_NONE);
    if (s->flow->qr) put_i64(&o, side_handle(s->flow, s->side));
    stub_release(ptr);
    return out_buffer(&o);
}

/* SAS with a known device, without a request first: the flow is ready for SAS on both sides */
RustBuffer P(method_olmmachine_start_sas_with_device)(uint64_t ptr, RustBuffer user_buf, RustBuffer device_buf,
                                                      RustCallStatus *status) {
    (void)status;
    char *user = take_text(user_buf), *device = take_text(device_buf);
    Out o = {0};
    int known = device_store(user, device) != NULL;
    put_i8(&o, known);
    if (known) {
        Flow *f = flow_new(machine_store(ptr), user, device, READY);
        for (int side = 0; side < 2; side++) {
            f->n_methods[side] = 1;
            f->methods[side] = calloc(2, sizeof(char *));
            f->methods[side][0] = strdup(SAS_METHOD);
        }
        f->sas = SAS_STARTED;
        put_i64(&o, side_handle(f, 0));
        put_message(&o, f, 0, "m.key.verification.start");
    } else {
        free(user); free(device);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

/* accepting the other side's start exchanges the keys at once */
SIDE_METHOD(RustBuffer, method_sas_accept,
            if (f->sas != SAS_STARTED) result = none();
            else { f->sas = SAS_KEYS; changed(f); result = message(f, side, "m.key.verification.accept"); })

/* known once the keys are exchanged */
static RustBuffer emojis_or_decimals(Flow *f, int decimals) {
    Out o = {0};
    int known = f->sas == SAS_KEYS || f->sas == SAS_DONE;
    put_i8(&o, known);
    if (known) (decimals ? put_decimals : put_emojis)(&o, f);
    return out_buffer(&o);
}
SIDE_METHOD(RustBuffer, method_sas_get_emoji_indices, result = emojis_or_decimals(f, 0))
SIDE_METHOD(RustBuffer, method_sas_get_decimals, result = emojis_or_decimals(f, 1))

/* a confirmed side sends its MAC; when both have, the verification is done */
static RustBuffer confirmation(Flow *f, int side) {
    Out o = {0};
    put_i8(&o, 1);
    put_i32(&o, 1);
    put_message(&o, f, side, f->state == DONE ? "m.key.verification.done" : "m.key.verification.mac");
    put_i8(&o, 1);
    char *body = format("{\"%s\":{\"%s\":{\"signed_by\":\"%s\"}}}", f->user[!side], f->device[!side], f->device[side]);
    put_str(&o, body);
    free(body);
    return out_buffer(&o);
}
SIDE_METHOD(RustBuffer, method_sas_confirm,
            if (f->sas != SAS_KEYS || f->confirmed[side]) result = none();
            else {
                f->confirmed[side] = 1;
                if (f->confirmed[!side]) { f->sas = SAS_DONE; f->state = DONE; }
                changed(f);
                result = confirmation(f, side);
            })

RustBuffer P(method_sas_cancel)(uint64_t ptr, RustBuffer code_buf, RustCallStatus *status) {
    (void)status;
    Side *s = side_of(ptr);
    char *code = take_text(code_buf);
    RustBuffer result = none();
    if (s->flow->sas && s->flow->sas != SAS_DONE && s->flow->sas != SAS_CANCELLED) {
        stub_buffer_free(result);
        cancel(s->flow, s->side, code);
        result = message(s->flow, s->side, "m.key.verification.cancel");
    }
    free(code);
    stub_release(ptr);
    return result;
}

/* QR codes: the side that shows one starts; the other scans its data */
RustBuffer P(method_verificationrequest_start_qr_verification)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Flow *f = side_of(ptr)->flow;
    int side = side_of(ptr)->side;
    Out o = {0};
    int start = f->state == READY && !f->qr && has_method(f, side, QR_SHOW_METHOD);
    put_i8(&o, start);
    if (start) {
        f->qr = QR_STARTED;
        f->qr_side = side;
        put_i64(&o, side_handle(f, side));
        changed(f);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

SIDE_METHOD(RustBuffer, method_qrcode_generate_qr_code,
            char *data = format("STAND-IN-QR %s %s %s", f->id, f->user[side], f->device[side]);
            Out o = {0};
            put_opt_str(&o, side == f->qr_side && f->qr == QR_STARTED ? data : NULL);
            result = out_buffer(&o);
            free(data))

RustBuffer P(method_verificationrequest_scan_qr_code)(uint64_t ptr, RustBuffer data_buf, RustCallStatus *status) {
    (void)status;
    Flow *f = side_of(ptr)->flow;
    int side = side_of(ptr)->side;
    char *data = take_text(data_buf);
    char *expected = format("STAND-IN-QR %s %s %s", f->id, f->user[!side], f->device[!side]);
    Out o = {0};
    int scanned = f->qr == QR_STARTED && f->qr_side != side && !strcmp(data, expected);
    put_i8(&o, scanned);
    if (scanned) {
        f->qr = QR_SCANNED;
        put_i64(&o, side_handle(f, side));
        put_message(&o, f, side, "m.key.verification.start");
        changed(f);
    }
    free(data); free(expected);
    stub_release(ptr);
    return out_buffer(&o);
}

/* the side that showed the code confirms that the other side scanned it */
SIDE_METHOD(RustBuffer, method_qrcode_confirm,
            if (f->qr != QR_SCANNED || side != f->qr_side) result = none();
            else { f->qr = QR_DONE; f->state = DONE; changed(f); result = confirmation(f, side); })
