/*
 * Carries device facts such as memory in MB, manufacturer, model, OS API level, chipset and form
 * factor, each an Apollo Optional so it can be left absent.
 */
package app.media

import com.apollographql.apollo.api.Optional

data class NGPAndroidSdkConfigParams(
    val memoryInMB: Optional<Int>,
    val manufacturer: Optional<String>,
    val modelName: Optional<String>,
    val osApi: Optional<Int>,
    val chipset: Optional<String>,
    val chipsetHardware: Optional<String>,
    val formFactor: Optional<String>,
    val nrdpDeviceModel: Optional<String>,
)
