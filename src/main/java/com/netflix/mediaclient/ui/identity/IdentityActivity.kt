/*
 * Opens the game-handle screen in create or edit mode and reports itself to client logging. The
 * start function puts the mode and the opening screen into the intent. uiScreen and getOrigination
 * read them back, and onCreate places the handle fragment in the content view.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * Hosts the game-handle screen, where a profile creates or changes its handle.
 */
class IdentityActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    /**
     * Without the extra, the screen counts as creation.
     */
    override val uiScreen: AppView
        get() = if (intent.getBooleanExtra(EXTRA_IS_CREATION, true)) AppView.createPublicHandle else AppView.editPublicHandle

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * The parent view travels as its enum name. valueOf turns it back into an AppView and throws
     * for a name that is no AppView constant.
     */
    override fun getOrigination(): AppView? =
        intent.getStringExtra(EXTRA_PARENT_VIEW)?.let { AppView.valueOf(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, IdentityFragment.newInstance())
                .commit()
        }
    }

    companion object {
        private const val EXTRA_IS_CREATION = "isCreation"
        private const val EXTRA_PARENT_VIEW = "parentView"

        /**
         * [isCreation] is true when the profile has no handle yet. The screen is started for the
         * result that the profile gate waits for (request code 1001, the identity creation flow).
         */
        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            parentView: AppView,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(activity, IdentityActivity::class.java)
                .putExtra(EXTRA_IS_CREATION, isCreation)
                .putExtra(EXTRA_PARENT_VIEW, parentView.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivityForResult(intent, 1001)
        }
    }
}
