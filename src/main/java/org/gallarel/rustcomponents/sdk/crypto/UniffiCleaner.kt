package org.gallarel.rustcomponents.sdk.crypto

/**
 * Runs a task once the registered value is unreachable, or earlier through clean().
 */
public interface UniffiCleaner {
    public interface Cleanable {
        public fun clean()
    }

    public fun register(value: Any, cleanUpTask: Runnable): Cleanable

    public companion object
}
