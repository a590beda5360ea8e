package app.media

import api.CapabilityDescriptor

class PlaybackTypeHolder private constructor() {
    fun getPlaybackDescriptor(): CapabilityDescriptor {
        // Returns the capability descriptor that AchievementUnknownErrorType exposes, through
        // getPlaybackDescriptor.
        return AchievementUnknownErrorType.descriptor
    }
}
