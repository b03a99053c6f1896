/*
 * Marks objects that need explicit destroy calls, and offers a helper that tears down a mixed
 * argument list, destroying each Disposable argument directly, or else the Disposable elements of
 * a list, map or other iterable.
 */
package org.gallarel.rustcomponents.sdk

interface Disposable {
    fun destroy()
    companion object {
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                // Arguments of other types, including null, are skipped without error.
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        // Elements are checked only one level deep; nested collections are not
                        // searched.
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        // Map is not an Iterable, so it needs its own branch; only values are
                        // destroyed, never keys.
                        for (element in arg.values) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Iterable<*> -> {
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
