/*
 * A marker interface that RoomMessageEventContent implements; it declares no members.
 */
package org.gallarel.rustcomponents.sdk

public interface RoomMessageEventContentInterface
