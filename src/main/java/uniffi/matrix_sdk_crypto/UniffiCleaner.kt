/*
 * Abstracts registering a cleanup task for an object; the returned Cleanable lets the task be run
 * on demand, and the companion hosts a create() extension.
 */
package uniffi.matrix_sdk_crypto

@OptIn(ExperimentalStdlibApi::class)
@Suppress(
    "IMPLICIT_CAST_TO_ANY",
    "EXPERIMENTAL_API_USAGE",
    "ktlint:standard:no-consecutive-comments",
)
public interface UniffiCleaner {
    public interface Cleanable {
        public fun clean()
    }

    public fun register(
        value: Any,
        cleanUpTask: Runnable,
    ): Cleanable

    public companion object
}
