/*
 * Declares a single stateless object, NoHandle, with no members or behavior.
 */
package uniffi.ruma_events

public object NoHandle
