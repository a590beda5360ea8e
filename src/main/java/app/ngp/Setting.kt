package app.ngp

import app.media.SettingScope

/**
 * As a data class, equality and hashing compare both id and scope.
 */
data class Setting(
  /**
   * ID of the setting
   */
  val id: String,
  /**
   * Scope of this setting
   */
  val scope: SettingScope,
)
