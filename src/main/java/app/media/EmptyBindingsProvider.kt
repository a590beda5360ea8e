/*
 * Returns AchievementLockedType.descriptor as a z_2 each time it is called.
 */
package app.media

import s5.z_2

object EmptyBindingsProvider {
    fun getEmptyBindings(): z_2 {
        return AchievementLockedType.descriptor
    }
}
