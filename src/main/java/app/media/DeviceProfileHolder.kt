/*
 * Returns the capability descriptor that PlayerPrivacyPlayerBlockNotFoundErrorType exposes,
 * through getProfileDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class DeviceProfileHolder private constructor() {
    fun getProfileDescriptor(): CapabilityDescriptor {
        return PlayerPrivacyPlayerBlockNotFoundErrorType.descriptor
    }
}
