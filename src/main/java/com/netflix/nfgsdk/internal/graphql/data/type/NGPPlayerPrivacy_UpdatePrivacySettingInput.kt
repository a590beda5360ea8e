/*
 * Input that needs both a setting string and an HttpStack scope; neither has a default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPPlayerPrivacy_UpdatePrivacySettingInput(
  val setting: String,
  val scope: HttpStack
) {
  override fun toString(): String = "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
