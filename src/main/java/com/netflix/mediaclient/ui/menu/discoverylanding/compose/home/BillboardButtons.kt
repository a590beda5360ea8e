/*
 * Builds billboard action buttons in Compose: a Hawkins secondary button draws only the
 * background, and a row laid over it shows the icon, the label and optional trailing content. That
 * trailing content is a RowScope lambda, so the two extra-info composables, being RowScope
 * extensions, fit the slot and use weighted spacers to push their items toward the row's end.
 * Their items appear and disappear with the spring-based scale and fade transitions defined at the
 * end of the file.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.LocalResources
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.PlayIcon as PlayInitializer
import com.netflix.hawkins.consumer.tokens.color.RedColor as BackgroundStatusAlert
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as IconPrimary
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as ButtonLabelTypography
import com.netflix.hawkins.consumer.tokens.d.SmallTypography
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Extra info to present on a billboard action button, showing the achievements text when there is one.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.AchievementsExtraInfo(achievementsText: String?, contentDescription: String?) {
    // Weight takes the width left over after the label, pushing the text to the end, and the
    // minimum keeps at least a 12dp gap when space is tight.
    Spacer(modifier = Modifier
        .weight(1F)
        .widthIn(min = 12.dp))
    // Visibility is passed as an argument rather than tested in a branch, so the text is not
    // smart-cast inside the lambda and needs the empty-string fallback.
    AnimatedVisibility(visible = !achievementsText.isNullOrEmpty(), enter = enterTransition, exit = exitTransition) {
        HawkinsText(text = achievementsText ?: "",
            modifier = Modifier
                .withTestTag("ContinuePlayingExpanded_achievements_text")
                .semantics {
                    // When no description is given, the text is left to be read as shown.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                },
            typography = SmallTypography,
            maxLines = 1)
    }
}

/**
 * Extra info to present on a billboard action button, showing the friends count and the number of available friends
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.FriendsExtraInfo(friendsWatchingCount: Int, countAvailable: Int) {
    // Hidden for a count of zero or below.
    AnimatedVisibility(
        visible = friendsWatchingCount > 0,
        enter = enterTransition,
        exit = exitTransition) {
        MenuStatusCounts(count = friendsWatchingCount, modifier = Modifier.padding(start = 12.dp))
    }
    // Splits the free width so the available count sits at the row's end.
    Spacer(modifier = Modifier.weight(1F))
    val resources = LocalResources.current
    // Keyed on the count, so the ICU pattern is formatted again only when it changes; the named
    // argument fills the availableCount placeholder, e.g. 3 yields the pattern with 3 substituted.
    val availableFriendLabel : String = remember(countAvailable) {
        MessageFormat.format(
            resources.getString(R.string.menu_screen_friend_available_number_label),
            mapOf("availableCount" to countAvailable)
        )
    }
    // Shown only for a positive count, so the dot and number vanish together.
    AnimatedVisibility(
        visible = countAvailable > 0,
        enter = enterTransition,
        exit = exitTransition) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Circle(color = resolveColor(BackgroundStatusAlert), modifier = Modifier.size(10.dp))
            // Only the bare number is drawn, and the semantics give screen readers the formatted
            // label instead.
            HawkinsText(
                text = countAvailable.toString(),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .semantics { contentDescription = availableFriendLabel },
                typography = SmallTypography
            )
        }
    }
}

/**
 * Merged semantics make the icon and texts one accessibility node, and the whole box is clickable.
 * Both the box and the inner button call onClick. The contentDescription argument is used here
 * only as the inner button's test tag.
 */
@Composable
fun BillboardActionButton(
    mainText: String,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: HawkinsIcon = PlayInitializer,
    extraContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // The Hawkins button only draws the background, its semantics are cleared; the row on top shows icon and texts.
    Box(modifier = modifier
        .semantics(mergeDescendants = true) {}
        .clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // The label is empty because the overlaid row draws the text; the button only fills the
        // full width at large size.
        HawkinsButton(type = HawkinsButtonType.Secondary,
            label = "",
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics {}
                .withTestTag(contentDescription),
            size = HawkinsButtonSize.Large)
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // One token serves both: the icon tint needs it resolved to a Compose color, while
            // HawkinsText takes the token directly.
            val contentColor = IconPrimary
            Icon(icon = icon,
                contentDescription = null,
                size = HawkinsIconSize.Standard,
                tint = resolveColor(contentColor))
            Spacer(modifier = Modifier.size(12.dp))
            // Long labels stay on one line and end with an ellipsis.
            HawkinsText(mainText,
                color = contentColor,
                typography = ButtonLabelTypography,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1)
            // Invoked with this row as receiver, so extra content can use weight modifiers against
            // the icon and label.
            extraContent?.invoke(this)
        }
    }
}

/**
 * A damping ratio of 0.2 is well below 1, so the spring overshoots and bounces before settling.
 */
private val springSpec = spring<Float>(dampingRatio = 0.2F, stiffness = Spring.StiffnessMediumLow)
/**
 * Enter grows from 75% to full size on the spring while fading in; exit mirrors it, shrinking to
 * 75% while fading out.
 */
private val enterTransition = scaleIn(animationSpec = springSpec, initialScale = 0.75f) + fadeIn()
private val exitTransition = scaleOut(animationSpec = springSpec, targetScale = 0.75f) + fadeOut()
