/*
 * Maps the ArtworkIdentifier enum to and from its text; UNKNOWN__ catches any text that matches
 * none of the other five values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkIdentifier(val text: String) {
  STEERING_LOADING_BACKGROUND("STEERING_LOADING_BACKGROUND"),
  PERKS("PERKS"),
  SPECIAL_BILLBOARD_SPEEDY_INTRO("SPECIAL_BILLBOARD_SPEEDY_INTRO"),
  SPECIAL_BILLBOARD_EXTRA_SPECIAL("SPECIAL_BILLBOARD_EXTRA_SPECIAL"),
  SPECIAL_BILLBOARD_NO_INTRO("SPECIAL_BILLBOARD_NO_INTRO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the five named values but not UNKNOWN__.
     */
    private val identifier: EnumType = EnumType("ArtworkIdentifier", listOf("STEERING_LOADING_BACKGROUND", "PERKS", "SPECIAL_BILLBOARD_SPEEDY_INTRO", "SPECIAL_BILLBOARD_EXTRA_SPECIAL", "SPECIAL_BILLBOARD_NO_INTRO"))

    /**
     * Compares text with each entry in turn; "PERKS" gives PERKS, while "FOO" matches nothing and
     * falls through to UNKNOWN__.
     */
    fun fromText(text: String): ArtworkIdentifier {
      val enumValue = entries.find { it.text == text  }
	    if (enumValue != null) {
     	return enumValue
	}
      return UNKNOWN__
    }
  }
}
