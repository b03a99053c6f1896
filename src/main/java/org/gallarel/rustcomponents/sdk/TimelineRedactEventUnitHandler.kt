/*
 * Accepts the Unit result of the void future and does nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineRedactEventUnitHandler: (Unit) -> Unit {
    override fun invoke(`value`: Unit) {
    }
    
}
