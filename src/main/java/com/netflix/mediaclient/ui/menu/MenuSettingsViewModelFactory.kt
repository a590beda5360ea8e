/*
 * Builds MenuSettingsViewModel for a ViewModelProvider. The factory keeps the shared repositories
 * and application, and create pairs them with a fresh MenuSettingsRepository over menuCL and a new
 * SdkAuthRepository. Any other requested class is rejected.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class MenuSettingsViewModelFactory(
    private val menuCL: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is MenuSettingsViewModel or one of its supertypes, such as
        // ViewModel, so the unchecked cast to T holds in each passing case.
        if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            return MenuSettingsViewModel(
                MenuSettingsRepository(menuCL),
                SdkAuthRepository(),
                achievementsRepo = achievementsRepo,
                socialRepo = socialRepo,
                application,
            )
                as T
        }
        // Reached for any class that a MenuSettingsViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
