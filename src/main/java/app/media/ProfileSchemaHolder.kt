/*
 * Returns the capability descriptor that PlayerHandleSuggestionsPoolExhaustedErrorType exposes,
 * through getSchemaDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ProfileSchemaHolder private constructor() {
    fun getSchemaDescriptor(): CapabilityDescriptor {
        return PlayerHandleSuggestionsPoolExhaustedErrorType.descriptor
    }
}
