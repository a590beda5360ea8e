/*
 * Returns the capability descriptor that SSOLoginFailureType exposes, through
 * getArtworkDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ArtworkTypeHolder private constructor() {
    fun getArtworkDescriptor(): CapabilityDescriptor {
        return SSOLoginFailureType.descriptor
    }
}
