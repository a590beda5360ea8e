package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/**
 * Holds two actions, primary and secondary, along with their enabled, in-progress and success states.
 *
 * @property primaryAction the primary action.
 * @property primaryActionEnabled whether the primary action is enabled or not.
 * @property primaryActionInProgress whether the primary action is in progress currently.
 * @property primaryActionSuccess whether the primary action has been taken successfully.
 * @property primaryActionActionAfterSuccess the action to be taken after the primary action has been taken successfully.
 * @property secondaryAction the secondary action.
 * @property secondaryActionEnabled whether the secondary action is enabled or not.
 * @property secondaryActionInProgress whether the secondary action is in progress currently.
 * @property secondaryActionSuccess whether the secondary action has been taken successfully.
 * @property secondaryActionActionAfterSuccess the action to be taken after the secondary action has been taken successfully.
 * @property secondaryActionVisible whether the secondary action is visible or not.
 */
data class BottomSheetActions(
    val primaryAction: PrimaryAction? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val primaryActionActionAfterSuccess: (() -> Unit)? = null,

    val secondaryAction: SecondaryAction? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
    val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryActionVisible: Boolean = true,
)
