/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the functions of members, power levels,
 * settings, threads, spaces and search that its C files share. Plain and in memory. */
#ifndef MEMBERS_H
#define MEMBERS_H

#include "sdk.h"

enum { BAN = 1, INVITE, JOIN, KNOCK, LEAVE };          /* MembershipState */
enum { PL_BAN, PL_INVITE, PL_KICK, PL_REDACT, PL_EVENTS, PL_STATE, PL_USERS, PL_NAME, PL_AVATAR, PL_TOPIC,
       PL_SPACE_CHILD, PL_BEACON, PL_BEACON_INFO, PL_NOTIFICATIONS };

uint64_t members_failed(const char *message);            /* a future failed with a ClientError::Generic */
int valid_user_id(const char *user_id);                   /* "@local:server" */
/* the room's members and levels are kept on the room as its creator made it (Room.origin) and shared by all
 * clients' views of it; the first use makes the creator a member joined at 100 and sets the default levels */
Room *room_home(Room *room);
struct Member *room_member(Room *room, const char *user_id);   /* NULL when absent */
struct Member *room_set_member(Room *room, const char *user_id, int32_t membership);
int64_t room_power(Room *room, const char *user_id);             /* the users default for non-members */
const char *member_name(const struct Member *m);                 /* its user's profile name, else its own */
const char *own_user(Room *room);                                /* the user of the view's client */
/* the rooms whose join rule was set: the public ones form the room directory */
extern Room **ruled_rooms; extern int32_t n_ruled_rooms;
void room_set_join_rule(Room *room, RustBuffer rule);            /* keeps a copy of the bytes */
int32_t room_join_rule(Room *room);                              /* JoinRule variant, 2 (invite) by default */
/* the knocker's user knocks on the room: its knock listeners hear it; -1 when its join rule forbids it */
int members_knock(Room *room, Client *knocker, const char *reason);
/* the room messages are the m.room.message events that the room keeps (events.h); the thread list and the
 * message search read them */
struct RawEvent;
char *message_body(const struct RawEvent *event);                 /* NULL when not a message (malloc'd) */
uint64_t message_time(Room *room, const struct RawEvent *event);  /* its origin server timestamp */
/* the sender, its ProfileDetails and the TimelineItemContent of a message, each in the bindings' form */
void put_message_sender(Out *o, Room *room, const struct RawEvent *event);
void put_message_content(Out *o, const struct RawEvent *event);

#endif
