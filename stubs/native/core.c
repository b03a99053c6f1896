/* Stand-in for the native libraries matrix_sdk_ffi and matrix_sdk_crypto_ffi, which can't be had:
 * the runtime of the calling contract (version 30) for each component: buffers, call status, handles and
 * futures. Compiled into both libraries. */
#include "stub.h"

RustBuffer stub_buffer_alloc(uint64_t size) {
    RustBuffer buf;
    buf.capacity = size;
    buf.len = size;
    buf.data = calloc(1, size ? size : 1);
    return buf;
}

RustBuffer stub_buffer_from(const void *bytes, uint64_t len) {
    RustBuffer buf = stub_buffer_alloc(len);
    if (len) memcpy(buf.data, bytes, len);
    return buf;
}

RustBuffer stub_buffer_string(const char *text) {
    return stub_buffer_from(text, strlen(text));
}

RustBuffer stub_buffer_reserve(RustBuffer buf, uint64_t additional) {
    if (buf.len + additional > buf.capacity) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity);
    }
    return buf;
}

void stub_buffer_free(RustBuffer buf) {
    free(buf.data);
}

void stub_unexpected(RustCallStatus *status, const char *message) {
    if (!status) return;
    status->code = CALL_UNEXPECTED_ERROR;
    status->error_buf = stub_buffer_string(message);
}

void stub_error(RustCallStatus *status, RustBuffer error) {
    status->code = CALL_ERROR;
    status->error_buf = error;
}

uint64_t stub_handle(StubObject *object) {
    object->refs = 1;
    return (uint64_t)(uintptr_t)object;
}

StubObject *stub_object(uint64_t handle) {
    return (StubObject *)(uintptr_t)handle;
}

uint64_t stub_clone(uint64_t handle) {
    __atomic_add_fetch(&stub_object(handle)->refs, 1, __ATOMIC_SEQ_CST);   /* the bindings free on their cleaner thread */
    return handle;
}

void stub_release(uint64_t handle) {
    StubObject *object = stub_object(handle);
    if (object && __atomic_sub_fetch(&object->refs, 1, __ATOMIC_SEQ_CST) == 0) {
        if (object->destroy) object->destroy(object);
        else free(object);
    }
}

typedef struct StubFuture {
    int64_t int_value;
    double double_value;
    RustBuffer buffer;
    RustCallStatus status;
    struct StubFuture *next;   /* the futures not yet freed, so that a handle can be checked */
} StubFuture;

static StubFuture *live_futures;

static uint64_t future_new(StubFuture value) {
    StubFuture *future = malloc(sizeof *future);
    *future = value;
    future->next = live_futures;
    live_futures = future;
    return (uint64_t)(uintptr_t)future;
}

uint64_t stub_future_int(int64_t value) { StubFuture f = {0}; f.int_value = value; return future_new(f); }
uint64_t stub_future_double(double value) { StubFuture f = {0}; f.double_value = value; return future_new(f); }
uint64_t stub_future_buffer(RustBuffer value) { StubFuture f = {0}; f.buffer = value; return future_new(f); }
uint64_t stub_future_void(void) { StubFuture f = {0}; return future_new(f); }
uint64_t stub_future_failed(RustCallStatus status) { StubFuture f = {0}; f.status = status; return future_new(f); }

/* NULL for a handle that names no live future */
static StubFuture *future_of(int64_t handle) {
    for (StubFuture *f = live_futures; f; f = f->next) if ((int64_t)(uintptr_t)f == handle) return f;
    return NULL;
}

static void future_free(int64_t handle) {
    for (StubFuture **f = &live_futures; *f; f = &(*f)->next) {
        if ((int64_t)(uintptr_t)*f == handle) {
            StubFuture *gone = *f;
            *f = gone->next;
            free(gone);
            return;
        }
    }
}

/* complete hands the stored status over; a value comes with it only on success. A handle that names no
 * future completes with an unexpected error, and a zero value. */
static StubFuture *future_complete(int64_t handle, RustCallStatus *status) {
    static StubFuture unknown;
    StubFuture *future = future_of(handle);
    if (!future) {
        stub_unexpected(status, "unknown future handle");
        return &unknown;
    }
    *status = future->status;
    future->status.code = CALL_SUCCESS;
    future->status.error_buf = (RustBuffer){0};
    return future;
}

#define FUTURE_KIND(P, KIND, CTYPE, FIELD) \
    void ffi_##P##_rust_future_poll_##KIND(int64_t handle, ContinuationCallback callback, int64_t data) { \
        (void)handle; callback((uint64_t)data, POLL_READY); } \
    void ffi_##P##_rust_future_cancel_##KIND(int64_t handle) { (void)handle; } \
    void ffi_##P##_rust_future_free_##KIND(int64_t handle) { future_free(handle); } \
    CTYPE ffi_##P##_rust_future_complete_##KIND(int64_t handle, RustCallStatus *status) { \
        StubFuture *f = future_complete(handle, status); CTYPE v = (CTYPE)f->FIELD; return v; }

#define DEFINE_RUNTIME(P) \
    int32_t ffi_##P##_uniffi_contract_version(void) { return 30; } \
    RustBuffer ffi_##P##_rustbuffer_alloc(int64_t size, RustCallStatus *status) { \
        (void)status; return stub_buffer_alloc((uint64_t)size); } \
    RustBuffer ffi_##P##_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) { \
        (void)status; return stub_buffer_from(bytes.data, (uint64_t)bytes.len); } \
    void ffi_##P##_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { (void)status; stub_buffer_free(buf); } \
    RustBuffer ffi_##P##_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *status) { \
        (void)status; return stub_buffer_reserve(buf, (uint64_t)additional); } \
    FUTURE_KIND(P, u8, uint8_t, int_value) \
    FUTURE_KIND(P, i8, int8_t, int_value) \
    FUTURE_KIND(P, u16, uint16_t, int_value) \
    FUTURE_KIND(P, i16, int16_t, int_value) \
    FUTURE_KIND(P, u32, int32_t, int_value) \
    FUTURE_KIND(P, i32, int32_t, int_value) \
    FUTURE_KIND(P, u64, int64_t, int_value) \
    FUTURE_KIND(P, i64, int64_t, int_value) \
    FUTURE_KIND(P, f32, float, double_value) \
    FUTURE_KIND(P, f64, double, double_value) \
    FUTURE_KIND(P, pointer, int64_t, int_value) \
    FUTURE_KIND(P, rust_buffer, RustBuffer, buffer) \
    void ffi_##P##_rust_future_poll_void(int64_t handle, ContinuationCallback callback, int64_t data) { \
        (void)handle; callback((uint64_t)data, POLL_READY); } \
    void ffi_##P##_rust_future_cancel_void(int64_t handle) { (void)handle; } \
    void ffi_##P##_rust_future_free_void(int64_t handle) { future_free(handle); } \
    void ffi_##P##_rust_future_complete_void(int64_t handle, RustCallStatus *status) { future_complete(handle, status); }

#ifdef STUB_CRYPTO
DEFINE_RUNTIME(matrix_sdk_crypto_ffi)
#else
DEFINE_RUNTIME(matrix_sdk_ffi)
DEFINE_RUNTIME(matrix_sdk_ui)
DEFINE_RUNTIME(matrix_sdk_base)
DEFINE_RUNTIME(matrix_sdk_crypto)
DEFINE_RUNTIME(matrix_sdk_common)
DEFINE_RUNTIME(matrix_sdk)
DEFINE_RUNTIME(ruma_events)
DEFINE_RUNTIME(matrix_sdk_contentscanner)
#endif
