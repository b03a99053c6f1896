/*
 * Sealed hierarchy of five immutable data variants, each holding the strings that select events: a
 * message-like type, a room message msgtype, a state type with or without a state key, or a
 * to-device type.
 */
package org.gallarel.rustcomponents.sdk

sealed class WidgetEventFilter {
    
    data class MessageLikeWithType(
        val `eventType`: kotlin.String) : WidgetEventFilter() {
        /**
         * Empty companion objects give each type a target for companion extension functions.
         */
        companion object
    }
    
    data class RoomMessageWithMsgtype(
        val `msgtype`: kotlin.String) : WidgetEventFilter() {
        companion object
    }
    
    data class StateWithType(
        val `eventType`: kotlin.String) : WidgetEventFilter() {
        companion object
    }
    
    data class StateWithTypeAndStateKey(
        val `eventType`: kotlin.String, 
        val `stateKey`: kotlin.String) : WidgetEventFilter() {
        companion object
    }
    
    data class ToDevice(
        val `eventType`: kotlin.String) : WidgetEventFilter() {
        companion object
    }
    

    
    companion object
    
}
