/*
 * Mutable filter record holding a space room, an unsigned-byte level and descendant strings.
 */
package org.gallarel.rustcomponents.sdk

data class SpaceFilter (
    var `spaceRoom`: SpaceRoom, 
    var `level`: kotlin.UByte, 
    var `descendants`: List<kotlin.String>
) {
    companion object
}
