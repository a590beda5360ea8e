/*
 * Returns the capability descriptor that PlayerPreferredLanguageInvalidErrorType exposes, through
 * getTitleDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class TitleTypeHolder private constructor() {
    fun getTitleDescriptor(): CapabilityDescriptor {
        return PlayerPreferredLanguageInvalidErrorType.descriptor
    }
}
