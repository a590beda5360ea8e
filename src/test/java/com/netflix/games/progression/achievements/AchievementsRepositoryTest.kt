package com.netflix.games.progression.achievements

import androidx.room.Room
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementEventTracker
import com.netflix.games.progression.achievements.repository.AchievementMetrics
import com.netflix.games.progression.achievements.repository.AchievementMetricsRepository
import com.netflix.games.progression.achievements.repository.AchievementsRepository
import com.netflix.nfgsdk.server.StandInGraphQl
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.storeUnlock
import com.netflix.nfgsdk.server.unlocksOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The achievements list through the repository: fetched from the stand-in server into the device's
 * achievements database, served from there while offline; unlocks and reads sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsRepositoryTest {
    private val server = StandInServer().apply { serveAchievements() }
    private val graphQl = StandInGraphQl(server, "P1")
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AchievementDatabase::class.java).build()
    private val dao = database.achievementDao()
    /**
     * A tracker made as a dynamic proxy that answers every call with null, so the event logging
     * the repositories do has no effect here.
     */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AchievementEventTracker::class.java)) { _, _, _ -> null }
        as AchievementEventTracker
    private val remote = AchievementMetricsRepository(events).apply { setPlatform(graphQl) }

    /**
     * A new repository per call, all over the same DAO, so a later one sees the rows an earlier
     * one stored; a null profile stands for no selected profile.
     */
    private fun repository(profile: String?) = AchievementsRepository(dao, remote, profile, NetworkMonitor { graphQl.online })

    @After
    fun tearDown() {
        database.close()
        server.close()
    }

    @Test
    fun theListComesFromTheServerAndFromTheDeviceWhileOffline() = runBlocking {
        server.storeAchievement("first-win", "First win", sortOrder = 1)
        server.storeAchievement("secret", "Secret", hidden = true, sortOrder = 2)
        server.storeUnlock("P1", "first-win", read = true)

        val online = repository("P1").refreshAndGetAchievements(null)
        // The read unlock stored for P1 makes first-win UNLOCKED, and secret, with no unlock, is
        // LOCKED even though hidden; the lists are sorted by name because their order is not what
        // is checked.
        val expected = listOf(Achievement("first-win", Achievement.State.UNLOCKED), Achievement("secret", Achievement.State.LOCKED))
        assertEquals(expected, online.achievements.sortedBy { it.name })
        // On the device the hidden achievement is kept as LOCKED_HIDDEN, though the returned list
        // shows it as plain LOCKED.
        assertEquals(AchievementState.LOCKED_HIDDEN, dao.setEntry("P1", "secret")!!.state)

        graphQl.online = false
        // A new repository while offline can only answer from the rows the online refresh wrote.
        val offline = repository("P1").refreshAndGetAchievements(null)
        assertEquals(AchievementStatus.OK, offline.status)
        assertEquals(expected, offline.achievements.sortedBy { it.name })
        // A profile with nothing on the device has no list offline.
        assertEquals(AchievementStatus.ERROR_NETWORK, repository("P2").refreshAndGetAchievements(null).status)
        // Without a profile the call fails before any network or database question.
        assertEquals(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, repository(null).refreshAndGetAchievements(null).status)
    }

    @Test
    fun anUnlockIsSentThenReadAndAnUnlockNotYetOnTheServerOutlivesARefresh() = runBlocking {
        server.storeAchievement("level-1", "Level 1")
        repository("P1").refreshAndGetAchievements(null)
        val locked = dao.setEntry("P1", "level-1")!!
        // Stands for an unlock made on the device and not yet sent: awaiting the server, with
        // timestamp 1.
        dao.putEntries(locked.copy(state = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, unlockTimestamp = 1L))

        // The server still lists it as locked: the device's unlock is kept.
        repository("P1").refreshAndGetAchievements(null)
        // The pending row is still there after the refresh, and it is the only one setEntries
        // gives for P1.
        val pending = dao.setEntries("P1")
        assertEquals(listOf("level-1"), pending.map { it.name })

        // A copy renamed "unknown" names no achievement on the server; results come back one per
        // entry, in the order sent.
        val unlocked = remote.submitAchievements("P1", pending + locked.copy(name = "unknown"), "trace")
        assertEquals(listOf(AchievementStatus.OK, AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT), unlocked.map { it.status })
        // Once the server takes the unlock, the entry moves on to telling the player about it.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, unlocked[0].achievement!!.state)
        assertTrue(unlocksOf("P1").containsKey("level-1"))

        // Syncing the entry the player was told about marks it read both in the returned state and
        // on the server, as markedReadAt.
        val read = remote.syncAchievements("P1", listOf(unlocked[0].achievement!!))
        assertEquals(AchievementState.UNLOCKED_NOTIFIED, (read.single() as AchievementMetrics.Result.Success).achievement.state)
        assertTrue(unlocksOf("P1").getValue("level-1").has("markedReadAt"))
    }

    /**
     * The server's unlocks for a player, keyed by achievement name.
     */
    private fun unlocksOf(player: String) = server.unlocksOf(player)
}
