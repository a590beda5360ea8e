/*
 * Starts the SDK as a host game would, against a StandInServer that serves accounts, cloud save
 * and achievements, and prints what each public API returns rather than asserting on it. The
 * recorded start is forgotten before and after the run, so other tests in the same process can
 * start the SDK again.
 */
package com.netflix.nfgsdk

import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.serveCloudSave
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's example: what a game (the host app) does with the SDK. Robolectric makes the
 * application; the host's start-up (androidx.startup's InitializationProvider) runs the SDK's
 * initializer, the game asks for NetflixGames, signs a player in and calls a few public APIs against
 * the stand-in server. Run: mvn -q test -Dtest=HostAppExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class HostAppExample {
    @Test
    fun aGameStartsTheSdkAndCallsItsApis() {
        // use closes the server when the block ends, also when the body throws.
        StandInServer().use { server ->
            server.serveAccounts()
            server.serveCloudSave()
            server.serveAchievements()
            server.addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
            server.storeAchievement("first-win", "First win")
            forgetTheStart()
            try {
                val games = server.startTheSdk()
                // The platform property is read only after startTheSdk; the !! fails the run if it
                // is still null.
                NetflixPlatformProvider.netflixPlatformProperty!!.signIn("ann@example.com", "secret")

                println("Profile: " + games.profilesApi.getCurrentProfile().data?.displayName)
                // awaitResult passes a callback into the block as it and returns the result that
                // callback receives, turning the callback API into a plain call.
                val write = awaitResult<WritePlayerBlobResult> { games.blobStoreApi.writePlayerBlob("slot1", BlobContainer("level 3".toByteArray()), it) }
                // A null error means the write succeeded and prints as ok.
                println("Saved slot1: " + (write.error ?: "ok"))
                val read = awaitResult<ReadPlayerBlobResult> { games.blobStoreApi.readPlayerBlob("slot1", it) }
                // The bytes sit under data.blob.blob; a missing read prints null.
                println("Read slot1: " + read.data?.blob?.blob?.let { String(it) })
                val achievements = awaitResult<List<Achievement>> { games.achievementApi.getAchievements(it) }
                println("Achievements: " + achievements.data?.map { "${it.name} ${it.state}" })
            } finally {
                forgetTheStart()
            }
        }
    }
}
