package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button

data class CurrentGame(
    val title: String,
    private val topSection: ServerElementSectionData.SingleItemSectionData? = null
) {
    /**
     * Computed once at construction. Any null link falls back to the defaults, but a present item
     * list with no buttons gives an empty list.
     */
    val buttons: List<Button> = topSection?.section()
        ?.cache
        ?.data
        ?.items
        ?.page
        ?.items
        ?.mapNotNull { item ->
            item?.content?.button
        } ?: getDefaultButtonList()
}
