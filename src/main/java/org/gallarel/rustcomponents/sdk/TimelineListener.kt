/*
 * Receives timeline changes as one TimelineDiff per onUpdate call.
 */
package org.gallarel.rustcomponents.sdk

interface TimelineListener {
    fun `onUpdate`(`diff`: TimelineDiff)

    companion object
}
