/*
 * Options for listing threads: which threads to include, plus an optional from and limit.
 */
package org.gallarel.rustcomponents.sdk

data class ListThreadsOptions (
    var `includeThreads`: IncludeThreads,
    var `from`: kotlin.String?,
    var `limit`: kotlin.ULong?
) {
    companion object
}
