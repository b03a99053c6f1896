/*
 * Suspending operations on spaces. They read top-level joined, editable or single space rooms, add
 * or remove children, leave a space, build a space room list and filters, and subscribe to filter
 * or joined-space changes.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceServiceInterface {
    suspend fun addChildToSpace(childId: String, spaceId: String)

    suspend fun editableSpaces(): List<SpaceRoom>

    /**
     * The result is nullable, so callers must handle the case where no SpaceRoom is returned.
     */
    suspend fun getSpaceRoom(roomId: String): SpaceRoom?

    suspend fun joinedParentsOfChild(childId: String): List<SpaceRoom>

    suspend fun leaveSpace(spaceId: String): LeaveSpaceHandle

    suspend fun removeChildFromSpace(childId: String, spaceId: String)

    suspend fun spaceFilters(): List<SpaceFilter>

    suspend fun spaceRoomList(spaceId: String): SpaceRoomList

    /**
     * Returns a TaskHandle for the subscription started with the listener.
     */
    suspend fun subscribeToSpaceFilters(listener: SpaceServiceSpaceFiltersListener): TaskHandle

    suspend fun subscribeToTopLevelJoinedSpaces(listener: SpaceServiceJoinedSpacesListener): TaskHandle

    suspend fun topLevelJoinedSpaces(): List<SpaceRoom>

    companion object
}
