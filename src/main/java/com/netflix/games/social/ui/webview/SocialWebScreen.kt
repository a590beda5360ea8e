/*
 * Names the social web screens; toString returns each label, for example FRIENDS_LIST prints
 * friendsList.
 */
package com.netflix.games.social.ui.webview

enum class SocialWebScreen(private val label: String) {
    FRIENDS_LIST("friendsList"),
    ACTION_SHEET("socialActionSheet"),
    BLOCK_PLAYER_SHEET("blockPlayerActionSheet"),
    REPORT_PLAYER_SHEET("reportPlayerActionSheet"),
    PRIVACY_SETTINGS("privacySettings"),
    BLOCKED_LIST("blockedList");

    override fun toString() = label
}
