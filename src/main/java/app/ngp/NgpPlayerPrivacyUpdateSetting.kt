package app.ngp

/**
 * Holds the result of updating a privacy setting: the __typename with a nullable success payload
 * and a nullable error payload. toString labels both by GraphQL type name.
 */
data class NgpPlayerPrivacyUpdateSetting(
  val __typename: String,
  val onUpdatePrivacySettingSuccess: PrivacySettingsSuccess?,
  val onUpdatePrivacySettingError: NgpPrivacyUpdateError?,
) {
  override fun toString(): String =
      "NgpPlayerPrivacy_updatePrivacySetting(__typename=$__typename" +
          ", onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$onUpdatePrivacySettingSuccess" +
          ", onNGPPlayerPrivacy_UpdatePrivacySettingError=$onUpdatePrivacySettingError)"
}
