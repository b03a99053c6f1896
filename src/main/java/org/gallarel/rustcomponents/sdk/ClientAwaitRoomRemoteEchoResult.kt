package org.gallarel.rustcomponents.sdk

/**
 * Lifts the Long handle from complete_u64 into a Room object.
 */
internal object ClientAwaitRoomRemoteEchoResult : (Long) -> Room {
    public override fun invoke(it: Long) = FfiConverterTypeRoom.lift(it)
}
