/*
 * Checks the achievements panel for a signed-in player. The server is seeded with an account, two
 * achievements and one unlock before the SDK starts; the SDK UI flow then starts
 * AchievementsActivity, which is built from its intent, and the test waits for the achievements'
 * names and the unlock count.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.mediaclient.ui.awaitStarted
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.storeUnlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {
    private val server = StandInServer().apply { serveAccounts(); serveAchievements() }
    private val flows = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        flows.cancel()
        forgetTheStart()
        server.close()
    }

    @Test
    fun theAchievementsPanelListsTheGamesAchievementsAndCountsThePlayersUnlocks() {
        server.addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
        // The sortOrder values place First win before Collector; only First win is unlocked for
        // profile P1, so the panel's count reads 1/2, one unlock out of two achievements.
        server.storeAchievement("first-win", "First win", sortOrder = 1)
        server.storeAchievement("collector", "Collector", sortOrder = 2)
        server.storeUnlock("P1", "first-win")
        // Seeding comes before the start, and the start is cleared first, so the SDK starts
        // against the seeded server.
        forgetTheStart()
        server.startTheSdk()
        // Signs in through the platform object that the start leaves in NetflixPlatformProvider;
        // the !! fails the test at once if none was set.
        NetflixPlatformProvider.netflixPlatformProperty!!.signIn("ann@example.com", "secret")

        val ui = GameAppContext.getInstance(RuntimeEnvironment.getApplication()).sdkUiApi
        flows.launch { ui.completeShowAchievementsPanelFlow() }
        Robolectric.buildActivity(AchievementsActivity::class.java, awaitStarted(AchievementsActivity::class.java)).setup()
        awaitShown("First win", "Collector", "1/2")
    }
}
