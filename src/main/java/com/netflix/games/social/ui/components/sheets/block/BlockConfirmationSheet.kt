/*
 * Renders a bottom sheet that asks the user to block a player, or to unblock one who is already
 * blocked, from a pair holding the calling view and a UiState with the player.
 * BlockConfirmationSheet works out the blocked flag and builds the header and footer. It sends
 * Block or Unblock events through uiEventHandler, logs analytics through clEventHandler and
 * reports dismissal through onBottomSheetAction. The body switches between a wide tile layout and
 * a narrow list layout. Those composables and BlockSheetSubtitle read the file-level
 * alreadyBlocked flag, so they depend on BlockConfirmationSheet having set it earlier in the same
 * composition.
 */
package com.netflix.games.social.ui.components.sheets.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.config.SheetDismissBehavior
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.events.block.BlockSheetClEvent
import com.netflix.games.social.ui.events.block.BlockSheetEvent
import com.netflix.games.social.ui.isSheetDismissible
import com.netflix.games.social.ui.isSheetInteractive
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.PrimaryButtonAction
import com.netflix.hawkins.consumer.component.button.SecondaryButtonAction
import com.netflix.hawkins.consumer.component.icon.IconAsset
import com.netflix.hawkins.consumer.component.sheet.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.color.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.typography.ItemTextStyle
import com.netflix.hawkins.consumer.tokens.typography.SubtitleTextStyle
import com.netflix.hawkins.consumer.tokens.typography.TileTextStyle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import state.MetricValue

// Set by the sheet and read by the education and subtitle composables below.
private var alreadyBlocked: Boolean = false

/**
 * Items shown when the player is already blocked: two entries, and BlockSheetSubtitle adds no
 * subtitle after them.
 */
private val blockedItems = listOf(
    EducationItem(IconAsset.Block, R.string.social_block_education_info_already_blocked),
    EducationItem(IconAsset.Shield, R.string.social_block_education_info_2)
)

/**
 * Items shown before blocking: three entries, and the Shield entry has the same text as in
 * blockedItems.
 */
private val defaultItems = listOf(
    EducationItem(IconAsset.Block, R.string.social_block_education_info_1),
    EducationItem(IconAsset.Shield, R.string.social_block_education_info_2),
    EducationItem(IconAsset.Info, R.string.social_block_education_info_3)
)

/**
 * Returns without rendering anything for Idle. A header and footer exist only for Success, so any
 * other state reaches SocialBottomSheet with both set to null.
 */
