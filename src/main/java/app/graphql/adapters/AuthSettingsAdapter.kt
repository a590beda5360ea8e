/*
 * Converts an AuthSettings value to and from JSON with three nullable booleans and a nullable list
 * of nullable strings. fromJson collects the fields into local variables in whatever order they
 * arrive, then builds the object once the name loop stops. toJson writes the same four names back
 * in the fixed order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.ngp.AuthSettings
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object AuthSettingsAdapter: Adapter<AuthSettings> {
  /**
   * Each name's position here is the number selectName returns and the when branches below match
   * on, so reordering this list means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled",
      "isSsoDisabled", "ssoRevokedAppPackages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthSettings {
    var _isDeviceIdTokenDisabled: Boolean? = null
    var _isSharedLogoutDisabled: Boolean? = null
    var _isSsoDisabled: Boolean? = null
    var _ssoRevokedAppPackages: List<String?>? = null

    // Any result other than 0 to 3 ends the loop. A field that never appears stays null, and a
    // name read twice keeps its last value.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _isDeviceIdTokenDisabled = Adapters.NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> _isSharedLogoutDisabled = Adapters.NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> _isSsoDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each of its entries may be null, so a list holding a null followed by
        // a string is accepted, and so is a null list.
        3 -> _ssoRevokedAppPackages = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AuthSettings(
      isDeviceIdTokenDisabled = _isDeviceIdTokenDisabled,
      isSharedLogoutDisabled = _isSharedLogoutDisabled,
      isSsoDisabled = _isSsoDisabled,
      ssoRevokedAppPackages = _ssoRevokedAppPackages
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthSettings
  ) {
    writer.name("isDeviceIdTokenDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isDeviceIdTokenDisabled)
    writer.name("isSharedLogoutDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isSharedLogoutDisabled)
    writer.name("isSsoDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
    writer.name("ssoRevokedAppPackages")
    Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
        customScalarAdapters, value.ssoRevokedAppPackages)
  }
}
