/* Stand-in for the native library matrix_sdk_ffi (its ruma_events component), which can't be had:
 * equality and hash of the event types, computed from their serialized form. Both take over the
 * buffers they are given and free them. */
#include "stub.h"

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

#define EVENT_TYPE_TRAITS(T) \
    int8_t uniffi_ruma_events_fn_method_##T##_uniffi_trait_eq_eq(RustBuffer self, RustBuffer other, RustCallStatus *status) { \
        (void)status; return same_bytes(self, other); } \
    int64_t uniffi_ruma_events_fn_method_##T##_uniffi_trait_hash(RustBuffer self, RustCallStatus *status) { \
        (void)status; return hash_bytes(self); }

EVENT_TYPE_TRAITS(globalaccountdataeventtype)
EVENT_TYPE_TRAITS(messagelikeeventtype)
EVENT_TYPE_TRAITS(stateeventtype)
EVENT_TYPE_TRAITS(timelineeventtype)
EVENT_TYPE_TRAITS(todeviceeventtype)
