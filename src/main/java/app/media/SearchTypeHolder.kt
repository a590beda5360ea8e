/*
 * Returns the capability descriptor that SSOTokenNotRenewedType exposes, through
 * getSearchDescriptor.
 */
package app.media

import api.CapabilityDescriptor

class SearchTypeHolder private constructor() {
    fun getSearchDescriptor(): CapabilityDescriptor {
        return SSOTokenNotRenewedType.descriptor
    }
}
