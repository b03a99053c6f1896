/*
 * Does nothing with its Unit input, because a void result needs no conversion.
 */
package org.gallarel.rustcomponents.sdk

internal object SetAvatarUrlResult : (Unit) -> Unit
{
    override fun invoke(it: Unit) {
    }
}
