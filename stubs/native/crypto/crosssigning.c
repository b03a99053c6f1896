/* Stand-in for the native library matrix_sdk_crypto_ffi, which can't be had: cross-signing, identities and
 * device trust. Keys are names computed from the user id, nothing is signed; an identity is published once
 * a device of its user holds its keys, and the devices known are those of the stores of this process. */
#include "crypto.h"

#define P(name) uniffi_matrix_sdk_crypto_ffi_fn_##name
#define SECRET_IMPORT_ERROR_IMPORT 2
#define SIGNATURE_ERROR_SIGNATURE 1
#define SIGNATURE_ERROR_UNKNOWN_DEVICE 4
#define SIGNATURE_ERROR_UNKNOWN_USER_IDENTITY 5
enum { TRUST_VERIFIED = 1, TRUST_BLACK_LISTED, TRUST_IGNORED, TRUST_UNSET };   /* LocalTrust */

/* a store of the user that holds the user's cross-signing keys */
static Store *published(const char *user_id) {
    for (Store *s = stores; s; s = s->next)
        if (!strcmp(s->user_id, user_id) && s->master && s->self_signing && s->user_signing) return s;
    return NULL;
}
Store *device_store(const char *user_id, const char *device_id) {
    for (Store *s = stores; s; s = s->next)
        if (!strcmp(s->user_id, user_id) && !strcmp(s->device_id, device_id)) return s;
    return NULL;
}
int verified(Store *s, const char *user_id, const char *device_id) {
    char *name = format("%s %s", user_id, device_id);
    int found = 0;
    for (int i = 0; i < s->n_verified && !found; i++) found = !strcmp(s->verified[i], name);
    free(name);
    return found;
}
static void verify(Store *s, const char *user_id, const char *device_id) {
    if (verified(s, user_id, device_id)) return;
    s->verified = realloc(s->verified, sizeof(char *) * (size_t)(s->n_verified + 1));
    s->verified[s->n_verified++] = format("%s %s", user_id, device_id);
}
static char *signature_body(Store *s, const char *user_id, const char *device_id, const char *key) {
    return format("{\"%s\":{\"%s\":{\"signatures\":{\"%s\":{\"ed25519:%s\":\"%s\"}}}}}",
                  user_id, device_id, s->user_id, key, key);
}
static void put_signing_key(Out *o, Store *s, const char *key, const char *usage) {
    char *json = format("{\"user_id\":\"%s\",\"usage\":[\"%s\"],\"keys\":{\"ed25519:%s\":\"%s\"}}", s->user_id, usage, key, key);
    put_str(o, json);
    free(json);
}

RustBuffer P(method_olmmachine_bootstrap_cross_signing)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    if (!s->master) {
        static int count;
        count++;
        s->master = format("master-%s-%d", s->user_id, count);
        s->self_signing = format("self-signing-%s-%d", s->user_id, count);
        s->user_signing = format("user-signing-%s-%d", s->user_id, count);
    }
    verify(s, s->user_id, s->device_id);
    Out o = {0};
    put_i8(&o, !s->shared);
    if (!s->shared) {
        put_i32(&o, REQUEST_KEYS_UPLOAD);
        put_str(&o, pending_id(s, TYPE_KEYS_UPLOAD));
        put_str(&o, "{}");
    }
    put_signing_key(&o, s, s->master, "master");
    put_signing_key(&o, s, s->self_signing, "self_signing");
    put_signing_key(&o, s, s->user_signing, "user_signing");
    char *body = signature_body(s, s->user_id, s->device_id, s->self_signing);
    put_str(&o, body);
    free(body);
    stub_release(ptr);
    return out_buffer(&o);
}

RustBuffer P(method_olmmachine_cross_signing_status)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    Out o = {0};
    put_i8(&o, s->master != NULL);
    put_i8(&o, s->self_signing != NULL);
    put_i8(&o, s->user_signing != NULL);
    stub_release(ptr);
    return out_buffer(&o);
}

RustBuffer P(method_olmmachine_export_cross_signing_keys)(uint64_t ptr, RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    Out o = {0};
    put_i8(&o, s->master != NULL);
    if (s->master) {
        put_opt_str(&o, s->master);
        put_opt_str(&o, s->self_signing);
        put_opt_str(&o, s->user_signing);
    }
    stub_release(ptr);
    return out_buffer(&o);
}

/* keys that are not those of the user (whose name they carry) or of its published identity are refused */
void P(method_olmmachine_import_cross_signing_keys)(uint64_t ptr, RustBuffer export, RustCallStatus *status) {
    Store *s = machine_store(ptr);
    In in = in_of(export);
    char *master = get_opt_str(&in), *self_signing = get_opt_str(&in), *user_signing = get_opt_str(&in);
    Store *identity = published(s->user_id);
    char *prefix = format("master-%s-", s->user_id);
    int ours = master && !strncmp(master, prefix, strlen(prefix));
    free(prefix);
    if (!ours || (identity && strcmp(identity->master, master))) {
        failf(status, SECRET_IMPORT_ERROR_IMPORT, "the master key is not that of %s", s->user_id);
        free(master); free(self_signing); free(user_signing);
    } else {
        s->master = master;
        s->self_signing = self_signing;
        s->user_signing = user_signing;
        verify(s, s->user_id, s->device_id);
    }
    stub_buffer_free(export);
    stub_release(ptr);
}

