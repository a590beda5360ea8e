/*
 * Returns the capability descriptor that PlayerType exposes, through getTypeDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class SessionTypeHolder private constructor() {
    fun getTypeDescriptor(): CapabilityDescriptor {
        return PlayerType.descriptor
    }
}
