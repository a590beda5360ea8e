/*
 * Translates the nullable GraphQL enum into one of two visibility choices; null and UNKNOWN__ both
 * give null, which callers must handle.
 */
package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack

enum class OnlineVisibilitySetting {
  ONLY_YOU,
  ONLY_FRIENDS;

  companion object {
    fun toVisibilitySetting(status: HttpStack?): OnlineVisibilitySetting? =
      when (status) {
        HttpStack.YOU -> ONLY_YOU
        HttpStack.FRIENDS -> ONLY_FRIENDS
        null, HttpStack.UNKNOWN__ -> null
      }
  }
}