@Composable
public fun BlockConfirmationSheet(
    displayData: Pair<AppView, UiState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    metricValues: MetricValue?,
    onBottomSheetAction: (Boolean, BlockSheetEvent?) -> Unit,
    modifier: Modifier = Modifier,
    sheetActionState: SheetDismissBehavior? = null
) {
    val (appView, blockNoErrorInfo) = displayData
    // Returning here skips the assignment below, so alreadyBlocked keeps whatever value the last
    // non-Idle call wrote.
    if (blockNoErrorInfo == UiState.Idle) {
        return
    }
    val context = LocalContext.current
    // Non-null only for Success; every later originalInfo?.let treats other states as having no
    // player.
    var originalInfo: SocialPlayer? = null
    if (blockNoErrorInfo is UiState.Success) {
        originalInfo = blockNoErrorInfo.data
    }

    // Written on every recomposition before any child reads it. A missing player compares unequal
    // to BLOCKED, so non-Success states show the block (not unblock) content.
    alreadyBlocked = originalInfo?.relationship == SocialRelationship.BLOCKED
    // This runs in the composition body rather than in an effect, so the error event is sent again
    // on each recomposition while the flag is true.
    if (alreadyBlocked) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.socialApi,
                null,
                ErrorDetails(
                    "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                    StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
                    true,
                    null,
                    null
                ),
                null,
                NetflixPlatformProvider.INSTANCE.getGameSdkType(),
                null
            )
        )
    }

    // Track action when loaded
    LaunchedEffect(displayData) {
        // The effect is keyed on displayData, so a move from Loading to Success restarts it and
        // SheetShown is sent once the player is present.
        originalInfo?.let { originalBlockInfo ->
            clEventHandler.onClEvent(
                BlockSheetClEvent.SheetShown(
                    originalBlockInfo,
                    appView,
                    AppView.blockPlayer
                )
            )
        }
    }

    val sheetModifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")

    // Null without a player; otherwise the centered title switches between the blocked-player
    // title and the block prompt.
    val sheetHeader = originalInfo?.let {
        SheetHeader.Title(
            if (alreadyBlocked) context.getString(R.string.social_player_card_blocked_player_title)
            else context.getString(R.string.social_block_player_sheet_title),
            SheetHeader.TitleAlignment.Center
        )
    }

    val sheetFooter = if (blockNoErrorInfo is UiState.Success) {
        val player = blockNoErrorInfo.data
        // Reads the status of the action the button performs: UNBLOCK when already blocked, BLOCK
        // otherwise. A null metricValues or a missing entry counts as Idle, which leaves the
        // button ready.
        val actionState = if (alreadyBlocked) {
            metricValues?.get(SocialAction.UNBLOCK) ?: UiState.Idle
        } else {
            metricValues?.get(SocialAction.BLOCK) ?: UiState.Idle
        }
        // Loading and Pending both show progress. Success marks completion, which also hides the
        // cancel button through isSecondaryVisible. Any other state leaves the button clickable.
        val isLoading = actionState == UiState.Loading || actionState is UiState.Pending
        val isCompleted = actionState is UiState.Success
        // The same flag is passed twice below, enabling both the primary and the cancel button;
        // both helpers must return true.
        val isEnabled = isSheetDismissible(metricValues) && isSheetInteractive(metricValues)
        val actionText = if (alreadyBlocked) context.getString(R.string.social_player_card_unblock_action)
        else context.getString(R.string.social_block)

        SheetFooter(
            PrimaryButtonAction(
                text = actionText,
                onClick = {
                    if (alreadyBlocked) {
                        // Unblock path: the UI event goes out first, then the click is logged with
                        // the unblockButton view.
                        uiEventHandler.onUiEvent(
                            BlockSheetEvent.Unblock(player.playerId)
                        )
                        clEventHandler.onClEvent(
                            BlockSheetClEvent.ActionClicked(
                                player,
                                SocialAction.UNBLOCK,
                                appView,
                                AppView.unblockButton
                            )
                        )
                    } else {
                        // Block path: same order as unblock, but logged with the blockPlayer view.
                        uiEventHandler.onUiEvent(
                            BlockSheetEvent.Block(player.playerId)
                        )
                        clEventHandler.onClEvent(
                            BlockSheetClEvent.ActionClicked(
                                player,
                                SocialAction.BLOCK,
                                appView,
                                AppView.blockPlayer
                            )
                        )
                    }
                }
            ),
            isEnabled,
            isLoading,
            isCompleted,
            {
                // Completion callback. With no sheetActionState it dismisses by default and passes
                // ActionCompleted with the action that matches the button text.
                onBottomSheetAction(
                    sheetActionState?.dismissOnComplete ?: true,
                    BlockSheetEvent.ActionCompleted(
                        player.playerId,
                        if (alreadyBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
                    )
                )
            },
            SecondaryButtonAction(
                context.getString(R.string.social_action_cancel),
                {
                    // Only an explicit true closes the sheet with no event. Null or false keeps it
                    // open and hands a Cancelled event to the caller instead. CancelClicked is
                    // logged in both cases.
                    if (sheetActionState?.dismissOnCancel == true) {
                        onBottomSheetAction(true, null)
                    } else {
                        onBottomSheetAction(false, BlockSheetEvent.Cancelled(player.playerId))
                    }
                    clEventHandler.onClEvent(
                        BlockSheetClEvent.CancelClicked(
                            player,
                            appView,
                            AppView.blockPlayer
                        )
                    )
                }
            ),
            isEnabled,
            isSecondaryVisible = !isCompleted
        )
    } else {
        // Without a loaded player there is no footer, so no action can be triggered.
        null
    }

    // The body lambda runs in a BoxWithConstraintsScope and passes it on, so the content can
    // choose its layout from the sheet width. Dismissibility comes from the same metricValues
    // check that enables the buttons.
    SocialBottomSheet(
        blockNoErrorInfo,
        { BlockSheetContent(this) },
        sheetModifier,
        sheetHeader,
        sheetFooter,
        {
            // On close, SheetClosed is logged only when a player is present. The caller then gets
            // dismissOnClose, defaulting to true, and never an event.
            originalInfo?.let { originalBlockInfo ->
                clEventHandler.onClEvent(
                    BlockSheetClEvent.SheetClosed(
                        originalBlockInfo,
                        appView,
                        AppView.blockPlayer
                    )
                )
            }
            onBottomSheetAction(
                sheetActionState?.dismissOnClose ?: true,
                null
            )
        },
        isSheetDismissible(metricValues),
        dragHandle = {}
    )
}

