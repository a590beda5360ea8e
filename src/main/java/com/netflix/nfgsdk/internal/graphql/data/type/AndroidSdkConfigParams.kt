/*
 * Holds a device description sent as a GraphQL input in ten optional fields. Each field defaults
 * to Optional.Absent, so a field left unset is not the same as one set to Present(null). equals,
 * hashCode and toString each go through the same ten fields in the same order. Two instances
 * therefore compare equal, and hash alike, only when every field matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AndroidSdkConfigParams(
  val memoryInMB: Optional<Int?> = Optional.Absent,
  val manufacturer: Optional<String?> = Optional.Absent,
  val modelName: Optional<String?> = Optional.Absent,
  val osApi: Optional<Int?> = Optional.Absent,
  val chipset: Optional<String?> = Optional.Absent,
  val chipsetHardware: Optional<String?> = Optional.Absent,
  val webViewPackageName: Optional<String?> = Optional.Absent,
  val webViewVersionName: Optional<String?> = Optional.Absent,
  val formFactor: Optional<String?> = Optional.Absent,
  val nrdpDeviceModel: Optional<String?> = Optional.Absent,
) {
  /**
   * Checks identity first, then compares field by field and stops at the first difference; Absent
   * and Present(null) differ, so an unset field never equals an explicit null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidSdkConfigParams) return false
    if (memoryInMB != other.memoryInMB) return false
    if (manufacturer != other.manufacturer) return false
    if (modelName != other.modelName) return false
    if (osApi != other.osApi) return false
    if (chipset != other.chipset) return false
    if (chipsetHardware != other.chipsetHardware) return false
    if (webViewPackageName != other.webViewPackageName) return false
    if (webViewVersionName != other.webViewVersionName) return false
    if (formFactor != other.formFactor) return false
    if (nrdpDeviceModel != other.nrdpDeviceModel) return false
    return true
  }

  /**
   * Folds the ten field hashes starting from 0 with multiplier 31, and Int overflow simply wraps.
   * Any field added to equals must also be added here, or equal objects could hash differently.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + memoryInMB.hashCode()
    __result = 31 * __result + manufacturer.hashCode()
    __result = 31 * __result + modelName.hashCode()
    __result = 31 * __result + osApi.hashCode()
    __result = 31 * __result + chipset.hashCode()
    __result = 31 * __result + chipsetHardware.hashCode()
    __result = 31 * __result + webViewPackageName.hashCode()
    __result = 31 * __result + webViewVersionName.hashCode()
    __result = 31 * __result + formFactor.hashCode()
    __result = 31 * __result + nrdpDeviceModel.hashCode()
    return __result
  }

  /**
   * Prints every field, showing each Optional wrapper as it is rather than the bare value.
   */
  override fun toString(): String =
      "NGPAndroidSdkConfigParams(memoryInMB=${memoryInMB}, manufacturer=${manufacturer}, modelName=${modelName}, osApi=${osApi}, chipset=${chipset}, chipsetHardware=${chipsetHardware}, webViewPackageName=${webViewPackageName}, webViewVersionName=${webViewVersionName}, formFactor=${formFactor}, nrdpDeviceModel=${nrdpDeviceModel})"
}
