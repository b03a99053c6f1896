/*
 * Callback that receives GrantGeneratedQrLoginProgress states through onUpdate as they are
 * reported.
 */
package org.gallarel.rustcomponents.sdk

interface GrantGeneratedQrLoginProgressListener {
    fun `onUpdate`(`state`: GrantGeneratedQrLoginProgress)

    companion object
}
