/* Stand-in for the native library matrix_sdk_ffi, which can't be had: what the C files of building a client,
 * login, session and stores share. Plain and in memory. */
#ifndef CLIENT_H
#define CLIENT_H

#include "sdk.h"

extern const VTable *session_delegate_vtable, *client_delegate_vtable;
Client *client_new(const char *homeserver, const char *server_name);
void client_fail(RustCallStatus *status, const char *message);   /* ClientException.Generic */
void put_session(Out *o, const Client *c);                        /* a Session record */
void client_log_in(Client *c, const char *user, const char *device_id);
void sync_pause(Client *c, int pause);   /* sync.c: stops the client's running sync service, or starts it again */
char *url_encoded(const char *value);       /* oauth.c: percent-encoded for a URL's query */
int password_matches(const char *user_id, const char *password);   /* the server's password of the user */

#endif
