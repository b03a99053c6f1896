/*
 * Identity mapping for a Unit result: it returns what it receives.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object LoginWithEmailResult: Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        return it
    }
}
