/*
 * Callback handed a list of identity status changes in one call.
 */
package org.gallarel.rustcomponents.sdk

interface IdentityStatusChangeListener {
    fun `call`(`identityStatusChange`: List<IdentityStatusChange>)

    companion object
}
