/*
 * One reaction key with the list of the senders who used it.
 */
package org.gallarel.rustcomponents.sdk

data class Reaction (
    var `key`: kotlin.String,
    var `senders`: List<ReactionSenderData>
) {
    companion object
}
