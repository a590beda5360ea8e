package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.hawkins.consumer.component.emoji.Emoji

/**
 * Simple internal data class to hold the block education card information.
 *
 * @property emoji the emoji shown on the card
 * @property description the description of the card
 */
internal data class BlockEducationCardData(
    val emoji: Emoji,
    val description: Int,
)
