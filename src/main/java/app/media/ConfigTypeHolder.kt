/*
 * Returns DeviceValue's descriptor, typed as an ArtworkCapabilityDescriptor, through
 * getConfigDescriptor.
 */
package app.media

import api.ArtworkCapabilityDescriptor

class ConfigTypeHolder private constructor() {
    fun getConfigDescriptor(): ArtworkCapabilityDescriptor {
        return DeviceValue.descriptor
    }
}
