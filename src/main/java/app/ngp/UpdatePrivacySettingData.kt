/*
 * Holds the ngpPlayerPrivacy_updatePrivacySetting value, and toString prints it under the label
 * Data.
 */
package app.ngp

data class UpdatePrivacySettingData(
  val ngpPlayerPrivacy_updatePrivacySetting: NgpPlayerPrivacyUpdateSetting,
) : s5.a0_2.a_2 {
  override fun toString(): String =
    "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
}
