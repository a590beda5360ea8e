/*
 * Returns the capability descriptor that StatArchivedStatDefinitionErrorType exposes, through
 * getTypeDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ProfileTypeHolder private constructor() {
    fun getTypeDescriptor(): CapabilityDescriptor {
        return StatArchivedStatDefinitionErrorType.descriptor
    }
}
