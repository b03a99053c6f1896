/* Stand-in for the native libraries matrix_sdk_ffi and matrix_sdk_crypto_ffi, which can't be had:
 * the shared declarations of its C files. Plain and in memory; no network, protocol or cryptography. */
#ifndef STUB_H
#define STUB_H

#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define STUB_WEAK __attribute__((weak))

#define CALL_SUCCESS 0
#define CALL_ERROR 1
#define CALL_UNEXPECTED_ERROR 2
#define POLL_READY 0

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

/* buffers */
RustBuffer stub_buffer_alloc(uint64_t size);
RustBuffer stub_buffer_from(const void *bytes, uint64_t len);
RustBuffer stub_buffer_string(const char *text);
RustBuffer stub_buffer_reserve(RustBuffer buf, uint64_t additional);
void stub_buffer_free(RustBuffer buf);

/* call status */
void stub_unexpected(RustCallStatus *status, const char *message);
void stub_error(RustCallStatus *status, RustBuffer error);

/* objects behind handles: a header of a reference count and a destructor */
typedef struct StubObject {
    int64_t refs;
    void (*destroy)(struct StubObject *self);
} StubObject;
uint64_t stub_handle(StubObject *object);
StubObject *stub_object(uint64_t handle);
uint64_t stub_clone(uint64_t handle);
void stub_release(uint64_t handle);

/* futures: ready at once, they keep the value and the status that complete hands over */
uint64_t stub_future_int(int64_t value);
uint64_t stub_future_double(double value);
uint64_t stub_future_buffer(RustBuffer value);
uint64_t stub_future_void(void);
uint64_t stub_future_failed(RustCallStatus status);

#endif