RustBuffer P(method_olmmachine_get_identity)(uint64_t ptr, RustBuffer user_buf, int32_t timeout, RustCallStatus *status) {
    (void)timeout; (void)status;
    Store *s = machine_store(ptr);
    char *user = take_text(user_buf);
    Store *identity = published(user);
    Out o = {0};
    put_i8(&o, identity != NULL);
    if (identity && !strcmp(user, s->user_id)) {
        put_i32(&o, 1);
        put_str(&o, user);
        put_i8(&o, verified(s, s->user_id, s->device_id));
        put_str(&o, identity->master);
        put_str(&o, identity->user_signing);
        put_str(&o, identity->self_signing);
        put_i8(&o, 0);
    } else if (identity) {
        put_i32(&o, 2);
        put_str(&o, user);
        put_str(&o, identity->master);
        put_str(&o, identity->self_signing);
        put_i8(&o, 0);
    }
    free(user);
    stub_release(ptr);
    return out_buffer(&o);
}

static int32_t local_trust(Store *s, const char *user_id, const char *device_id) {
    char *name = format("%s %s", user_id, device_id);
    int32_t trust = TRUST_UNSET;
    for (int i = 0; i < s->n_trusted; i++)
        if (!strcmp(s->trusted[i], name)) trust = s->trust[i];
    free(name);
    return trust;
}

void P(method_olmmachine_set_local_trust)(uint64_t ptr, RustBuffer user_buf, RustBuffer device_buf, RustBuffer trust_buf,
                                          RustCallStatus *status) {
    (void)status;
    Store *s = machine_store(ptr);
    char *user = take_text(user_buf), *device = take_text(device_buf);
    In in = in_of(trust_buf);
    s->trusted = realloc(s->trusted, sizeof(char *) * (size_t)(s->n_trusted + 1));
    s->trust = realloc(s->trust, sizeof(int32_t) * (size_t)(s->n_trusted + 1));
    s->trusted[s->n_trusted] = format("%s %s", user, device);
    s->trust[s->n_trusted++] = get_i32(&in);
    free(user); free(device);
    stub_buffer_free(trust_buf);
    stub_release(ptr);
}

RustBuffer P(method_olmmachine_get_device)(uint64_t ptr, RustBuffer user_buf, RustBuffer device_buf, int32_t timeout,
                                           RustCallStatus *status) {
    (void)timeout; (void)status;
    Store *s = machine_store(ptr);
    char *user = take_text(user_buf), *device = take_text(device_buf);
    Store *d = device_store(user, device);
    Out o = {0};
    put_i8(&o, d != NULL);
    if (d) {
        char *key = identity_key(user, device), *name = format("curve25519:%s", device);
        put_str(&o, user);
        put_str(&o, device);
        put_i32(&o, 1);
        put_str(&o, name);
        put_str(&o, key);
        put_i32(&o, 1);
        put_str(&o, "m.megolm.v1.aes-sha2");
        put_opt_str(&o, NULL);
        put_i8(&o, local_trust(s, user, device) == TRUST_BLACK_LISTED);
        put_i8(&o, local_trust(s, user, device) == TRUST_VERIFIED);
        put_i8(&o, verified(s, user, device));
        put_i64(&o, 0);
        put_i8(&o, 0);
        free(key); free(name);
    }
    free(user); free(device);
    stub_release(ptr);
    return out_buffer(&o);
}

/* our own devices are signed with the self-signing key, other users' with the user-signing key */
RustBuffer P(method_olmmachine_verify_device)(uint64_t ptr, RustBuffer user_buf, RustBuffer device_buf,
                                              RustCallStatus *status) {
    Store *s = machine_store(ptr);
    char *user = take_text(user_buf), *device = take_text(device_buf);
    int own = !strcmp(user, s->user_id);
    RustBuffer result = {0};
    if (!device_store(user, device))
        failf(status, SIGNATURE_ERROR_UNKNOWN_DEVICE, "%s has no device %s", user, device);
    else if (!(own ? s->self_signing : s->user_signing))
        failf(status, SIGNATURE_ERROR_SIGNATURE, "%s has no key to sign it with", s->device_id);
    else if (!own && !published(user))
        failf(status, SIGNATURE_ERROR_UNKNOWN_USER_IDENTITY, "%s has no identity", user);
    else {
        verify(s, user, device);
        char *body = signature_body(s, user, device, own ? s->self_signing : s->user_signing);
        Out o = {0};
        put_str(&o, body);
        result = out_buffer(&o);
        free(body);
    }
    free(user); free(device);
    stub_release(ptr);
    return result;
}
