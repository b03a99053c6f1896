/*
 * Implements UniffiCleaner on one java.lang.ref.Cleaner, wrapping each registration in
 * JavaLangRefCleanable.
 */
package uniffi.matrix_sdk

import java.lang.ref.Cleaner

internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * One Cleaner thread serves every registration made here.
     */
    val cleaner = Cleaner.create();

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask);
        return JavaLangRefCleanable(cleanable);
    }
}
