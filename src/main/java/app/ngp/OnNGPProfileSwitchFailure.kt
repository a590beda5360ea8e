package app.ngp

import app.media.SwitchFailureReason

/**
 * Indicates that switching profiles failed; [reason] tells why the switch failed.
 */
data class OnNGPProfileSwitchFailure(
  val reason: SwitchFailureReason,
  val localizedString: LocalizedString?,
)
