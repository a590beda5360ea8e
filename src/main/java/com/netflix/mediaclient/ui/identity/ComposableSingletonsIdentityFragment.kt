package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

// Tooltip content shown above the handle field to point users at the suggested handle.
internal val suggestHandleTooltipContent: @Composable t_2.(TooltipDismissListener) -> Unit = { _ ->
    HawkinsTooltip(text = stringResource(R.string.suggest_handle_tooltip), notchPlacement = HawkinsTooltipNotchPlacement.BottomCenter, showCloseButton = false)
}
