/*
 * Returns the capability descriptor that ProgressSaveSlotSuccessType exposes, through
 * getImageDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class ImageTypeHolder private constructor() {
    fun getImageDescriptor(): CapabilityDescriptor {
        return ProgressSaveSlotSuccessType.descriptor
    }
}
