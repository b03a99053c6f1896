/*
 * Contract through which updates to the backward pagination status are delivered.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.BackPaginationStatus

interface BackPaginationStatusListener {
    fun onUpdate(status: BackPaginationStatus)

    companion object
}
