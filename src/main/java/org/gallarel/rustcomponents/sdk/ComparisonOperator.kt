/*
 * Defines five comparison operator constants, plus an empty companion object for extensions.
 */
package org.gallarel.rustcomponents.sdk

enum class ComparisonOperator {
    EQ,
    LT,
    GT,
    GE,
    LE;

    companion object
}
