package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-game notification overlay: a pop-up over the game's own screen, here for an achievement that the game unlocks. */
@RunWith(RobolectricTestRunner::class)
class NotificationOverlayTest {
    private val server = StandInServer().apply { serveAccounts(); serveAchievements() }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun anAchievementThatTheGameUnlocksPopsUpOverTheGamesScreen() {
        server.addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
        server.storeAchievement("first-win", "First win")
        forgetTheStart()
        val games = server.startTheSdk()
        NetflixPlatformProvider.netflixPlatformProperty!!.signIn("ann@example.com", "secret")
        Robolectric.buildActivity(Activity::class.java).setup()

        awaitResult<Achievement> { games.achievementApi.unlockAchievement("first-win", it) }
        awaitShown(RuntimeEnvironment.getApplication().getString(R.string.achievement_notification_single_title), "Unlocked: First win")
    }
}
