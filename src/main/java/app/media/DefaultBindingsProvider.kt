/*
 * Returns the descriptor held by MslCredentialRegistryImpl, typed as z_2, on every call.
 */
package app.media

import s5.z_2

object DefaultBindingsProvider {
    fun getDefaultBindings(): z_2 {
        return MslCredentialRegistryImpl.descriptor
    }
}
