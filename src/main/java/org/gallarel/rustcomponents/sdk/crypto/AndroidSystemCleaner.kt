package org.gallarel.rustcomponents.sdk.crypto

import android.annotation.SuppressLint

// The platform's shared cleaner, used from API level 34 as in the other packages.
@SuppressLint("NewApi")
internal class AndroidSystemCleaner : UniffiCleaner {
    val cleaner = android.system.SystemCleaner.cleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        AndroidSystemCleanable(cleaner.register(value, cleanUpTask))
}
