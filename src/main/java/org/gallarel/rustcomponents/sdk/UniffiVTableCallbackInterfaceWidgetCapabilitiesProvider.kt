/*
 * A JNA view of the native callback table for the widget-capabilities provider, holding free and
 * clone hooks followed by acquireCapabilities. Every field starts null, so each pointer stays null
 * until it is set directly or through uniffiSetValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "acquireCapabilities")
internal open class UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider (
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var acquireCapabilities: UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0? = null,
) : Structure() {
    /**
     * Overwrites all three slots from another table, copying nulls as well; the source table is
     * left unchanged.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        acquireCapabilities = other.acquireCapabilities
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        acquireCapabilities: UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0? = null,
    ): UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider(uniffiFree, uniffiClone, acquireCapabilities), Structure.ByValue
}
