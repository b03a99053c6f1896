package org.gallarel.rustcomponents.sdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking

// Shared by the tests: a Client built on the user's server, with its stores in a new temporary
// directory, and logged in with a password.
fun loggedInClient(userId: String = "@alice:example.org"): Client = runBlocking {
    val dir = Files.createTempDirectory("client").toFile()
    val client = ClientBuilder()
        .homeserverUrl("https://" + userId.substringAfter(':'))
        .sessionPaths(dir.resolve("data").path, dir.resolve("cache").path)
        .build()
    client.login(userId, "secret", null, null)
    client
}

// A new private room of the client, with that name, as the server echoes it back.
fun newRoom(client: Client, name: String): Room = runBlocking {
    val params = CreateRoomParameters(name = name, isEncrypted = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT)
    client.awaitRoomRemoteEcho(client.createRoom(params))
}
