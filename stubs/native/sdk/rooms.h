/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what the C files of rooms, sync and
 * room lists share with each other and with the files that change a room. */
#ifndef ROOMS_H
#define ROOMS_H

#include "sdk.h"

/* Call after a room's info or membership changed: it is stamped for the next sync, its RoomInfoListeners
 * hear its new info, and the client's room lists and sync listeners are brought up to date. */
void rooms_changed(Room *room);
RustBuffer room_info_buffer(Room *room);         /* a RoomInfo */
const char *room_display_name(const Room *room);
int32_t room_membership(Room *room);             /* the own user's MembershipState (members.h), LEAVE if none */
int32_t membership_tag(Room *room);              /* the same as the bindings' Membership tag */
void client_take_invites(Client *client);        /* a view of its own of each room its user is in (joined, invited,
                                                  * knocking), whichever device entered it */
void put_room(Out *o, const Room *room);         /* a Room inside a buffer: a handle of the bindings' own */
void room_lists_changed(Client *client);         /* roomlist.c */
void spaces_membership_changed(Room *room);      /* spaces.c: after the own user joined, made or left the room */
void sync_changed(Client *client);               /* sync.c */
uint64_t room_list_service_new(Client *client);  /* roomlist.c: a RoomListService, in the state Initial */
void room_list_service_state(uint64_t handle, int32_t state);   /* its listeners hear the RoomListServiceState */
/* roomlist.c: the sync service builder's options, kept by the room list service; with share_pos, it goes on with
 * the room subscriptions of the client's last one of the same connection id */
void room_list_service_options(uint64_t handle, const char *connection_id, uint32_t timeline_limit, int share_pos, int profiles);
/* of the client's last room list service: how many of the room's latest events its subscription loads (0 if it
 * has none), and whether it syncs the profiles extension */
uint32_t room_list_loaded(Room *view);
int room_list_profiles(Client *client);

#endif
