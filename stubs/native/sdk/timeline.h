/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what timeline.c offers the other C
 * files that put items on a room's timeline. */
#ifndef TIMELINE_H
#define TIMELINE_H

#include "sdk.h"

typedef struct Timeline Timeline;
Room *timeline_room(uint64_t timeline);      /* the room that a Timeline handle shows */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send(uint64_t handle, uint64_t content);
int timeline_unread(Room *view);             /* another user's event follows the view's user's read receipt */

#define UPLOAD_CHUNK 4096   /* the bytes sent between two progress reports of an upload */
/* a message of the content (a handle, which it takes) sent as Timeline.send sends it: in reply to the event reply,
 * with the JSON object extra merged into its event content (each taken; NULL for none); while the client reports
 * upload progress, its local echo shows the upload of the n files of the sizes. NULL once posted, else why not */
const char *timeline_post(Room *room, uint64_t content, char *reply, char *extra, const uint64_t *sizes, int32_t n);
/* the room's own message event gets the content (a handle, which it takes) as Timeline.edit gives it; NULL once
 * done, else why not */
const char *timeline_edit(Room *room, const char *event_id, uint64_t content);

#endif
