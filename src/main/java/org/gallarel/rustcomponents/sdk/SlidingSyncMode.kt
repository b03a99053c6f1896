/*
 * Lists three sliding sync modes: paging, growing and selective.
 */
package org.gallarel.rustcomponents.sdk

enum class SlidingSyncMode {
    PAGING, GROWING, SELECTIVE;
}
