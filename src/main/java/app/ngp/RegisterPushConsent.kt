/*
 * Holds an optional list of DeviceValue entries, compared by value.
 */
package app.ngp

data class RegisterPushConsent(
    val infos: List<DeviceValue>?
)
