/*
 * Two modes, daily or monthly; their declaration order sets each constant's ordinal.
 */
package org.gallarel.rustcomponents.sdk

enum class DateDividerMode {
    
    DAILY,
    MONTHLY;

    companion object
}
