/*
 * Records which access action was denied, with an optional DeviceInfoTask held under the name
 * localizedString.
 */
package app.ngp

import app.media.AccessAction

data class NgpAccessDeniedError(
    val action: AccessAction,
    val localizedString: DeviceInfoTask?
) {
    override fun toString(): String = "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
}
