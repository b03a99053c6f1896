/* Stand-in for the native library matrix_sdk_ffi, which can't be had: its top-level functions. Tracing
 * writes plain lines into the file that the configuration names, each naming the spans entered around it;
 * identifiers, permalinks and roles are computed from their text; a password's strength from its length
 * and its kinds of characters; message content is composed with a small markdown-to-HTML of its own.
 * Plain and in memory; no network or protocol. */
#include <ctype.h>
#include <stdio.h>
#include <sys/stat.h>
#include <time.h>
#include "content.h"

/* ClientException.Generic(msg, details = null) */
static void client_error(RustCallStatus *status, char *message) {
    Out o = {0};
    put_i32(&o, 1);
    put_str(&o, message);
    put_opt_str(&o, NULL);
    stub_error(status, out_buffer(&o));
    free(message);
}

/* a String result from a malloc'd text, which is freed */
static RustBuffer text_result(char *text) {
    RustBuffer result = text_buffer(text);
    free(text);
    return result;
}

/* --- platform and tracing ------------------------------------------------------------------------------ */
static const char *LEVELS[] = { "", "ERROR", "WARN", "INFO", "DEBUG", "TRACE" };
static int32_t log_level = 3;       /* LogLevel, 1-based: ERROR .. TRACE */
static int log_to_stdout;
static char *log_file;              /* NULL: no file */
static int sentry_enabled;

void uniffi_matrix_sdk_ffi_fn_func_enable_sentry_logging(int8_t enabled, RustCallStatus *status) {
    (void)status;
    sentry_enabled = enabled;
}

/* mkdir of the path and of each of its missing parents */
static void make_dirs(char *path) {
    for (char *p = strchr(path, '/'); p; p = strchr(p + 1, '/')) {
        if (p == path) continue;
        *p = 0;
        mkdir(path, 0755);
        *p = '/';
    }
    mkdir(path, 0755);
}

/* reads a TracingFileConfiguration (path, file prefix, optional suffix, ...) and opens its file to check it */
static int set_log_file(In *in, RustCallStatus *status) {
    char *path = get_str(in), *prefix = get_str(in), *suffix = get_opt_str(in);
    char *file = suffix ? format("%s/%s.%s", path, prefix, suffix) : format("%s/%s", path, prefix);
    make_dirs(path);
    FILE *f = fopen(file, "a");
    free(path); free(prefix); free(suffix);
    if (!f) {
        client_error(status, format("cannot write the log file %s", file));
        free(file);
        return 0;
    }
    fclose(f);
    free(log_file);
    log_file = file;
    return 1;
}

void uniffi_matrix_sdk_ffi_fn_func_init_platform(RustBuffer config, int8_t lightweight, RustCallStatus *status) {
    (void)lightweight;
    In in = in_of(config);
    log_level = get_i32(&in);
    for (int32_t n = get_i32(&in); n > 0; n--) get_i32(&in);               /* trace log packs */
    for (int32_t n = get_i32(&in); n > 0; n--) free(get_str(&in));         /* extra targets */
    log_to_stdout = get_i8(&in);
    if (get_i8(&in)) set_log_file(&in, status);
    else { free(log_file); log_file = NULL; }
    stub_buffer_free(config);
}

void uniffi_matrix_sdk_ffi_fn_func_reload_tracing_file_writer(RustBuffer configuration, RustCallStatus *status) {
    In in = in_of(configuration);
    set_log_file(&in, status);
    stub_buffer_free(configuration);
}

/* --- spans: the ones entered on a thread form its stack; the innermost is the current one ------------------ */
typedef struct { StubObject base; char *name, *target; int32_t level; int none; } Span;
typedef struct Entered { Span *span; struct Entered *outer; } Entered;
static __thread Entered *entered;

static void span_destroy(StubObject *self) {
    Span *span = (Span *)self;
    free(span->name); free(span->target);
    free(span);
}

