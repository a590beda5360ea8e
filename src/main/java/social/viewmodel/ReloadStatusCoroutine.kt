/*
 * Stores any returned players in playerState and returns true only when no error occurred.
 */
package social.viewmodel

internal suspend fun PlayerReportViewModel.reloadStatus(): Boolean {
  val result = socialRepo.getPlayers()
  result.data?.let { playerState.value = it }
  return result.error == null
}
