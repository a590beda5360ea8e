/*
 * View model for the friends screen. refreshData is called by the base refresh logic and loads
 * friends on the IO dispatcher into friendsState. It reports success only when no error came back.
 * Events are handled by a FriendsEventHandler built on this instance.
 */
package social.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import social.state.ErrorState
import social.state.SocialPlayerLoadingResult

class FriendsViewModel(socialRepo: SocialRepo) : SocialViewModel(socialRepo) {
  /**
   * stateIn starts with null, and filterNotNull drops that value. The mapping then emits true when
   * the repository reports offline. WhileSubscribed(5000L) keeps the upstream running five seconds
   * after the last collector leaves.
   */
  val noNgpAccess = socialRepo.observeOnline()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    .filterNotNull()
    .map { it == false }
  val friendsState = MutableStateFlow<SocialPlayerLoadingResult>(ErrorState)
  var friendsJob: Job? = null
  private val friendsEventHandler = FriendsEventHandler(this)

  override val uiEventHandler: UiEventHandler
    get() = friendsEventHandler

  override suspend fun refreshData(): Boolean = withContext(Dispatchers.IO) {
    val result = socialRepo.getFriends()
    // Data is stored even when an error is also returned. Missing data leaves the previous
    // friendsState in place.
    result.data?.let { friendsState.value = it }
    result.error == null
  }

  companion object
}
