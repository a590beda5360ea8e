/*
 * Passes the ack string to the repository's sendRequest and returns that result unchanged.
 */
package social.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

internal suspend fun SocialViewModel.acceptInvite(ackInfo: String): NetflixResult<SocialOperationResult> =
  socialRepo.sendRequest(ackInfo)
