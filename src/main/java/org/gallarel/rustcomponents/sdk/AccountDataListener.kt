/*
 * Callback interface with a single onChange method; Client.observeAccountDataEvent takes one per
 * subscription.
 */
package org.gallarel.rustcomponents.sdk

interface AccountDataListener {
    fun `onChange`(`event`: AccountDataEvent)

    companion object
}
