/*
 * Declares the operations of a sliding sync session: adding lists, looking up rooms, subscribing
 * to or unsubscribing from rooms, setting an observer, and starting or stopping sync. The methods
 * marked @Throws can raise ClientException.
 */
package org.gallarel.rustcomponents.sdk

interface SlidingSyncInterface {
    
    /**
     * Force to add a sliding sync list that has been cached previously.
     */
    @Throws(ClientException::class)
    fun addCachedList(listBuilder: SlidingSyncListBuilder): SlidingSyncList?
    
    fun addList(listBuilder: SlidingSyncListBuilder): TaskHandle
    
    @Throws(ClientException::class)
    fun getRoom(roomId: String): SlidingSyncRoom?
    
    @Throws(ClientException::class)
    fun getRooms(roomIds: List<String>): List<SlidingSyncRoom?>
    
    /**
     * The observer parameter is nullable, so null is an accepted argument.
     */
    fun setObserver(observer: SlidingSyncObserver?)
    
    @Throws(ClientException::class)
    fun stopSync()
    
    @Throws(ClientException::class)
    fun subscribeToRoom(roomId: String, settings: RoomSubscription?)
    
    fun sync(): TaskHandle
    
    @Throws(ClientException::class)
    fun unsubscribeFromRoom(roomId: String)
}
