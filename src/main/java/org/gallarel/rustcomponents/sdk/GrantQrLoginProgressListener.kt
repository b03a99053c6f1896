/*
 * Callback that receives GrantQrLoginProgress states through its onUpdate method.
 */
package org.gallarel.rustcomponents.sdk

interface GrantQrLoginProgressListener {
    fun `onUpdate`(`state`: GrantQrLoginProgress)

    companion object
}
