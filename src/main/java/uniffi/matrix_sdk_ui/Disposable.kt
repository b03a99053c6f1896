/*
 * Lets any number of values be released in one call. The companion's destroy walks its arguments
 * and destroys each Disposable directly. For an ArrayList, a Map's values or any other Iterable,
 * it destroys each element that is Disposable. Everything else, including nulls and Map keys, is
 * skipped. Only one level is unpacked, so a collection nested inside a collection is not searched.
 */
package uniffi.matrix_sdk_ui

interface Disposable {
    fun destroy()
    companion object {
        fun destroy(vararg args: Any?) {
            for (arg in args) {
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
