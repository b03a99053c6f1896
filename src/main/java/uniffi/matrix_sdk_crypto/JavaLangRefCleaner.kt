package uniffi.matrix_sdk_crypto

// Dispatches cleanup tasks to a single shared `java.lang.ref.Cleaner`.
internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * Cleaner.create starts a dedicated daemon thread for each instance.
     */
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(
        value: Any,
        cleanUpTask: Runnable,
    ): UniffiCleaner.Cleanable {
        // cleanUpTask must not reference value, otherwise value never becomes unreachable.
        val cleanable = cleaner.register(value, cleanUpTask)
        return JavaLangRefCleanable(cleanable)
    }
}
