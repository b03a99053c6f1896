/*
 * Models pagination as Idle, recording whether the timeline start was reached, or Paginating.
 */
package uniffi.matrix_sdk

sealed class RoomPaginationStatus {
    data class Idle(
        val hitTimelineStart: Boolean
    ) : RoomPaginationStatus() {
        companion object
    }
    
    object Paginating : RoomPaginationStatus()
    
    companion object
}
