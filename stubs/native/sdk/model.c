/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the model's lists, listeners, task
 * handles, and the rooms a client keeps. Plain and in memory. */
#include "sdk.h"

static char *copy(const char *s) { return s ? strdup(s) : NULL; }

void strings_add(Strings *list, const char *item) {
    list->items = realloc(list->items, sizeof(char *) * (size_t)(list->n + 1));
    list->items[list->n++] = copy(item);
}

int strings_index(const Strings *list, const char *item) {
    for (int32_t i = 0; i < list->n; i++) if (strcmp(list->items[i], item) == 0) return i;
    return -1;
}

void strings_remove(Strings *list, const char *item) {
    int i = strings_index(list, item);
    if (i < 0) return;
    free(list->items[i]);
    memmove(&list->items[i], &list->items[i + 1], sizeof(char *) * (size_t)(list->n - i - 1));
    list->n--;
}

void put_strings(Out *o, const Strings *list) {
    put_i32(o, list->n);
    for (int32_t i = 0; i < list->n; i++) put_str(o, list->items[i]);
}

const char *pairs_get(const Pairs *pairs, const char *key) {
    for (int32_t i = 0; i < pairs->n; i++) if (strcmp(pairs->items[i].key, key) == 0) return pairs->items[i].value;
    return NULL;
}

void pairs_set(Pairs *pairs, const char *key, const char *value) {
    for (int32_t i = 0; i < pairs->n; i++) {
        if (strcmp(pairs->items[i].key, key) == 0) {
            free(pairs->items[i].value);
            pairs->items[i].value = copy(value);
            return;
        }
    }
    pairs->items = realloc(pairs->items, sizeof(Pair) * (size_t)(pairs->n + 1));
    pairs->items[pairs->n].key = copy(key);
    pairs->items[pairs->n].value = copy(value);
    pairs->n++;
}

void call_with_buffer(const VTable *vt, int method, uint64_t listener, RustBuffer value) {
    RustCallStatus status = {0};
    uint8_t out[16] = {0};
    ((void (*)(uint64_t, RustBuffer, void *, RustCallStatus *))vt->methods[method])(listener, value, out, &status);
    if (status.code != CALL_SUCCESS) stub_buffer_free(status.error_buf);
}

void listeners_add(Listeners *list, const VTable *vt, uint64_t handle) {
    list->items = realloc(list->items, sizeof(Listener) * (size_t)(list->n + 1));
    list->items[list->n++] = (Listener){ vt, handle, 1 };
}

/* TaskHandle: cancelling stops the listener it watches and frees the bindings' handle of it */
typedef struct { StubObject base; Listeners *list; int32_t index; int finished; } Task;

uint64_t task_handle_for(Listeners *list, int32_t index) {
    Task *task = calloc(1, sizeof *task);
    task->list = list;
    task->index = index;
    return stub_handle(&task->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_taskhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_taskhandle(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

void uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Task *task = (Task *)stub_object(handle);
    if (!task->finished && task->list) {
        Listener *l = &task->list->items[task->index];
        if (l->active) {
            l->active = 0;
            l->vt->free(l->handle);
        }
    }
    task->finished = 1;
    stub_release(handle);
}

int8_t uniffi_matrix_sdk_ffi_fn_method_taskhandle_is_finished(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int8_t finished = (int8_t)((Task *)stub_object(handle))->finished;
    stub_release(handle);
    return finished;
}

Client *client_of(uint64_t handle) { return (Client *)stub_object(handle); }

Client **server_clients;
int32_t n_server_clients;

/* the server keeps a reference of its own: a device stays on it when the bindings free their client */
void server_add_client(Client *client) {
    client->base.refs++;
    server_clients = realloc(server_clients, sizeof(Client *) * (size_t)(n_server_clients + 1));
    server_clients[n_server_clients++] = client;
}

Room *room_of(uint64_t handle) { return (Room *)stub_object(handle); }

Room *client_room(Client *client, const char *room_id) {
    for (int32_t i = 0; i < client->n_rooms; i++) if (strcmp(client->rooms[i]->id, room_id) == 0) return client->rooms[i];
    return NULL;
}

Room *client_add_room(Client *client, const char *room_id) {
    Room *room = calloc(1, sizeof *room);
    stub_handle(&room->base);
    room->client = client;
    room->id = copy(room_id);
    client->rooms = realloc(client->rooms, sizeof(Room *) * (size_t)(client->n_rooms + 1));
    client->rooms[client->n_rooms++] = room;
    return room;
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_room(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_room(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_client(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_client(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}
