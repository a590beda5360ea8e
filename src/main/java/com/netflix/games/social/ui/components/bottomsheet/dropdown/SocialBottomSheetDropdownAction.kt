/*
 * Bundles one dropdown entry's social action, label string resource, icon, event handlers and two
 * dismissal flags into an immutable value.
 */
package com.netflix.games.social.ui.components.bottomsheet.dropdown

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.events.handlers.ClEventHandler
import com.netflix.games.social.ui.events.handlers.UiEventHandler
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * The Cl handler may be null, and by default the sheet is not dismissed while
 * endOfFlowAfterDismiss stays true.
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: UiEventHandler,
    val socialsListClEventOnClicked: ClEventHandler?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true
)