@Composable
private fun BlockSheetContent(scope: BoxWithConstraintsScope) {
    // Wider sheets lay the items out side by side as tiles; narrower ones stack them as rows.
    if (scope.overBottomSheetWidthThreshold()) {
        BlockEducationRow()
    } else {
        BlockEducationColumn()
    }
}

@Composable
private fun BlockEducationRow() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Spacer(Modifier.height(12.dp))

        // Each tile gets weight 1, so the items split the width equally: halves when already
        // blocked, thirds otherwise.
        Row(
            horizontalArrangement = Arrangement.Center
        )
        {
            (if (alreadyBlocked) blockedItems else defaultItems)
                .forEach { blockEducationInfoItem ->
                    EducationItemColumn(
                        data = blockEducationInfoItem,
                        modifier = Modifier.weight(1.0f)
                    )
                }
        }

        Spacer(Modifier.height(18.dp))

        // Renders nothing when already blocked, leaving the 18dp spacer as the last visible gap.
        BlockSheetSubtitle()
    }
}

@Composable
private fun BlockEducationColumn() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Spacer(Modifier.height(12.dp))

        // The rows add their own 8dp vertical padding, so this spacing comes on top of it.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        )
        {
            (if (alreadyBlocked) blockedItems else defaultItems)
                .forEach { blockEducationInfoItem ->
                    EducationItemRow(
                        data = blockEducationInfoItem,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
        }

        Spacer(Modifier.height(12.dp))

        // As in the wide layout, the subtitle is skipped for an already blocked player.
        BlockSheetSubtitle()
    }
}

@Composable
private fun EducationItemRow(
    data: EducationItem,
    modifier: Modifier = Modifier
) {
    // Icon and text sit side by side, centered vertically, with start-aligned text for the narrow
    // layout.
    Row(
        modifier = modifier.padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The null content description marks the icon as decorative, so only the text beside it is
        // announced.
        Image(painterResource(data.icon.drawableRes), null)

        Spacer(Modifier.size(10.dp))

        // Limited to three lines in the row form; the tile form allows four because its text is
        // narrower.
        StyledText(
            text = stringResource(data.text),
            style = ItemTextStyle,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}

@Composable
private fun EducationItemColumn(
    data: EducationItem,
    modifier: Modifier = Modifier
) {
    // Icon above text, centered, for the wide tile layout.
    Column(
        modifier = modifier.padding(vertical = 8.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(painterResource(data.icon.drawableRes), null)

        Spacer(Modifier.size(10.dp))

        // Centered text with up to four lines to fit the narrower tile width.
        StyledText(
            text = stringResource(data.text),
            style = TileTextStyle,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
    }
}

@Composable
private fun BlockSheetSubtitle() {
    // Already blocked players see no subtitle; both layouts call this unconditionally and rely on
    // this check.
    if (alreadyBlocked) {
        return
    }

    StyledText(
        text = stringResource(R.string.social_block_sheet_subtitle),
        modifier = Modifier.fillMaxWidth(),
        color = SecondaryTextColor,
        style = SubtitleTextStyle,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}
