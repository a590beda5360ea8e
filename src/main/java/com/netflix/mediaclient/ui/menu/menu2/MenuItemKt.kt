/*
 * Builds full-width, rounded menu rows for a social menu. The shared MenuItem draws an icon and a
 * one-line label, then hands its RowScope to an optional trailing slot. MenuItemAchievements fills
 * that slot with a localized unlocked/total count, and MenuItemFriends fills it with an animated
 * badge and an animated dot-and-number. Both wrappers tag themselves for tests with the constants
 * at the end. The friends row uses one bouncy spring for both entering and leaving.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.Achievements
import com.netflix.hawkins.consumer.icons.Friends
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.foregroundPrimary
import com.netflix.hawkins.consumer.tokens.color.statusIndicator
import com.netflix.hawkins.consumer.tokens.color.surfaceBackground
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.caption
import com.netflix.hawkins.consumer.tokens.typography.label
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * A damping ratio of 0.2 is far below 1, so the scale overshoots and wobbles before it settles;
 * stiffness 400 sets how fast that happens.
 */
private val springSpec = spring<Float>(
    dampingRatio = 0.2f,
    stiffness = 400f,
)

/**
 * Entering content grows from 75% to full size on the spring and fades in with the default fade
 * spec.
 */
private val enterTransition = scaleIn(
    animationSpec = springSpec,
    initialScale = 0.75f,
) + fadeIn()

/**
 * This mirrors the enter transition: content shrinks toward 75% on the same spring while it fades
 * out.
 */
private val exitTransition = scaleOut(
    animationSpec = springSpec,
    targetScale = 0.75f,
) + fadeOut()

/**
 * The trailing slot runs inside the same Row after the label, so its weighted children share the
 * remaining width. With a null slot the row simply ends after the text.
 */
@Composable
fun MenuItem(
    icon: HawkinsIcon,
    text: String,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Clip comes before background so the fill follows the 8dp corners, and padding comes last so
    // it sits inside the filled area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(HawkinsTokens.Color.surfaceBackground))
            .padding(
                vertical = 16.dp,
                horizontal = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The description is null because the label beside the icon already names the item for
        // accessibility.
        Icon(
            icon = icon,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            tint = resolveColor(HawkinsTokens.Color.foregroundPrimary),
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Long labels are cut to a single line that ends in an ellipsis.
        Text(
            text = text,
            color = HawkinsTokens.Color.foregroundPrimary,
            style = HawkinsTokens.Typography.label,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
        )

        // The slot is invoked on this RowScope so its content can use Modifier.weight.
        content?.invoke(this)
    }
}

/**
 * With total 0, only the icon and label show. With unlocked 3 and total 10, the formatted count
 * sits at the right edge.
 */
@Composable
fun MenuItemAchievements(
    count: AchievementCount,
    modifier: Modifier = Modifier,
) {
    MenuItem(
        icon = HawkinsIcon.Achievements,
        text = stringResource(id = R.string.social_menu_achievements_cta_button),
        modifier = modifier.withTestTag(TEST_TAG_MENU_ITEM_ACHIEVEMENTS),
    ) {
        // Display the Achievements count only if there are any achievements.
        if (count.total > 0) {
            // Arguments are named, so the pattern refers to "unlocked" and "total". They are
            // passed as strings, so MessageFormat inserts them as they are, without number
            // formatting.
            val achievementCount = MessageFormat.format(
                stringResource(id = R.string.achievement_count_unlock_over_total),
                mapOf(
                    "unlocked" to count.unlocked.toString(),
                    "total" to count.total.toString(),
                )
            )

            // Push the Achievements count to the end.
            Spacer(modifier = Modifier.weight(1f).widthIn(min = 12.dp))

            // The same values fill a second pattern, so screen readers hear a spoken phrase
            // instead of the compact visual count.
            val achievementCountContentDescription = MessageFormat.format(
                stringResource(id = R.string.unlocked_count_content_description),
                mapOf(
                    "unlocked" to count.unlocked.toString(),
                    "total" to count.total.toString(),
                )
            )

            Text(
                text = achievementCount,
                modifier = Modifier
                    .withTestTag(TEST_TAG_MENU_ITEM_ACHIEVEMENTS_COUNT)
                    .semantics {
                        // This replaces what accessibility services read for this Text.
                        contentDescription = achievementCountContentDescription
                    },
                style = HawkinsTokens.Typography.caption,
                maxLines = 1,
            )
        }
    }
}

/**
 * Each indicator animates on its own. The weighted spacer is always present, so the friends count
 * stays right-aligned even while the badge is hidden.
 */
@Composable
fun MenuItemFriends(
    unlockedCount: Int,
    friendsCount: Int,
    modifier: Modifier = Modifier,
) {
    MenuItem(
        icon = HawkinsIcon.Friends,
        text = stringResource(id = R.string.social_menu_friends_button),
        modifier = modifier.withTestTag(TEST_TAG_MENU_ITEM_FRIENDS),
    ) {
        // The badge shows only for a positive unlockedCount; zero or negative values animate it
        // away.
        AnimatedVisibility(
            visible = unlockedCount > 0,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // The 12dp start padding keeps the badge clear of the label.
            MenuStatusCounts(
                count = unlockedCount,
                modifier = Modifier.padding(start = 12.dp),
            )
        }

        // Pushes friends counts to the end
        Spacer(modifier = Modifier.weight(1f))

        // Zero or negative friendsCount hides the dot and number with the shared exit transition.
        AnimatedVisibility(
            visible = friendsCount > 0,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // A 10dp status-indicator dot precedes the number, and 6dp of padding separates
                // them.
                Circle(
                    color = resolveColor(HawkinsTokens.Color.statusIndicator),
                    modifier = Modifier.size(10.dp),
                )

                Text(
                    text = friendsCount.toString(),
                    modifier = Modifier.padding(start = 6.dp),
                    style = HawkinsTokens.Typography.caption,
                )
            }
        }
    }
}

/**
 * These tags are applied through withTestTag so UI tests can find each row and the achievements
 * count.
 */
const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS = "test_tag_menu_item_achievements"

const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS_COUNT = "test_tag_menu_item_achievements_count"

const val TEST_TAG_MENU_ITEM_FRIENDS = "test_tag_menu_item_friends"
