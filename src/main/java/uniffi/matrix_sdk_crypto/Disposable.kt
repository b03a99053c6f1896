package uniffi.matrix_sdk_crypto

/**
 * Implemented by objects that hold a native handle; destroy releases it.
 */
interface Disposable {
    fun destroy()
}
