package org.gallarel.rustcomponents.sdk

/**
 * Hears the custom to-device messages that Client.subscribeToCustomToDeviceMessages follows.
 */
interface ToDeviceMessageListener {
    /**
     * Each message comes as its raw JSON.
     */
    fun `onMessage`(`message`: kotlin.String)
    companion object
}
