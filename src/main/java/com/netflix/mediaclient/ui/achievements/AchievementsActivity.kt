/*
 * Shows an AchievementsFragment over the whole content area, passing on the achievement ids the
 * launcher put in the intent. The companion's start function builds that intent with the session
 * key, so the EndUiFlow result reaches the flow waiting on it.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * Hosts the achievements list; the achievements given at start are shown as recent.
 */
class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override val uiScreen: AppView get() = AppView.netflixGameMenu

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would add a fresh fragment and drop the restored state.
        if (savedInstanceState == null) {
            // Null when the launcher passed no ids.
            val recent = intent.getStringArrayListExtra(EXTRA_RECENT_ACHIEVEMENT_IDS)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AchievementsFragment.newInstance(recent))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_RECENT_ACHIEVEMENT_IDS = "recentAchievementIds"

        fun startAchievementsActivity(
            context: Context,
            achievementIds: List<String>? = null,
            newTask: Boolean = false,
            sessionKey: String,
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            // Copied into an ArrayList because the intent extra takes only that type; null ids add
            // no extra.
            achievementIds?.let { intent.putStringArrayListExtra(EXTRA_RECENT_ACHIEVEMENT_IDS, ArrayList(it)) }
            // Needed when context is not an Activity, because Android requires a new task to start
            // an activity from outside one.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            context.startActivity(intent)
        }
    }
}
