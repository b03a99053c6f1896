/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the events that a room keeps (events.c),
 * which the notification client reads back (notifications.c). Plain and in memory. */
#ifndef EVENTS_H
#define EVENTS_H

#include "sdk.h"

typedef struct RawEvent {
    char *id, *type, *sender, *content;   /* content: the JSON as sent */
    char *state_key;                      /* NULL for a message-like event */
    char *sticky_key;                     /* NULL unless sticky */
    uint64_t expires_at_ms;
    int replaced;                         /* a state event that a later one of its type and key replaced */
} RawEvent;

RawEvent *room_event(Room *room, const char *event_id);   /* NULL when absent */
char *json_string(const char *json, const char *key);     /* a key's string value (malloc'd); NULL when absent */
void notify_event(Room *room, const RawEvent *event);      /* tells the notification handlers of the event */

#endif
