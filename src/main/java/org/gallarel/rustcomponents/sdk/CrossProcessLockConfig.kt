/*
 * Either single-process, or multi-process with a holder name; since the class is sealed, a when
 * over it needs no else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class CrossProcessLockConfig {
    
    object SingleProcess : CrossProcessLockConfig()
    
    data class MultiProcess(
        val holderName: kotlin.String) : CrossProcessLockConfig() {
        companion object
    }
    
    companion object
}
