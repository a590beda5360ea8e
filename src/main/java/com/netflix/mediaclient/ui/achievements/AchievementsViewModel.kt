/*
 * Turns the repository's achievement stream into LiveData for the achievements screen. The
 * repository flow is shared through a StateFlow held in viewModelScope. On each emitted list,
 * fetchAchievements rewrites the all, unlocked and locked states, the count and the loading event.
 * handleNetworkChange writes only the disconnected flag into the same three states. Both paths go
 * through updatedState, which copies over just the fields passed, so a list update keeps the
 * current network flag and the reverse.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AchievementsViewModel(
    achievementsRepo: AchievementsRepo
) : ViewModel() {

    // the state flow starts with null, which is skipped for collectors
    private val achievements = achievementsRepo.getAchievements(
        AchievementsQuery(
            listOf(
                AchievementFilter.Unlocked,
                AchievementFilter.Locked
            )
        )
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    ).filterNotNull()

    // loading progress signalled to the view
    sealed class Event {
        object Loading : Event()

        object Loaded : Event()
    }

    /**
     * Set to Loading when a fetch starts, and to Loaded after each emitted list or when the
     * network drops.
     */
    val navigateTo = MutableLiveData<Event>()

    private val allAchievementsState = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = allAchievementsState

    private val unlockedAchievementsState = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = unlockedAchievementsState

    private val lockedAchievementsState = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = lockedAchievementsState

    private val achievementCountState = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountState

    /**
     * Call on the main thread, since it sets LiveData values directly. Each call launches a
     * further collector that runs until viewModelScope is cancelled.
     */
    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        viewModelScope.launch {
            achievements.collect {
                // The all state takes the list as emitted, while the two states below pick by
                // status, so an achievement with any other status shows only here.
                allAchievementsState.value = allAchievementsState.updatedState(
                    achievementsList = it
                )

                unlockedAchievementsState.value = unlockedAchievementsState.updatedState(
                    achievementsList = it.filter { achievement ->
                        achievement.status is AchievementStatus.Unlocked
                    }
                )

                lockedAchievementsState.value = lockedAchievementsState.updatedState(
                    achievementsList = it.filter { achievement ->
                        achievement.status is AchievementStatus.Locked
                    }
                )

                // Counts come from the same list: for example, five achievements with two unlocked
                // give unlocked = 2 and total = 5.
                achievementCountState.value =
                    AchievementCount(
                        unlocked = it.filter { achievement ->
                            achievement.status is AchievementStatus.Unlocked
                        }.size,
                        total = it.size
                    )

                navigateTo.value = Event.Loaded
            }
        }
    }

    /**
     * Only the disconnected flag changes, and each state keeps its current list. It sets LiveData
     * directly, so it must run on the main thread.
     */
    fun handleNetworkChange(disconnected: Boolean) {
        allAchievementsState.value = allAchievementsState.updatedState(
            disconnected = disconnected
        )
        unlockedAchievementsState.value = unlockedAchievementsState.updatedState(
            disconnected = disconnected
        )
        lockedAchievementsState.value = lockedAchievementsState.updatedState(
            disconnected = disconnected
        )
        if (disconnected) {
            // network just disconnected, end the loading state
            navigateTo.value = Event.Loaded
        }
    }

    /**
     * Builds a new state from this LiveData's current value, replacing only the arguments that are
     * not null. A null current value falls back to a fresh AchievementsState.
     */
    private fun MutableLiveData<AchievementsState>.updatedState(
        disconnected: Boolean? = null,
        achievementsList: List<Achievement>? = null
    ): AchievementsState {
        val lastState = this.value ?: AchievementsState()
        val currentState = lastState
            .let { old -> if (disconnected == null) old else old.copy(disconnected = disconnected) }
            .let { old -> if (achievementsList == null) old else old.copy(achievementsList = achievementsList) }
        return currentState
    }

    companion object : LogTag("AchievementsViewModel")
}
