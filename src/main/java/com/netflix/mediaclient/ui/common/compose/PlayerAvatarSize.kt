/*
 * Lists the two player avatar sizes, with Mini first in ordinal order.
 */
package com.netflix.mediaclient.ui.common.compose

/**
 * Size class of a player avatar: the small list avatar or the big card avatar.
 */
enum class PlayerAvatarSize {
    Mini,
    Big,
}
