/*
 * Models the status reports of device dehydration and rehydration as a closed set of cases:
 * creation, upload, deletion, key caching, rehydration start, progress and completion, plus
 * rehydration and rotation errors, so a `when` over them can be exhaustive.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Status events during device dehydration/rehydration.
 */
sealed class DehydratedDeviceEvent {
    companion object {}
    
    data class Created(
        val deviceId: kotlin.String) : DehydratedDeviceEvent() {
        companion object
    }
    
    data class Uploaded(
        val deviceId: kotlin.String) : DehydratedDeviceEvent() {
        companion object
    }
    
    /**
     * Deleted and KeyCached carry no data, so each is a single shared instance.
     */
    object Deleted : DehydratedDeviceEvent()
    
    object KeyCached : DehydratedDeviceEvent()
    
    data class RehydrationStarted(
        val deviceId: kotlin.String) : DehydratedDeviceEvent() {
        companion object
    }
    
    /**
     * Both counters are ULong, so they can never be negative; completion repeats the same pair
     * alongside the device id.
     */
    data class RehydrationProgress(
        val roomKeysImported: kotlin.ULong,
        val toDeviceEvents: kotlin.ULong) : DehydratedDeviceEvent() {
        companion object
    }
    
    data class RehydrationCompleted(
        val deviceId: kotlin.String,
        val roomKeysImported: kotlin.ULong,
        val toDeviceEvents: kotlin.ULong) : DehydratedDeviceEvent() {
        companion object
    }
    
    data class RehydrationError(
        val error: kotlin.String) : DehydratedDeviceEvent() {
        companion object
    }
    
    data class RotationError(
        val error: kotlin.String) : DehydratedDeviceEvent() {
        companion object
    }
    
}
