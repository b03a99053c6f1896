/*
 * Callback handed a list of knock requests, named joinRequests here.
 */
package org.gallarel.rustcomponents.sdk

interface KnockRequestsListener {
    fun `call`(`joinRequests`: List<KnockRequest>)

    companion object
}
