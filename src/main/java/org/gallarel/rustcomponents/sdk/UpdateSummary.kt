/*
 * Holds two mutable string lists, named lists and rooms.
 */
package org.gallarel.rustcomponents.sdk

data class UpdateSummary (
    var `lists`: List<kotlin.String>, 
    var `rooms`: List<kotlin.String>
) {
    
}
