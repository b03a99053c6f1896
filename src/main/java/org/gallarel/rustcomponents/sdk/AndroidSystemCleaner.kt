/*
 * Implements UniffiCleaner on top of the platform SystemCleaner: register passes value and task
 * straight to it and wraps the returned handle in AndroidSystemCleanable.
 */
package org.gallarel.rustcomponents.sdk

import android.annotation.SuppressLint

// The platform's shared cleaner, from API level 33.
@SuppressLint("NewApi")
internal class AndroidSystemCleaner : UniffiCleaner {
    val cleaner = android.system.SystemCleaner.cleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        AndroidSystemCleanable(cleaner.register(value, cleanUpTask))
}
