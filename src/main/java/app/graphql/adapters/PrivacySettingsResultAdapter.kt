/*
 * Decodes NgpPlayerPrivacyUpdateSetting, a result whose shape depends on its __typename. It first
 * reads only __typename, then rewinds and tries each of two possible types in turn. SettingAdapter
 * fills onUpdatePrivacySettingSuccess and ErrorDescriptionAdapter fills
 * onUpdatePrivacySettingError, each only when its type check passes. Writing emits __typename and
 * then whichever of the two parts is non-null, into the same object.
 */
package app.graphql.adapters

import app.ngp.NgpPlayerPrivacyUpdateSetting
import app.ngp.NgpPrivacyUpdateError
import app.ngp.PrivacySettingsSuccess
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import s5.i_2
import w5.JsonReader
import w5.JsonWriter

object PrivacySettingsResultAdapter : Adapter<NgpPlayerPrivacyUpdateSetting> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpPlayerPrivacyUpdateSetting {
    var __typename: String? = null

    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Throws IllegalStateException if the object has no __typename, because both type checks below
    // depend on it.
    check(__typename != null) {
      "__typename was not found"
    }

    // Both parts start null, and a part stays null when its check fails; if both checks fail, only
    // __typename is set in the result.
    var onUpdatePrivacySettingSuccess: PrivacySettingsSuccess? = null
    var onUpdatePrivacySettingError: NgpPrivacyUpdateError? = null
    // Each possible type re-reads the same object from its start
    reader.rewind()
    if (i_2.a(i_2.c("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"),
            customScalarAdapters.f(), __typename!!)) {
      onUpdatePrivacySettingSuccess = SettingAdapter.fromJson(reader, customScalarAdapters)
    }

    // Without this second rewind, ErrorDescriptionAdapter would start wherever SettingAdapter left
    // the reader rather than at the object's start.
    reader.rewind()
    if (i_2.a(i_2.c("NGPPlayerPrivacy_UpdatePrivacySettingError"),
            customScalarAdapters.f(), __typename!!)) {
      onUpdatePrivacySettingError = ErrorDescriptionAdapter.fromJson(reader, customScalarAdapters)
    }

    return NgpPlayerPrivacyUpdateSetting(
      __typename = __typename!!,
      onUpdatePrivacySettingSuccess = onUpdatePrivacySettingSuccess,
      onUpdatePrivacySettingError = onUpdatePrivacySettingError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpPlayerPrivacyUpdateSetting
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each part is written only when present, so with both null the output object holds just
    // __typename.
    if (value.onUpdatePrivacySettingSuccess != null) {
      SettingAdapter.toJson(writer, customScalarAdapters,
          value.onUpdatePrivacySettingSuccess)
    }

    if (value.onUpdatePrivacySettingError != null) {
      ErrorDescriptionAdapter.toJson(writer, customScalarAdapters,
          value.onUpdatePrivacySettingError)
    }

  }
}
