/*
 * Returns PlayerSavePreferredLanguageErrorType.descriptor as a z_2 each time it is called.
 */
package app.media

import s5.z_2

object FallbackBindingsProvider {
    fun getFallbackBindings(): z_2 {
        return PlayerSavePreferredLanguageErrorType.descriptor
    }
}
