/*
 * Passes the void native result through unchanged as Kotlin Unit, since nothing needs lifting.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientAbortOauthAuthResult : (Unit) -> Unit {
    public override fun invoke(it: Unit) = it
}
