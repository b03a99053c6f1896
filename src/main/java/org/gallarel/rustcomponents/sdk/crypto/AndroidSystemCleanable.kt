/*
 * Wraps a platform Cleaner.Cleanable as a UniffiCleaner.Cleanable; clean forwards unchanged.
 */
package org.gallarel.rustcomponents.sdk.crypto

internal class AndroidSystemCleanable(
    private val cleanable: java.lang.ref.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
