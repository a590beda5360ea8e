/*
 * Holds a game's title and its buttons; the buttons come from the optional top section's
 * billboard, or from the default list when that data is missing.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as Button

data class CurrentGame(
    val title: String,
    private val topSection: ServerElementSectionData.SingleItemSectionData? = null
) {
    /**
     * The default is used only when topSection, billboard or buttons is null; entries without a
     * Hawkins button are dropped, so the result can still be empty.
     */
    val buttons: List<Button> = topSection?.billboard
        ?.buttons
        ?.mapNotNull { item ->
            item.pinotButton.pinotHawkinsButton
        } ?: getDefaultButtonList()
}
