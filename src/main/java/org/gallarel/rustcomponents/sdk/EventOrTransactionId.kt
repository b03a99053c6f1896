/*
 * Names an item by exactly one of two string identifiers: an event ID or a transaction ID.
 */
package org.gallarel.rustcomponents.sdk

sealed class EventOrTransactionId {

    data class EventId(val eventId: String) : EventOrTransactionId() {
		companion object
	}

    data class TransactionId(val transactionId: String) : EventOrTransactionId() {
		companion object
	}

    companion object
}
