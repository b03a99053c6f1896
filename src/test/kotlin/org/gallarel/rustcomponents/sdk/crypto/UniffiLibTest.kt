/*
 * Checks that versionInfo agrees with the separate version and vodozemacVersion calls, which needs
 * the native library to load.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniffiLibTest {
    @Test
    fun libraryLoadsThroughTheStandIn() {
        val info = versionInfo()
        assertEquals(version(), info.version)
        assertEquals(vodozemacVersion(), info.vodozemacVersion)
    }
}
