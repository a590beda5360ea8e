/*
 * Returns the capability descriptor that ProgressSlotConflictErrorType exposes, through
 * getDeviceDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class DeviceTypeHolder private constructor() {
    fun getDeviceDescriptor(): CapabilityDescriptor {
        return ProgressSlotConflictErrorType.descriptor
    }
}
