/*
 * Creates FriendsViewModel for ViewModelProvider, passing in the stored repository. Any requested
 * class that FriendsViewModel can be assigned to is accepted; all others throw
 * IllegalArgumentException.
 */
package social.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.SocialRepo
import social.repository.SocialRepoImpl

class FriendsViewModelFactory(socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
  private val socialRepo: SocialRepo = socialRepo

  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(FriendsViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return FriendsViewModel(socialRepo) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
