/*
 * Adapters that let the player gate reach config, logging, test-tag, theme and result values under
 * its own names. Most forward to one property or call with no added logic. The tracking info
 * builds a new JSON object holding the location's parentalLocation name each time it is read.
 * toClResult lowers only the first character of the enum name.
 */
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

/** The color mode that the number pad's tokens resolve in, for its theme: the screen's. */
@androidx.compose.runtime.Composable
internal fun hawkinsColors(theme: com.netflix.hawkins.consumer.tokens.HawkinsTheme): com.netflix.hawkins.consumer.tokens.ColorMode =
    com.netflix.hawkins.consumer.tokens.compose.LocalColorMode.current

/** The digit styles of the PIN code token set, by cell size. */
internal val com.netflix.hawkins.consumer.tokens.HawkinsTheme.InputPinCode.Typographies.small: androidx.compose.ui.text.TextStyle
    get() = textSmall

/**
 * Differs from small only in the field it reads: the regular text style instead of textSmall. Both
 * return the set's TextStyle unchanged.
 */
internal val com.netflix.hawkins.consumer.tokens.HawkinsTheme.InputPinCode.Typographies.standard: androidx.compose.ui.text.TextStyle
    get() = text

/** Closing the gate is dismissing it. */
internal fun PlayerGateViewModel.onCloseRequested() = onDismiss()

/** The client log's value for the gate's outcome, in its lower-camel form: "passed" or "failed". */
fun com.netflix.games.player.access.ParentalGateResult.toClResult(): String = name.replaceFirstChar { it.lowercase() }
