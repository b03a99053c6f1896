/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to UniffiCleaner.Cleanable by delegating clean.
 */
package uniffi.matrix_sdk

import java.lang.ref.Cleaner

internal class JavaLangRefCleanable(
    val cleanable: Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    override fun clean() {
        cleanable.clean();
    }
}
