/*
 * Declares destruction of held resources, plus a helper that destroys Disposable values passed
 * directly or found one level inside collections.
 */
package uniffi.matrix_sdk_common

interface Disposable {
    fun destroy()
    companion object {
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                // Branches are checked in order, so a Disposable that is also a collection only
                // gets destroy() and its elements are skipped; null and other values are ignored.
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        // Only map values are visited; a Disposable key is never destroyed.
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
