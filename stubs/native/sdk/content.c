/* Stand-in for the native library matrix_sdk_ffi, which can't be had: the content object of a room message
 * (RoomMessageEventContentWithoutRelation), its clone, free and with_mentions. Plain and in memory. */
#include "content.h"

static void content_destroy(StubObject *self) {
    Content *content = (Content *)self;
    stub_buffer_free(content->msgtype);
    for (int32_t i = 0; i < content->mention_ids.n; i++) free(content->mention_ids.items[i]);
    free(content->mention_ids.items);
    free(content);
}

uint64_t content_new(RustBuffer msgtype) {
    Content *content = calloc(1, sizeof *content);
    content->base.destroy = content_destroy;
    content->msgtype = msgtype;
    return stub_handle(&content->base);
}

Content *content_of(uint64_t handle) {
    return (Content *)stub_object(handle);
}

/* the body is the first string of every message type but Other, whose msgtype comes first */
char *content_body(const Content *content) {
    In in = in_of(content->msgtype);
    if (get_i32(&in) == 10) free(get_str(&in));
    return get_str(&in);
}

void put_content_mentions(Out *o, const Content *content) {
    put_i8(o, (int8_t)content->has_mentions);
    if (!content->has_mentions) return;
    put_strings(o, &content->mention_ids);
    put_i8(o, content->mentions_room);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_roommessageeventcontentwithoutrelation(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_roommessageeventcontentwithoutrelation(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* a new content with the same message and the given mentions (a Mentions record: user ids, room) */
uint64_t uniffi_matrix_sdk_ffi_fn_method_roommessageeventcontentwithoutrelation_with_mentions(
        uint64_t handle, RustBuffer mentions, RustCallStatus *status) {
    (void)status;
    Content *source = content_of(handle);
    Content *copy = content_of(content_new(stub_buffer_from(source->msgtype.data, source->msgtype.len)));
    In in = in_of(mentions);
    int32_t n = get_i32(&in);
    for (int32_t i = 0; i < n; i++) {
        char *id = get_str(&in);
        strings_add(&copy->mention_ids, id);
        free(id);
    }
    copy->mentions_room = get_i8(&in);
    copy->has_mentions = 1;
    stub_buffer_free(mentions);
    stub_release(handle);
    return (uint64_t)(uintptr_t)copy;
}