static uint64_t span_new(char *name, char *target, int32_t level, int none) {
    Span *span = calloc(1, sizeof *span);
    span->base.destroy = span_destroy;
    span->name = name; span->target = target; span->level = level; span->none = none;
    return stub_handle(&span->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_span_new(RustBuffer file, RustBuffer line, RustBuffer level, RustBuffer target,
        RustBuffer name, RustCallStatus *status) {
    (void)status;
    In in = in_of(level);
    int32_t lvl = get_i32(&in);
    free(take_text(file));
    stub_buffer_free(line);
    stub_buffer_free(level);
    return span_new(take_text(name), take_text(target), lvl, 0);
}

/* the innermost entered span, or a span that stands for none */
uint64_t uniffi_matrix_sdk_ffi_fn_constructor_span_current(RustCallStatus *status) {
    (void)status;
    if (entered) return stub_clone((uint64_t)(uintptr_t)entered->span);
    return span_new(strdup(""), strdup(""), 5, 1);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_span(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_span(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* an entered span stays alive until it is exited: the entry keeps the handle it was given */
void uniffi_matrix_sdk_ffi_fn_method_span_enter(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Entered *e = malloc(sizeof *e);
    e->span = (Span *)stub_object(handle);
    e->outer = entered;
    entered = e;
}

/* leaves the innermost entry of the span, and lets go of the handle that entering kept */
void uniffi_matrix_sdk_ffi_fn_method_span_exit(uint64_t handle, RustCallStatus *status) {
    (void)status;
    for (Entered **e = &entered; *e; e = &(*e)->outer) {
        if ((*e)->span != (Span *)stub_object(handle)) continue;
        Entered *gone = *e;
        *e = gone->outer;
        free(gone);
        stub_release(handle);
        break;
    }
    stub_release(handle);
}

int8_t uniffi_matrix_sdk_ffi_fn_method_span_is_none(uint64_t handle, RustCallStatus *status) {
    (void)status;
    int8_t none = (int8_t)((Span *)stub_object(handle))->none;
    stub_release(handle);
    return none;
}

/* "outer:inner: " of the entered spans that the log level lets through, outermost first */
static void put_spans(Out *o, const Entered *e) {
    if (!e) return;
    put_spans(o, e->outer);
    if (e->span->none || e->span->level > log_level) return;
    put_bytes(o, e->span->name, strlen(e->span->name));
    put_bytes(o, ":", 1);
}

void uniffi_matrix_sdk_ffi_fn_func_log_event(RustBuffer file, RustBuffer line, RustBuffer level, RustBuffer target,
        RustBuffer message, RustCallStatus *status) {
    (void)status;
    In in = in_of(line);
    int has_line = get_i8(&in);
    int32_t number = has_line ? get_i32(&in) : 0;
    in = in_of(level);
    int32_t lvl = get_i32(&in);
    if (lvl < 1 || lvl > 5) lvl = 5;
    char *f = take_text(file), *t = take_text(target), *m = take_text(message);
    Out spans = {0};
    put_spans(&spans, entered);
    if (spans.len) put_bytes(&spans, " ", 1);
    put_bytes(&spans, "", 1);
    char *text = has_line ? format("%s %s%s: %s (%s:%u)\n", LEVELS[lvl], spans.data, t, m, f, (unsigned)number)
                          : format("%s %s%s: %s (%s)\n", LEVELS[lvl], spans.data, t, m, f);
    free(spans.data);
    if (lvl >= 1 && lvl <= log_level) {
        FILE *out = log_file ? fopen(log_file, "a") : NULL;
        if (out) { fputs(text, out); fclose(out); }
        if (log_to_stdout) fputs(text, stdout);
    }
    free(text); free(f); free(t); free(m);
    stub_buffer_free(line);
    stub_buffer_free(level);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_sdk_git_sha(RustCallStatus *status) {
    (void)status;
    return text_buffer("stand-in");
}

/* --- identifiers, permalinks, roles ---------------------------------------------------------------------- */
/* sigil, a non-empty localpart, ':' and a non-empty server name, no whitespace */
static int valid_id(const char *id, char sigil) {
    const char *colon = strchr(id, ':');
    if (id[0] != sigil || !colon || colon == id + 1 || !colon[1]) return 0;
    for (const char *p = id; *p; p++) if (isspace((unsigned char)*p)) return 0;
    return 1;
}

static int alias_char(char c) {
    return (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || strchr("._=-/+", c) != NULL;
}

int8_t uniffi_matrix_sdk_ffi_fn_func_is_room_alias_format_valid(RustBuffer alias, RustCallStatus *status) {
    (void)status;
    char *a = take_text(alias);
    int valid = valid_id(a, '#');
    for (const char *p = a + 1; valid && *p != ':'; p++) valid = alias_char(*p);
    free(a);
    return (int8_t)valid;
}

/* lower case, whitespace to '-', other characters that an alias can't hold left out */
RustBuffer uniffi_matrix_sdk_ffi_fn_func_room_alias_name_from_room_display_name(RustBuffer name, RustCallStatus *status) {
    (void)status;
    char *n = take_text(name);
    Out o = {0};
    for (const char *p = n; *p; p++) {
        char c = (char)tolower((unsigned char)*p);
        if (isspace((unsigned char)c)) c = '-';
        if (!alias_char(c) || (c == '-' && (o.len == 0 || o.data[o.len - 1] == '-'))) continue;
        put_i8(&o, c);
    }
    while (o.len && o.data[o.len - 1] == '-') o.len--;
    put_i8(&o, 0);
    free(n);
    RustBuffer result = text_buffer((char *)o.data);
    free(o.data);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_server_name_from_user_id(RustBuffer user_id, RustCallStatus *status) {
    char *id = take_text(user_id);
    RustBuffer result = {0};
    if (valid_id(id, '@')) result = text_buffer(strchr(id, ':') + 1);
    else client_error(status, format("%s is not a valid user id", id));
    free(id);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_matrix_to_user_permalink(RustBuffer user_id, RustCallStatus *status) {
    char *id = take_text(user_id);
    RustBuffer result = {0};
    if (valid_id(id, '@')) result = text_result(format("https://matrix.to/#/%s", id));
    else client_error(status, format("%s is not a valid user id", id));
    free(id);
    return result;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_matrix_to_room_alias_permalink(RustBuffer room_alias, RustCallStatus *status) {
    char *alias = take_text(room_alias);
    RustBuffer result = {0};
    if (valid_id(alias, '#')) result = text_result(format("https://matrix.to/#/%%23%s", alias + 1));
    else client_error(status, format("%s is not a valid room alias", alias));
    free(alias);
    return result;
}

/* a copy of s with its %XX escapes decoded */
static char *decode(const char *s) {
    size_t n = strlen(s);
    char *d = malloc(n + 1), *q = d;
    for (size_t i = 0; i < n; i++) {
        unsigned int c;
        if (s[i] == '%' && i + 2 < n && sscanf(s + i + 1, "%2x", &c) == 1) { *q++ = (char)c; i += 2; }
        else *q++ = s[i];
    }
    *q = 0;
    return d;
}

/* Option<MatrixEntity> from a matrix.to link or a matrix: URI, which may add an event and via servers.
 * The kinds in the order of their MatrixId variants: Room 1, RoomAlias 2, User 3 (with an event: 4, 5). */
RustBuffer uniffi_matrix_sdk_ffi_fn_func_parse_matrix_entity_from(RustBuffer uri, RustCallStatus *status) {
    (void)status;
    static const char SIGILS[] = "!#@";
    static const char *SCHEME_KINDS[] = { "roomid/", "r/", "u/" };
    char *u = take_text(uri), *query = strchr(u, '?'), *id = NULL, *event = NULL;
    if (query) *query++ = 0;
    int scheme = strncmp(u, "matrix:", 7) == 0;
    char *path = scheme ? u + 7 : strncmp(u, "https://matrix.to/#/", 20) == 0 ? u + 20 : NULL;
    char *rest = path ? decode(path) : NULL;
    int kind = -1;
    for (int k = 0; rest && kind < 0 && k < 3; k++)
        if (scheme ? strncmp(rest, SCHEME_KINDS[k], strlen(SCHEME_KINDS[k])) == 0 : rest[0] == SIGILS[k]) kind = k;
    if (kind >= 0) {
        char *start = scheme ? rest + strlen(SCHEME_KINDS[kind]) : rest + 1, *slash = strchr(start, '/');
        if (slash) *slash++ = 0;
        id = format("%c%s", SIGILS[kind], start);
        if (slash && scheme && strncmp(slash, "e/", 2) == 0) event = format("$%s", slash + 2);
        if (slash && !scheme && slash[0] == '$') event = strdup(slash);
        if (!valid_id(id, SIGILS[kind]) || (slash && (!event || kind == 2))) kind = -1;
    }
    Out o = {0};
    put_i8(&o, kind >= 0);
    if (kind >= 0) {
        put_i32(&o, event ? 4 + kind : 1 + kind);
        put_str(&o, id);
        if (event) put_str(&o, event);
        Strings via = {0};
        for (char *q = query ? strtok(query, "&") : NULL; q; q = strtok(NULL, "&")) {
            if (strncmp(q, "via=", 4) != 0) continue;
            char *server = decode(q + 4);
            strings_add(&via, server);
            free(server);
        }
        put_strings(&o, &via);
        for (int32_t i = 0; i < via.n; i++) free(via.items[i]);
        free(via.items);
    }
    free(u); free(rest); free(id); free(event);
    return out_buffer(&o);
}

static int tx_counter;

RustBuffer uniffi_matrix_sdk_ffi_fn_func_gen_transaction_id(RustCallStatus *status) {
    (void)status;
    return text_result(format("stub%lx%d", (long)time(NULL), ++tx_counter));
}

/* RoomMemberRole Administrator 1, Moderator 2, User 3; PowerLevel Infinite 1, Value(Long) 2 */
RustBuffer uniffi_matrix_sdk_ffi_fn_func_suggested_power_level_for_role(RustBuffer role, RustCallStatus *status) {
    (void)status;
    In in = in_of(role);
    int32_t r = get_i32(&in);
    stub_buffer_free(role);
    Out o = {0};
    put_i32(&o, 2);
    put_i64(&o, r == 1 ? 100 : r == 2 ? 50 : 0);
    return out_buffer(&o);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_func_suggested_role_for_power_level(RustBuffer power_level, RustCallStatus *status) {
    (void)status;
    In in = in_of(power_level);
    int infinite = get_i32(&in) == 1;
    uint32_t high = infinite ? 0 : (uint32_t)get_i32(&in), low = infinite ? 0 : (uint32_t)get_i32(&in);
    int64_t level = (int64_t)((uint64_t)high << 32 | low);
    stub_buffer_free(power_level);
    Out o = {0};
    put_i32(&o, infinite || level >= 100 ? 1 : level >= 50 ? 2 : 3);
    return out_buffer(&o);
}

/* --- password strength: scored from the length and the kinds of characters ---------------------------- */
typedef struct { StubObject base; double thresholds[4]; } Estimator;   /* weak, fair, strong, very strong */

static uint64_t get_u64(In *in) {
    uint64_t high = (uint32_t)get_i32(in);
    return high << 32 | (uint32_t)get_i32(in);
}

static double get_f64(In *in) {
    uint64_t bits = get_u64(in);
    double d;
    memcpy(&d, &bits, sizeof d);
    return d;
}

static void put_f64(Out *o, double d) {
    uint64_t bits;
    memcpy(&bits, &d, sizeof bits);
    put_i64(o, bits);
}

/* log10 of x >= 1 without libm: the decimal digits, then the series of ln((1 + y) / (1 - y)) */
static double log10_of(double x) {
    double digits = 0, sum = 0;
    for (; x >= 10; x /= 10) digits++;
    double y = (x - 1) / (x + 1), term = y;
    for (int i = 1; i < 200; i += 2, term *= y * y) sum += term / i;
    return digits + 2 * sum / 2.302585092994046;
}

static uint64_t estimator_new(const double thresholds[4]) {
    Estimator *e = calloc(1, sizeof *e);
    memcpy(e->thresholds, thresholds, sizeof e->thresholds);
    return stub_handle(&e->base);
}

uint64_t uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_new(RustBuffer thresholds, RustCallStatus *status) {
    (void)status;
    In in = in_of(thresholds);
    double t[4];
    for (int i = 0; i < 4; i++) t[i] = get_f64(&in);
    stub_buffer_free(thresholds);
    return estimator_new(t);
}

/* the usual thresholds: 10^3, 10^6, 10^8 and 10^10 guesses */
uint64_t uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_with_zxcvbn_defaults(RustCallStatus *status) {
    (void)status;
    static const double t[4] = { 3, 6, 8, 10 };
    return estimator_new(t);
}

uint64_t uniffi_matrix_sdk_ffi_fn_clone_passwordstrengthestimator(uint64_t handle, RustCallStatus *status) {
    (void)status;
    return stub_clone(handle);
}

void uniffi_matrix_sdk_ffi_fn_free_passwordstrengthestimator(uint64_t handle, RustCallStatus *status) {
    (void)status;
    stub_release(handle);
}

/* A PasswordStrengthEstimate. Each character adds its kind (lower case, upper case, digit, other ASCII,
 * other) to the alphabet; one that repeats or continues a sequence of the one before adds no length. The
 * score is log10 of the guesses, alphabet^length; the ranking counts the thresholds it reaches; below the fair
 * one the password is weak and feedback names its repeats or sequences and asks for more words. */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_passwordstrengthestimator_estimate(uint64_t handle, RustBuffer password, RustCallStatus *status) {
    (void)status;
    static const int POOLS[5] = { 26, 26, 10, 33, 100 };
    const double *t = ((Estimator *)stub_object(handle))->thresholds;
    char *p = take_text(password);
    int kinds[5] = {0}, pool = 0, length = 0, repeats = 0, steps = 0;
    uint32_t prev = 0;
    for (const unsigned char *c = (const unsigned char *)p; *c; ) {
        uint32_t ch = *c++;
        while (ch >= 0xC0 && (*c & 0xC0) == 0x80) ch = ch << 6 | (*c++ & 0x3F);   /* a UTF-8 character */
        kinds[ch >= 0x80 ? 4 : islower(ch) ? 0 : isupper(ch) ? 1 : isdigit(ch) ? 2 : 3] = 1;
        if (ch == prev) repeats++;
        else if (ch == prev + 1 && ch < 0x80 && isalnum(ch)) steps++;
        else length++;
        prev = ch;
    }
    for (int k = 0; k < 5; k++) pool += kinds[k] * POOLS[k];
    uint64_t guesses = 1;
    for (int i = 0; i < length; i++) guesses = guesses > UINT64_MAX / (uint64_t)pool ? UINT64_MAX : guesses * (uint64_t)pool;
    double score = length ? length * log10_of(pool) : 0;
    int ranking = 0;
    while (ranking < 4 && score >= t[ranking]) ranking++;
    Out o = {0};
    put_i32(&o, ranking + 1);
    put_i64(&o, guesses);
    put_f64(&o, score);
    put_f64(&o, t[3] > 0 && score < t[3] ? score / t[3] : 1);
    put_i8(&o, score < t[1]);
    if (score < t[1]) {
        int32_t warning = repeats && repeats >= steps ? 3 : steps ? 5 : 0;   /* repeats like aaa, sequences like abc */
        put_i8(&o, warning != 0);
        if (warning) put_i32(&o, warning);
        put_i32(&o, warning ? 2 : 1);
        if (warning) put_i32(&o, warning == 3 ? 5 : 6);                     /* avoid repeats, avoid sequences */
        put_i32(&o, 3);                                                      /* add another word or two */
    }
    free(p);
    stub_release(handle);
    return out_buffer(&o);
}

/* --- composing message content -------------------------------------------------------------------------- */
static void put_escaped(Out *o, const char *s, size_t n) {
    for (size_t i = 0; i < n; i++) {
        const char *entity = s[i] == '&' ? "&amp;" : s[i] == '<' ? "&lt;" : s[i] == '>' ? "&gt;" : s[i] == '"' ? "&quot;" : NULL;
        if (entity) put_bytes(o, entity, strlen(entity));
        else put_bytes(o, s + i, 1);
    }
}

static const char *find(const char *s, size_t n, const char *needle) {
    for (size_t k = strlen(needle), i = 0; i + k <= n; i++) if (memcmp(s + i, needle, k) == 0) return s + i;
    return NULL;
}

static void put_text(Out *o, const char *s) { put_bytes(o, s, strlen(s)); }

/* the basics of markdown: **strong**, *em* or _em_, `code`, [text](url) and line breaks; counts the tags */
static void markdown(Out *o, const char *s, size_t n, int *tags) {
    for (size_t i = 0; i < n; i++) {
        const char *at = s + i, *end, *mid;
        size_t left = n - i;
        if (left > 4 && strncmp(at, "**", 2) == 0 && (end = find(at + 2, left - 2, "**")) && end > at + 2) {
            put_text(o, "<strong>");
            markdown(o, at + 2, (size_t)(end - at - 2), tags);
            put_text(o, "</strong>");
            i = (size_t)(end - s) + 1;
        } else if ((*at == '*' || *at == '_') && (end = memchr(at + 1, *at, left - 1)) && end > at + 1) {
            put_text(o, "<em>");
            markdown(o, at + 1, (size_t)(end - at - 1), tags);
            put_text(o, "</em>");
            i = (size_t)(end - s);
        } else if (*at == '`' && (end = memchr(at + 1, '`', left - 1)) && end > at + 1) {
            put_text(o, "<code>");
            put_escaped(o, at + 1, (size_t)(end - at - 1));
            put_text(o, "</code>");
            i = (size_t)(end - s);
        } else if (*at == '[' && (mid = find(at, left, "](")) && (end = memchr(mid, ')', (size_t)(s + n - mid)))) {
            put_text(o, "<a href=\"");
            put_escaped(o, mid + 2, (size_t)(end - mid - 2));
            put_text(o, "\">");
            markdown(o, at + 1, (size_t)(mid - at - 1), tags);
            put_text(o, "</a>");
            i = (size_t)(end - s);
        } else if (*at == '\n') {
            put_text(o, "<br />");
        } else {
            put_escaped(o, at, 1);
            continue;
        }
        (*tags)++;
    }
}

/* a Text (8) or Emote (1) message type: body and, when given, an HTML (1) formatted body */
static uint64_t text_content(int32_t variant, const char *body, const char *html) {
    Out o = {0};
    put_i32(&o, variant);
    put_str(&o, body);
    put_i8(&o, html != NULL);
    if (html) { put_i32(&o, 1); put_str(&o, html); }
    return content_new(out_buffer(&o));
}

static uint64_t from_markdown(int32_t variant, RustBuffer md) {
    char *text = take_text(md);
    Out html = {0};
    int tags = 0;
    markdown(&html, text, strlen(text), &tags);
    put_i8(&html, 0);
    uint64_t content = text_content(variant, text, tags ? (char *)html.data : NULL);
    free(html.data);
    free(text);
    return content;
}

static uint64_t from_html(int32_t variant, RustBuffer body, RustBuffer html_body) {
    char *text = take_text(body), *html = take_text(html_body);
    uint64_t content = text_content(variant, text, html);
    free(text); free(html);
    return content;
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown(RustBuffer md, RustCallStatus *status) {
    (void)status;
    return from_markdown(8, md);
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown_as_emote(RustBuffer md, RustCallStatus *status) {
    (void)status;
    return from_markdown(1, md);
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html(RustBuffer body, RustBuffer html, RustCallStatus *status) {
    (void)status;
    return from_html(8, body, html);
}

uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html_as_emote(RustBuffer body, RustBuffer html, RustCallStatus *status) {
    (void)status;
    return from_html(1, body, html);
}

/* Skips the fields of a record, one letter each, and keeps the media sources it names (a message hands the same
 * ones out again): s String, b Boolean or UByte, i Int or enum, l ULong, m MediaSource,
 * d Duration, f FormattedBody, q Sequence<UShort>, t ThumbnailInfo, v UnstableVoiceContent, a its audio
 * details, g/h/j/k the image/audio/video/file info, e a Sequence<GalleryItemType>; upper case: an Option of it. */
static const char *MESSAGE_FIELDS[] = { "", "sF", "sSFmG", "sSFmHAV", "sSFmJ", "sSFmK", "sFe", "sF", "sF", "ssSBi", "ss" };

static void skip(In *in, uint64_t n) {
    if (n > in->left) n = in->left;
    in->p += n; in->left -= n;
}

static void skip_fields(In *in, const char *fields) {
    for (const char *f = fields; *f; f++) {
        if (isupper((unsigned char)*f) && !get_i8(in)) continue;
        switch (tolower((unsigned char)*f)) {
        case 's': skip(in, (uint32_t)get_i32(in)); break;
        case 'b': skip(in, 1); break;
        case 'i': skip(in, 4); break;
        case 'l': skip(in, 8); break;
        case 'm': { uint64_t source = get_u64(in); if (source) media_source_keep(source); } break;
        case 'd': skip(in, 12); break;
        case 'f': if (get_i32(in) == 2) skip_fields(in, "s"); skip_fields(in, "s"); break;   /* MessageFormat.Unknown */
        case 'q': skip(in, 2 * (uint64_t)(uint32_t)get_i32(in)); break;
        case 't': skip_fields(in, "LLSL"); break;
        case 'a': skip_fields(in, "dq"); break;
        case 'g': skip_fields(in, "LLSLTMSB"); break;
        case 'h': skip_fields(in, "DLS"); break;
        case 'j': skip_fields(in, "DLLSLTMSb"); break;
        case 'k': skip_fields(in, "SLTM"); break;
        case 'e':                                    /* Image 1, Audio 2, Video 3, File 4 as their messages; Other 5 */
            for (int32_t n = get_i32(in); n > 0; n--) {
                int32_t item = get_i32(in);
                skip_fields(in, item >= 1 && item <= 4 ? MESSAGE_FIELDS[item + 1] : "ss");
            }
            break;
        }
    }
}

/* the content keeps the MessageType as it comes */
uint64_t uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(RustBuffer msgtype, RustCallStatus *status) {
    (void)status;
    In in = in_of(msgtype);
    int32_t variant = get_i32(&in);
    if (variant >= 1 && variant <= 10) skip_fields(&in, MESSAGE_FIELDS[variant]);
    return content_new(msgtype);
}

/* a MessageContent (msg type, body, is edited, mentions): the content keeps the MessageType as it comes, of
 * any variant (1 Emote .. 10 Other), and the mentions */
uint64_t uniffi_matrix_sdk_ffi_fn_func_content_without_relation_from_message(RustBuffer message, RustCallStatus *status) {
    In in = in_of(message);
    int32_t variant = get_i32(&in);
    if (variant < 1 || variant > 10) {
        client_error(status, format("no message type %d", variant));
        stub_buffer_free(message);
        return 0;
    }
    skip_fields(&in, MESSAGE_FIELDS[variant]);
    Content *content = content_of(content_new(stub_buffer_from(message.data, message.len - in.left)));
    free(get_str(&in));                                   /* body */
    get_i8(&in);                                          /* is edited */
    if ((content->has_mentions = get_i8(&in))) {
        for (int32_t n = get_i32(&in); n > 0; n--) {
            char *id = get_str(&in);
            strings_add(&content->mention_ids, id);
            free(id);
        }
        content->mentions_room = get_i8(&in);
    }
    stub_buffer_free(message);
    return (uint64_t)(uintptr_t)content;
}

/* EditedContent.MediaCaption (2) of the caption, formatted caption and mentions, each an Option as given */
RustBuffer uniffi_matrix_sdk_ffi_fn_func_create_caption_edit(RustBuffer caption, RustBuffer formatted_caption,
        RustBuffer mentions, RustCallStatus *status) {
    (void)status;
    Out o = {0};
    put_i32(&o, 2);
    put_bytes(&o, caption.data, caption.len);
    put_bytes(&o, formatted_caption.data, formatted_caption.len);
    put_bytes(&o, mentions.data, mentions.len);
    stub_buffer_free(caption);
    stub_buffer_free(formatted_caption);
    stub_buffer_free(mentions);
    return out_buffer(&o);
}
