/* Stand-in for the native libraries matrix_sdk_ffi and matrix_sdk_crypto_ffi, which can't be had: reading
 * and writing the bindings' buffers in their big-endian form, and typed errors. Compiled into both libraries. */
#include <stdarg.h>
#include <stdio.h>
#include "wire.h"

void put_bytes(Out *o, const void *bytes, uint64_t n) {
    if (o->len + n > o->cap) {
        o->cap = (o->len + n) * 2 + 16;
        o->data = realloc(o->data, o->cap);
    }
    memcpy(o->data + o->len, bytes, n);
    o->len += n;
}
void put_i8(Out *o, int8_t v) { put_bytes(o, &v, 1); }
void put_i32(Out *o, int32_t v) {
    uint8_t b[4] = { (uint8_t)(v >> 24), (uint8_t)(v >> 16), (uint8_t)(v >> 8), (uint8_t)v };
    put_bytes(o, b, 4);
}
void put_str(Out *o, const char *s) { put_i32(o, (int32_t)strlen(s)); put_bytes(o, s, strlen(s)); }
void put_opt_str(Out *o, const char *s) {
    put_i8(o, s != NULL);
    if (s) put_str(o, s);
}
RustBuffer out_buffer(Out *o) {
    RustBuffer b = { o->cap, o->len, o->data };
    if (!b.data) b = stub_buffer_alloc(0);
    return b;
}
/* at least one byte, so that an empty string still has its data */
RustBuffer text_buffer(const char *s) {
    Out o = {0};
    put_bytes(&o, s, strlen(s));
    put_bytes(&o, "", 1);
    o.len--;
    return out_buffer(&o);
}

In in_of(RustBuffer b) { In in = { b.data, b.len }; return in; }
static const uint8_t *take(In *in, uint64_t n) {
    static const uint8_t zeros[8];
    if (n > in->left) { in->left = 0; return zeros; }
    const uint8_t *p = in->p;
    in->p += n; in->left -= n;
    return p;
}
int8_t get_i8(In *in) { return (int8_t)*take(in, 1); }
int32_t get_i32(In *in) {
    const uint8_t *b = take(in, 4);
    return (int32_t)((uint32_t)b[0] << 24 | (uint32_t)b[1] << 16 | (uint32_t)b[2] << 8 | b[3]);
}
static char *copy_text(const uint8_t *p, uint64_t n) {
    char *s = malloc(n + 1);
    memcpy(s, p, n);
    s[n] = 0;
    return s;
}
char *get_str(In *in) {
    int32_t n = get_i32(in);
    if (n < 0 || (uint64_t)n > in->left) n = 0;
    return copy_text(take(in, (uint64_t)n), (uint64_t)n);
}
char *get_opt_str(In *in) { return get_i8(in) ? get_str(in) : NULL; }
char *take_text(RustBuffer b) {
    char *s = copy_text(b.data ? b.data : (const uint8_t *)"", b.data ? b.len : 0);
    stub_buffer_free(b);
    return s;
}
char *take_opt_text(RustBuffer b) {
    In in = in_of(b);
    char *s = get_opt_str(&in);
    stub_buffer_free(b);
    return s;
}

char *format(const char *fmt, ...) {
    va_list ap, ap2;
    va_start(ap, fmt);
    va_copy(ap2, ap);
    int n = vsnprintf(NULL, 0, fmt, ap);
    char *s = malloc((size_t)n + 1);
    vsnprintf(s, (size_t)n + 1, fmt, ap2);
    va_end(ap2);
    va_end(ap);
    return s;
}

void fail(RustCallStatus *status, int32_t variant, const char *message) {
    Out o = {0};
    put_i32(&o, variant);
    put_str(&o, message);
    stub_error(status, out_buffer(&o));
}

void failf(RustCallStatus *status, int32_t variant, const char *fmt, ...) {
    va_list ap, ap2;
    va_start(ap, fmt);
    va_copy(ap2, ap);
    int n = vsnprintf(NULL, 0, fmt, ap);
    char *m = malloc((size_t)n + 1);
    vsnprintf(m, (size_t)n + 1, fmt, ap2);
    va_end(ap2);
    va_end(ap);
    fail(status, variant, m);
    free(m);
}

void put_i64(Out *o, uint64_t v) {
    put_i32(o, (int32_t)(v >> 32));
    put_i32(o, (int32_t)v);
}
