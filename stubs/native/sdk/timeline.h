/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what timeline.c offers the other C
 * files that put items on a room's timeline. */
#ifndef TIMELINE_H
#define TIMELINE_H

#include "sdk.h"

typedef struct Timeline Timeline;
Room *timeline_room(uint64_t timeline);      /* the room that a Timeline handle shows */
uint64_t uniffi_matrix_sdk_ffi_fn_method_timeline_send(uint64_t handle, uint64_t content);
int timeline_unread(Room *view);             /* another user's event follows the view's user's read receipt */

#endif
