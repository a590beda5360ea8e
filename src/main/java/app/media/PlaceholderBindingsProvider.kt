/*
 * Returns SSOTokenRenewedType.descriptor as a z_2 each time it is called.
 */
package app.media

import s5.z_2

object PlaceholderBindingsProvider {
    fun getPlaceholderBindings(): z_2 {
        return SSOTokenRenewedType.descriptor
    }
}
