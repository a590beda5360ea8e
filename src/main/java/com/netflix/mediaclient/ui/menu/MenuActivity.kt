/*
 * Starts the menu on the requested screen and passes network changes on to it. The start function
 * stores the screen type by name. onCreate reads it back, defaulting to the discovery home after
 * play, and puts the discovery fragment in the content view, where callbacks later finds it by the
 * same container id.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment

/**
 * Hosts the Netflix menu: the discovery screen of the requested [MenuSettingType].
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override val uiScreen: AppView get() = AppView.netflixGameMenu

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * Null when the content view holds no fragment or its fragment does not implement the
     * callbacks.
     */
    private val callbacks: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentById(android.R.id.content) as? MenuActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // valueOf throws for a stored name that is no MenuSettingType constant.
            val type = intent.getStringExtra(EXTRA_MENU_SETTING_TYPE)?.let { MenuSettingType.valueOf(it) }
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(type))
                .commit()
        }
    }

    override fun onNetworkChange() {
        // Dropped when no menu fragment is shown.
        callbacks?.onNetworkChange()
    }

    companion object {
        private const val EXTRA_MENU_SETTING_TYPE = "menuSettingType"

        /**
         * A context that is no Activity needs [newTask], as Android starts activities from it only
         * in a new task.
         */
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.DISCOVERY_HOME_POST_PLAY,
            newTask: Boolean = context !is Activity,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, MenuActivity::class.java)
                .putExtra(EXTRA_MENU_SETTING_TYPE, type.name)
            // An application context, for example, makes newTask true by default, so the flag is
            // added.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
