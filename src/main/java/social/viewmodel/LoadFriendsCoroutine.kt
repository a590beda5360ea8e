/*
 * Passes the target id to the repository's reportPlayer and returns that result unchanged.
 */
package social.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

internal suspend fun SocialViewModel.reportPlayer(target: String): NetflixResult<SocialOperationResult> =
  socialRepo.reportPlayer(target)
