/*
 * Maps a native record holding free, clone and verify into a JNA Structure; every entry defaults
 * to null until it is set by the constructor or by uniffiSetValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "verify")
internal open class UniffiVTableCallbackInterfaceRawX509Verifier(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `verify`: UniffiCallbackInterfaceRawX509VerifierMethod0? = null,
) : Structure() {
    /**
     * A shallow copy: this record ends up sharing the verify, free and clone references of other,
     * and other itself is left untouched.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRawX509Verifier) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `verify` = other.`verify`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `verify`: UniffiCallbackInterfaceRawX509VerifierMethod0? = null,
    ): UniffiVTableCallbackInterfaceRawX509Verifier(`uniffiFree`, `uniffiClone`, `verify`), Structure.ByValue
}
