/*
 * Carries the display data for one achievement as read from a GraphQL fragment, and gives it value
 * semantics: two instances are equal, hash alike and print alike when all seven constructor fields
 * match.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class AchievementDefinition(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: Int?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementDefinition) return false
    if (title != other.title) return false
    if (lockedDescription != other.lockedDescription) return false
    if (lockedIconUrl != other.lockedIconUrl) return false
    if (unlockedDescription != other.unlockedDescription) return false
    if (unlockedIconUrl != other.unlockedIconUrl) return false
    if (createdAt != other.createdAt) return false
    if (lockedSortOrder != other.lockedSortOrder) return false
    return true
  }

  /**
   * Folds the fields in constructor order with multiplier 31; the nullable fields use Kotlin's
   * Any?.hashCode(), which yields 0 for null, so null icon URLs, createdAt or sort order do not
   * throw.
   */
  override fun hashCode(): Int {
    var res = title.hashCode()
    res = res * 31 + lockedDescription.hashCode()
    res = res * 31 + lockedIconUrl.hashCode()
    res = res * 31 + unlockedDescription.hashCode()
    res = res * 31 + unlockedIconUrl.hashCode()
    res = res * 31 + createdAt.hashCode()
    res = res * 31 + lockedSortOrder.hashCode()
    return res
  }

  override fun toString(): String = "AchievementDefinition(title=$title, lockedDescription=$lockedDescription, lockedIconUrl=$lockedIconUrl, unlockedDescription=$unlockedDescription, unlockedIconUrl=$unlockedIconUrl, createdAt=$createdAt, lockedSortOrder=$lockedSortOrder)"
}
