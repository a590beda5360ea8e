/*
 * Immutable holder for a report about one player, with free-text details.
 */
package com.netflix.games.social.ui.models

data class ReportPlayerData(
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB : Boolean,
    val additionalInfo: String
)
