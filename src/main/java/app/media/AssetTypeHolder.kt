/*
 * Returns the capability descriptor that AchievementArchivedErrorType exposes, through
 * getAssetDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class AssetTypeHolder private constructor() {
    fun getAssetDescriptor(): CapabilityDescriptor {
        return AchievementArchivedErrorType.descriptor
    }
}
