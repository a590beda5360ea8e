/*
 * Holds a play-game billboard's display string, its logging data with an impression token, and an
 * optional list of buttons as fragment data with value equality. Each Button pairs a non-null
 * typename with a PinotButton, and its toString labels the typename as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class PinotPlayGameBillboardEntityTreatment(
  val displayString: String?,
  val loggingData: LoggingData?,
  val buttons: List<Button>?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotPlayGameBillboardEntityTreatment) return false
    if (displayString != other.displayString) return false
    if (loggingData != other.loggingData) return false
    // Lists compare element by element through Button.equals, so equal buttons in the same order
    // make the lists equal.
    if (buttons != other.buttons) return false
    return true
  }

  override fun hashCode(): Int {
    var result = displayString?.hashCode() ?: 0
    result = 31 * result + (loggingData?.hashCode() ?: 0)
    // A null buttons list and an empty one hash differently: null adds 0, while an empty List adds
    // its hashCode of 1.
    result = 31 * result + (buttons?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PinotPlayGameBillboardEntityTreatment(displayString=$displayString, loggingData=$loggingData, buttons=$buttons)"
  }

  class LoggingData(
    val impressionToken: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoggingData) return false
      if (impressionToken != other.impressionToken) return false
      return true
    }

    override fun hashCode(): Int {
      return impressionToken?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "LoggingData(impressionToken=$impressionToken)"
    }
  }

  class Button(
    val typename: String,
    val pinotButton: PinotButton,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Button) return false
      if (typename != other.typename) return false
      if (pinotButton != other.pinotButton) return false
      return true
    }

    override fun hashCode(): Int {
      // typename starts the hash, and the hash of pinotButton is folded in with the factor 31.
      var result = typename.hashCode()
      result = 31 * result + pinotButton.hashCode()
      return result
    }

    override fun toString(): String {
      return "Button(__typename=$typename, pinotButton=$pinotButton)"
    }
  }
}
