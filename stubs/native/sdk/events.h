/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the events that a room keeps (events.c),
 * once, on its home (sdk.h), where every member's notifications, threads and search read them. Plain and in
 * memory. */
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
/* a new event that the view's user sends, kept on the home: its id is "$event<n>", numbered by the server;
 * takes type and content (malloc'd). The pointer holds until the room's next event. */
RawEvent *room_add_event(Room *room, char *type, char *content);
char *json_string(const char *json, const char *key);     /* a key's string value (malloc'd); NULL when absent */
int is_object(const char *json);                          /* the text is a JSON object, by its braces */
void notify_event(Room *room, const RawEvent *event);      /* tells every joined member's notification handlers */

#endif
