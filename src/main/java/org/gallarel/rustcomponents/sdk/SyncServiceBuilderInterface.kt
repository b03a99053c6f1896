/*
 * Builder contract for SyncService. Each of the six with methods returns a SyncServiceBuilder so
 * calls can be chained. The suspending finish then produces the SyncService.
 */
package org.gallarel.rustcomponents.sdk

interface SyncServiceBuilderInterface {
    suspend fun finish(): SyncService

    fun withOfflineMode(): SyncServiceBuilder

    fun withParentSpan(span: Span): SyncServiceBuilder

    fun withProfilesExtension(): SyncServiceBuilder

    fun withRoomListConnectionId(connectionId: String): SyncServiceBuilder

    fun withRoomListTimelineLimit(limit: UInt): SyncServiceBuilder

    fun withSharePos(enable: Boolean): SyncServiceBuilder

    companion object
}
