package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.model.Token
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.variants.FriendsVariant
import com.netflix.hawkins.consumer.tokens.variants.PrivateVariant

sealed interface OnlineVisibilitySettingWrapper {

  val label: String
  val token: Token

  /** The menu's test tag of the setting's label. */
  val testTag: String
    get() = label

  /** The colour of the profile icon's online dot ([token]'s): grey while appearing offline, green while friends see the player. */
  val indicatorColor: ColorToken
    get() = token.color

  object OnlyYou : OnlineVisibilitySettingWrapper {
    override val label: String = "Test Tag OnlyYou"
    override val token: Token = PrivateVariant.resolve(Token.Default)

    /**
     * Any OnlyYou instance is equal to any other, so the hash is a fixed constant to match.
     */
    override fun equals(other: Any?): Boolean = this === other || other is OnlyYou

    override fun hashCode(): Int = 1835390082

    override fun toString(): String = "set"
  }

  /**
   * Generated equals and hashCode use only gamePlaying; label and token are body properties.
   */
  data class OnlyFriends(val gamePlaying: String?) : OnlineVisibilitySettingWrapper {
    override val label: String = "Test Tag OnlyFriends"
    override val token: Token = FriendsVariant.resolve(Token.Default)
  }
}
