package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.ui.Modifier
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.TestTags
import org.json.JSONObject

/*
 * The names under which the player gate reads values that stand elsewhere under other names.
 */

/** The age that the gate asks for: the content rating's lowest allowed age. */
val PlayerGateConfig.minimumAge: Int get() = playerAgeGate.minimumAllowedAgeYears

/** The gate's location, as the client log's tracking info. */
fun PlayerGateLocation.toTrackingInfo(): TrackingInfo =
    TrackingInfo { JSONObject().put("location", parentalLocation.name) }

/** The gate's test tag on its content. */
fun TestTags.applyTag(modifier: Modifier, tag: String): Modifier = withTag(modifier, tag)
