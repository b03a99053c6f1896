/* Stand-in for the native libraries matrix_sdk_ffi and matrix_sdk_crypto_ffi, which can't be had: the
 * declarations of wire.c, reading and writing values in the bindings' own big-endian form. */
#ifndef WIRE_H
#define WIRE_H

#include "stub.h"

/* a buffer being written */
typedef struct { uint8_t *data; uint64_t len, cap; } Out;
void put_bytes(Out *o, const void *bytes, uint64_t n);
void put_i8(Out *o, int8_t v);
void put_i32(Out *o, int32_t v);
void put_str(Out *o, const char *s);          /* Int length, then the bytes */
void put_opt_str(Out *o, const char *s);      /* NULL writes the 0 tag */
RustBuffer out_buffer(Out *o);                /* hands the bytes over as a RustBuffer */
RustBuffer text_buffer(const char *s);        /* a String result: the bytes alone */

/* a buffer being read; the strings it gives are malloc'd and NUL-terminated */
typedef struct { const uint8_t *p; uint64_t left; } In;
In in_of(RustBuffer b);
int8_t get_i8(In *in);
int32_t get_i32(In *in);
char *get_str(In *in);
char *get_opt_str(In *in);
char *take_text(RustBuffer b);                /* a String argument, which is then freed */
char *take_opt_text(RustBuffer b);            /* an Option<String> argument */

/* typed errors: an Int variant tag and a message, the form of the flat error enums */
void fail(RustCallStatus *status, int32_t variant, const char *message);
void failf(RustCallStatus *status, int32_t variant, const char *fmt, ...);
void put_i64(Out *o, uint64_t v);
char *format(const char *fmt, ...);

#endif
