/*
 * Returns the capability descriptor that AchievementLockedErrorType exposes, through
 * getViewingDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ViewingTypeHolder private constructor() {
    fun getViewingDescriptor(): CapabilityDescriptor {
        return AchievementLockedErrorType.descriptor
    }
}
