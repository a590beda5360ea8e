/*
 * Runs headless achievement commands sent as broadcasts. handle passes each intent to
 * handleCommand, which takes the achievements module from the platform's GameFeaturesAgent and
 * waits for the UserAgent to be ready. It then unlocks, lists, shows, deletes or clears
 * achievements, depending on the action. Only the list command replies, with a _COMPLETE broadcast
 * that carries one Bundle per achievement.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.UserAgentAwaiter
import com.netflix.mediaclient.service.user.UserAgent

object AchievementCommands : BroadcastCommandHandler("nf_AchievementCommands") {

    private suspend fun handleCommand(
        context: Context,
        netflixPlatform: NetflixPlatform,
        intent: Intent
    ) {
        val commandPrefix = "com.netflixgames.HEADLESS_"

        // These casts assume a NetflixPlatformImpl and a GameFeaturesAgent. Any other type throws
        // ClassCastException before any command runs.
        val agent = (netflixPlatform as NetflixPlatformImpl).getAgentRepository().getAgentByName(
            "GameFeaturesAgent"
        ) as GameFeaturesAgent

        val featuresAgent = agent.achievementsModule()
        val achievementDb: com.netflix.games.progression.achievements.db.AchievementDatabase =
            featuresAgent.database()
        val repository: com.netflix.games.progression.achievements.repository.AchievementRepository =
            featuresAgent.repository()
        val userAgent: UserAgent =
            requireNotNull((netflixPlatform as NetflixPlatformImpl).getAgentRepository().getAgent(UserAgent::class.java)) as UserAgent
        // Every branch below runs only after this wait, so currentProfileGuid is read once the
        // user agent is ready.
        UserAgentAwaiter.awaitReady(userAgent)

        // An intent with no action returns at once, and an action that matches no branch does
        // nothing.
        when (intent.action ?: return) {
            "${commandPrefix}UNLOCK" -> {
                // A missing name extra throws NullPointerException here.
                val name = intent.getStringExtra("name")!!
                Log.d(logTag(), "debug: trying to unlock $name")
                // The unlock result is only logged, and nothing is broadcast back.
                NetflixGames.getInstance().achievementApi.unlockAchievement(name) {
                    Log.d(logTag(), "debug: unlock result $it")
                }
            }
            "${commandPrefix}${"GET_ACHIEVEMENTS"}" -> {
                Log.d(logTag(), "debug: tying to fetch Achievement list")
                // If entries() returns null, the reply is still sent but has no achievementInfos
                // extra.
                val achievementEntries = repository.getAchievements(userAgent.currentProfileGuid!!, null).entries()
                val getAchievementsCompleteIntent = Intent("com.netflixgames.HEADLESS_${"GET_ACHIEVEMENTS"}_COMPLETE")
                achievementEntries?.let {
                    val achievementBundles = it.map { achievementEntry ->
                        // Convert complex object into a Bundle so it can be sent back to the caller
                        val achievementBundle = Bundle()
                        achievementBundle.putString("name", achievementEntry.name())
                        achievementBundle.putString("title", achievementEntry.title())
                        achievementBundle.putString("unlockedIconUrl", achievementEntry.unlockedIconUrl())
                        achievementBundle.putString("lockedIconUrl", achievementEntry.lockedIconUrl())
                        achievementBundle
                    }
                    // Add bundled achievements into the intent
                    getAchievementsCompleteIntent.putParcelableArrayListExtra("achievementInfos", ArrayList(achievementBundles))
                }
                // The reply action is the request action plus _COMPLETE, so
                // HEADLESS_GET_ACHIEVEMENTS is answered by HEADLESS_GET_ACHIEVEMENTS_COMPLETE.
                context.sendBroadcast(getAchievementsCompleteIntent)
            }
            "${commandPrefix}SHOW_PANEL" -> {
                Log.d(logTag(), "debug: tying to show Achievement Panel")
                NetflixGames.getInstance().achievementApi.showAchievementsPanel()
            }
            "${commandPrefix}ACHIEVEMENT_DELETE" -> {
                val name = intent.getStringExtra("name")
                Log.d(logTag(), "debug: trying to clear Achievements")
                // Deletion is limited to the current profile, and a missing name or profile GUID
                // throws before the database is touched.
                achievementDb.deleteAchievement(userAgent.currentProfileGuid!!, name!!)
            }
            "${commandPrefix}ACHIEVEMENT_DB_CLEAR" -> {
                Log.d(logTag(), "debug: trying to clear DB")
                achievementDb.clearAll()
            }
        }
    }

    /**
     * Each action here must equal commandPrefix plus a suffix in handleCommand. An action missing
     * from the when is received and ignored.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            IntentFilter("com.netflixgames.HEADLESS_UNLOCK"),
            IntentFilter("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"),
            IntentFilter("com.netflixgames.HEADLESS_SHOW_PANEL"),
            IntentFilter("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE"),
            IntentFilter("com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR")
        )
    }

    override suspend fun handle(context: Context, netflixPlatform: NetflixPlatform, intent: Intent) {
        this.handleCommand(context, netflixPlatform, intent)
    }
}
