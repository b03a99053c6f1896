/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the content of a room message not yet
 * tied to another event (RoomMessageEventContentWithoutRelation), shared by the C files that compose, send or
 * edit messages. Plain and in memory. */
#ifndef CONTENT_H
#define CONTENT_H

#include "sdk.h"

typedef struct {
    StubObject base;
    RustBuffer msgtype;        /* the MessageType in the bindings' own form */
    int has_mentions;          /* the Mentions, when given */
    Strings mention_ids;
    int8_t mentions_room;
} Content;

uint64_t content_new(RustBuffer msgtype);      /* a content that owns the buffer, as a handle */
Content *content_of(uint64_t handle);
char *content_body(const Content *content);    /* the plain body (malloc'd) */
void put_content_mentions(Out *o, const Content *content);  /* an Option<Mentions> */
void media_source_keep(uint64_t source);      /* a MediaSource that a message names lives on (media.c) */

#endif
