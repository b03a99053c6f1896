package org.gallarel.rustcomponents.sdk

/**
 * The type of a read receipt.
 */
enum class ReceiptType {
    READ,
    READ_PRIVATE,
    FULLY_READ;

    companion object
}
