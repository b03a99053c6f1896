/*
 * Adapts a JNA cleaner registration to UniffiCleaner.Cleanable, passing clean() straight through.
 */
package org.gallarel.rustcomponents.sdk.crypto

internal class UniffiJnaCleanable(
    private val cleanable: com.sun.jna.internal.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
