/*
 * Models a game's content advisory as a GraphQL fragment result: an optional ContentAdvisory that
 * holds rating and maturity details and a list of Reason entries. All three classes define
 * equality, hashing and toString over every field. The outer class delegates to ContentAdvisory,
 * which in turn compares and hashes its reasons list through Reason's own methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class GameContentAdvisory(
  val contentAdvisory: ContentAdvisory?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameContentAdvisory) return false
    if (contentAdvisory != other.contentAdvisory) return false
    return true
  }

  override fun hashCode(): Int {
    // Starting at 0 means an absent advisory hashes to 0, and a present one hashes to exactly its
    // own hash, since 0 * 31 adds nothing.
    var res = 0
    res = res * 31 + (contentAdvisory?.hashCode() ?: 0)
    return res
  }

  override fun toString(): String = "GameContentAdvisory(contentAdvisory=$contentAdvisory)"

  class ContentAdvisory(
    val certificationValue: String?,
    val certificationRatingId: Int?,
    val boardId: Int?,
    val boardName: String?,
    val i18nRating: String?,
    val maturityLevel: Int?,
    val reasons: List<Reason>?,
    val maturityDescription: String?,
    val shortDescription: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ContentAdvisory) return false
      if (certificationValue != other.certificationValue) return false
      if (certificationRatingId != other.certificationRatingId) return false
      if (boardId != other.boardId) return false
      if (boardName != other.boardName) return false
      if (i18nRating != other.i18nRating) return false
      if (maturityLevel != other.maturityLevel) return false
      // List equality compares size and then elements in order through Reason.equals, so the same
      // reasons in a different order make two advisories unequal.
      if (reasons != other.reasons) return false
      if (maturityDescription != other.maturityDescription) return false
      if (shortDescription != other.shortDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var res = certificationValue?.hashCode() ?: 0
      res = res * 31 + (certificationRatingId?.hashCode() ?: 0)
      res = res * 31 + (boardId?.hashCode() ?: 0)
      res = res * 31 + (boardName?.hashCode() ?: 0)
      res = res * 31 + (i18nRating?.hashCode() ?: 0)
      res = res * 31 + (maturityLevel?.hashCode() ?: 0)
      // The list hash is built from each Reason.hashCode, so it stays consistent with the
      // element-wise comparison in equals.
      res = res * 31 + (reasons?.hashCode() ?: 0)
      res = res * 31 + (maturityDescription?.hashCode() ?: 0)
      res = res * 31 + (shortDescription?.hashCode() ?: 0)
      return res
    }

    override fun toString(): String = "ContentAdvisory(certificationValue=$certificationValue, certificationRatingId=$certificationRatingId, boardId=$boardId, boardName=$boardName, i18nRating=$i18nRating, maturityLevel=$maturityLevel, reasons=$reasons, maturityDescription=$maturityDescription, shortDescription=$shortDescription)"
  }

  class Reason(
    val iconId: Int?,
    val text: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Reason) return false
      if (iconId != other.iconId) return false
      if (text != other.text) return false
      return true
    }

    override fun hashCode(): Int {
      // Example: iconId 2 and text null give 2 * 31 + 0 = 62.
      var res = iconId?.hashCode() ?: 0
      res = res * 31 + (text?.hashCode() ?: 0)
      return res
    }

    override fun toString(): String = "Reason(iconId=$iconId, text=$text)"
  }
}
