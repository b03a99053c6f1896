/*
 * Returns its Unit argument as is, because the void future has nothing to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetUtdDelegateUnit: (kotlin.Unit) -> Unit  {
    override fun invoke(uniffiRustValue: kotlin.Unit) =
        uniffiRustValue
}
