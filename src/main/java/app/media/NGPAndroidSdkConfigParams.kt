package app.media

import api.PinotCapability

/**
 * All eight fields are wrapped capabilities; data-class equality compares every one of them.
 */
data class NGPAndroidSdkConfigParams(
    val memoryInMB: PinotCapability<Int>,
    val manufacturer: PinotCapability<String>,
    val modelName: PinotCapability<String>,
    val osApi: PinotCapability<Int>,
    val chipset: PinotCapability<String>,
    val chipsetHardware: PinotCapability<String>,
    val formFactor: PinotCapability<String>,
    val nrdpDeviceModel: PinotCapability<String>,
)
