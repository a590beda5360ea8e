/*
 * Returns the capability descriptor that SSOLoginSuccessType exposes, through getStateDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ProfileStateHolder private constructor() {
    fun getStateDescriptor(): CapabilityDescriptor {
        return SSOLoginSuccessType.descriptor
    }
}
