package org.gallarel.rustcomponents.sdk

/**
 * A parsed Matrix link: what it names, and the servers to reach it through.
 */
data class MatrixEntity (
    var `id`: MatrixId,
    var `via`: List<String>
) {
    companion object
}
