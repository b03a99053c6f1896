/*
 * Receives an UnableToDecryptInfo through onUtd, one info per call.
 */
package org.gallarel.rustcomponents.sdk

interface UnableToDecryptDelegate {
    fun `onUtd`(`info`: UnableToDecryptInfo)

    companion object
}
