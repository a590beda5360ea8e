/*
 * Bundles a text resource id, desc and a HawkinsIcon for one selection card.
 */
package com.netflix.games.social.ui.friends

import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
    val textRes: Int,
    val desc: Int,
    val hawkinsIcon: HawkinsIcon,
)
