/*
 * Renders a profile summary card as a rounded row with an avatar, the profile name, an optional
 * handle, an online-visibility label and a trailing nearby-device icon. ProfileCard builds one
 * accessibility description from the profile and passes the name to HandleAndSwitchIcon and the
 * visibility wrapper to PlayingGamesLabel. PlayingGamesLabel animates in while the wrapper is
 * non-null and picks an offline indicator or a playing-status line. In the playing-status line,
 * values captured from the text layout place the green dot. getMockUserProfile supplies a sample
 * profile whose handle is set.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.component.text.TextValue as TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.NearbyDevice
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.body2
import com.netflix.hawkins.consumer.tokens.caption
import com.netflix.hawkins.consumer.tokens.iconMovementMain
import com.netflix.hawkins.consumer.tokens.iconSecondary
import com.netflix.hawkins.consumer.tokens.pageLayer3
import com.netflix.hawkins.consumer.tokens.textBase
import com.netflix.hawkins.consumer.tokens.textPositiveAccent
import com.netflix.hawkins.consumer.tokens.textPrimary
import com.netflix.hawkins.consumer.tokens.textSecondary
import com.netflix.hawkins.consumer.tokens.textTertiary
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.withTag as testTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragment

/**
 * Tags used to find the card, the name text and the two status dots in UI tests.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"
const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"
const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"
const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = "test_tag_menu_2_screen_profile_name"

@Composable
fun ProfileCard(
  profile: UserProfile?,
  playingGames: OnlineVisibilitySettingWrapper?,
  modifier: Modifier = Modifier
) {
  val resources = LocalResources.current
  // Keyed on profile, so the string is rebuilt only when a different profile is passed. With a
  // handle, the handle formatter gets both name and handle. Otherwise the name-only formatter is
  // used, and it receives a null name when profile itself is null.
  val cdDescription = remember(profile) {
    profile?.fullHandle?.let {
      resources.getString(
        R.string.accessibility_select_profile_with_handle_formatter,
        profile.profileName,
        it
      )
    } ?: resources
      .getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
  }
  // The description is set on the whole row, and both the avatar and the trailing icon pass a null
  // contentDescription, so the card is announced by that one text.
  Row(
    modifier = modifier
      .clip(
        RoundedCornerShape(8.dp)
      )
      .testTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
      .background(HawkinsTheme.Colors.pageLayer3)
      .padding(10.dp)
      .semantics { contentDescription = cdDescription },
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Shows an empty box while the avatar loads and crops the image to fill a 70dp square.
    AsyncImage(
      data = profile?.avatarUrl,
      contentDescription = null,
      modifier = Modifier
        .size(70.dp)
        .aspectRatio(1f)
        .clip(
          RoundedCornerShape(4.dp)
        )
        .align(Alignment.CenterVertically),
      placeholder = { Box(modifier = Modifier.fillMaxSize()) },
      contentScale = ContentScale.Crop
    )
    // weight(1f) gives this column all width left between the avatar and the icon.
    // animateContentSize smooths the height change when the status label appears or disappears.
    Column(
      modifier = Modifier
        .weight(1f)
        .animateContentSize()
        .padding(horizontal = 14.dp)
    ) {
      HandleAndSwitchIcon(profile)
      // The handle row is added only when fullHandle is non-null, so cards without a handle stay
      // two lines at most.
      profile?.fullHandle?.let {
        HandleWithIcon(it)
      }
      PlayingGamesLabel(playingGames)
    }
    HawkinsIconView(
      icon = HawkinsIcon.NearbyDevice,
      contentDescription = null,
      modifier = Modifier
        .padding(8.dp)
        .align(Alignment.CenterVertically),
      size = HawkinsIconSize.Small,
      tint = HawkinsTheme.Colors.textBase
    )
  }
}

@Composable
private fun HandleAndSwitchIcon(profile: UserProfile?) {
  val profileName = profile?.profileName
  // When the name is null, nothing is emitted here, not even an empty row.
  if (profileName != null) {
    Row {
      Text(
        text = profileName,
        modifier = Modifier.testTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
        color = HawkinsTheme.Colors.textPrimary,
        style = HawkinsTheme.Typography.body2,
        lineHeight = 15.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1
      )
    }
  }
}

@Composable
private fun PlayingGamesLabel(playingGames: OnlineVisibilitySettingWrapper?) {
  // Visibility depends only on nullness. A non-null wrapper that matches neither branch below
  // still counts as visible but draws nothing.
  AnimatedVisibility(
    visible = playingGames != null,
    enter = scaleIn(initialScale = 0.75f) + fadeIn(),
    exit = scaleOut(targetScale = 0.75f) + fadeOut()
  ) {
    when (playingGames) {
      OnlineVisibilitySettingWrapper.OFFLINE -> {
        // Status: Offline
        Row(
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The ring's stroke width is 2dp and both shapes are 10dp, so the ring is drawn over the
          // outer edge of the filled circle.
          val strokeMargin = 2.dp
          val logoSize = 10.dp
          // A Box without alignment stacks its children, so the ring is drawn on top of the
          // circle.
          Box {
            Circle(
              color = HawkinsTheme.Colors.iconSecondary,
              modifier = Modifier
                .size(logoSize)
                .align(Alignment.Center)
                .testTag(TEST_TAG_ONLY_YOU_INDICATOR)
            )
            Ring(
              color = HawkinsTheme.Colors.iconMovementMain,
              strokeWidth = strokeMargin,
              modifier = Modifier.size(logoSize)
            )
          }
          Spacer(Modifier.size(4.dp))
          Text(
            text = TextContent.Plain(stringResource(id = R.string.social_profile_card_appearing_offline)),
            color = HawkinsTheme.Colors.textSecondary,
            style = HawkinsTheme.Typography.caption,
            maxLines = 1
          )
        }
      }

      is OnlineVisibilitySettingWrapper.ONLINE_STATUS -> {
        // Status: playing games
        val logoSize = 10.dp
        val strokeLogoSpacing = 4.dp
        // The start padding is 10dp + 4dp = 14dp, which leaves space for the dot that is offset
        // back into this area.
        Box(
          // Leaves room at the start for the status dot
          modifier = Modifier.padding(start = logoSize + strokeLogoSpacing)
        ) {
          // These are plain locals, not state. They are written from the onTextLayout callback and
          // read by the Circle offsets below.
          var textHeight = 0f
          var firstBaseline = 0f
          var textWidth = 0
          // Converted to pixels so it can be combined with the pixel values reported by the text
          // layout.
          val logoSizePx = dpToPx(logoSize)
          // A non-null status is inserted into the formatted playing string. Without one, the
          // generic playing string is shown.
          val text = playingGames.status?.let {
            stringResource(id = R.string.social_profile_card_playing_status, it)
          } ?: stringResource(id = R.string.social_profile_card_playing)
          Text(
            text = text,
            color = HawkinsTheme.Colors.textTertiary,
            style = HawkinsTheme.Typography.caption,
            maxLines = 2,
            onTextLayout = { result ->
              val textLayoutResult = result
              textHeight = textLayoutResult.getLineTop(0)
              firstBaseline = textLayoutResult.getLineBaseline(0)
              textWidth = textLayoutResult.getLineEnd(0)
            }
          )
          // Combines the recorded first-line end with the dot size and spacing, both converted to
          // pixels, to get a horizontal offset.
          val xLocation = textWidth - logoSizePx - dpToPx(strokeLogoSpacing)
          Circle(
            color = HawkinsTheme.Colors.textPositiveAccent,
            modifier = Modifier
              .size(logoSize)
              .testTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
            offsetX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -xLocation else xLocation,
            // Positions the dot relative to the measured first line of text
            offsetY = -((firstBaseline - textHeight) / 2f - logoSizePx / 2f)
          )
        }
      }

      else -> {
      }
    }
  }
}

/**
 * Sets fullHandle so a card built from this profile takes the handle branch in both the
 * description and the handle row.
 */
fun getMockUserProfile(): UserProfileImpl {
  val userProfile = UserProfileImpl(
    ProfileFragment("tristique", "convallis", "name", null, null, null, null, null, null, null, null)
  )
  userProfile.fullHandle = "fullHandle"
  return userProfile
}
