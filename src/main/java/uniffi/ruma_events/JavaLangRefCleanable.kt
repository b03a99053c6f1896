package uniffi.ruma_events

// Wraps a `java.lang.ref.Cleaner.Cleanable` as a `UniffiCleaner.Cleanable`.
internal class JavaLangRefCleanable(
    val cleanable: java.lang.ref.Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    /**
     * Delegates to the JDK, which runs the task at most once.
     */
    override fun clean() = cleanable.clean()
}
