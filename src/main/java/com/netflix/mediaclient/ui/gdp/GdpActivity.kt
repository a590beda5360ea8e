/*
 * Opens the details page of one game. startGdpActivity packs the game id, the shared metadata id
 * and the tracking info (as JSON text) into the intent and tags it with the session key. onCreate
 * unpacks them into a GdpFragment on first creation only; on recreation the fragment manager
 * restores the existing fragment.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import org.json.JSONException

/**
 * Hosts the detail page of one game.
 */
class GdpActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

    override val uiScreen: AppView get() = AppView.gameDetails

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after a restore, because the restored fragment is already there and a second one
        // would be built.
        if (savedInstanceState == null) {
            // Tracking JSON that cannot be parsed becomes null, so the page still opens, just
            // without tracking info.
            val trackingInfo = intent.getStringExtra(EXTRA_TRACKING_INFO)?.let {
                try {
                    GameTrackingInfo.fromJson(it)
                } catch (e: JSONException) {
                    null
                }
            }
            // A missing game id reads as 0.
            val fragment = GdpFragment.newInstance(
                intent.getIntExtra(EXTRA_GAME_ID, 0),
                intent.getStringExtra(EXTRA_SHARED_METADATA_UUID),
                trackingInfo,
            )
            // Fills the activity's content area, and the tag lets the fragment be found again
            // later.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, GdpFragment.TAG)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_GAME_ID = "gameId"
        private const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUUID"
        private const val EXTRA_TRACKING_INFO = "trackingInfo"

        fun startGdpActivity(
            context: Context,
            netflixActivitySessionKey: String,
            gameId: Int,
            sharedMetadataUuid: String?,
            trackingInfo: TrackingInfo?,
        ) {
            val intent = Intent(context, GdpActivity::class.java)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUuid)
                .putExtra(EXTRA_TRACKING_INFO, trackingInfo?.toJSONObject()?.toString())
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
