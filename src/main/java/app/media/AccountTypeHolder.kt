/*
 * Returns the capability descriptor that LeaderboardNotFoundErrorType exposes, through
 * getAccountDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class AccountTypeHolder private constructor() {
    fun getAccountDescriptor(): CapabilityDescriptor {
        return LeaderboardNotFoundErrorType.descriptor
    }
}
