/*
 * Describes a native record with four entries, sign and validityNotAfter after free and clone,
 * which JNA lays out in the order given by FieldOrder and can pass inline through UniffiByValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * These four names must match the four constructor fields; JNA rejects a structure whose field
 * list and declared fields disagree.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "sign", "validityNotAfter")
internal open class UniffiVTableCallbackInterfaceRawX509Signer(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `sign`: UniffiCallbackInterfaceRawX509SignerMethod0? = null,
    @JvmField internal var `validityNotAfter`: UniffiCallbackInterfaceRawX509SignerMethod1? = null,
) : Structure() {
    /**
     * Copies both method entries along with free and clone, so no entry keeps its old value.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRawX509Signer) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `sign` = other.`sign`
        `validityNotAfter` = other.`validityNotAfter`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `sign`: UniffiCallbackInterfaceRawX509SignerMethod0? = null,
        `validityNotAfter`: UniffiCallbackInterfaceRawX509SignerMethod1? = null,
    ): UniffiVTableCallbackInterfaceRawX509Signer(`uniffiFree`, `uniffiClone`, `sign`, `validityNotAfter`), Structure.ByValue
}
