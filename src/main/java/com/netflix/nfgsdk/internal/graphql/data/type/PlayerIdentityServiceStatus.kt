/*
 * Holds eight optional fields for one input record. Each field defaults to Optional.Absent, so a
 * caller fills in only the fields it sends. Explicit accessor functions return the same
 * properties. equals, hashCode and toString all cover every field in one fixed order, so changing
 * the field list means updating all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentityServiceStatus(
  val gameId: Optional<String?> = Optional.Absent,
  val playerProfileId: Optional<String?> = Optional.Absent,
  val playerUCID: Optional<String?> = Optional.Absent,
  val gameHandle: Optional<String?> = Optional.Absent,
  val reason: Optional<String?> = Optional.Absent,
  @get:JvmName("getIsInappropriateBehavior") val isInappropriateBehavior: Optional<Boolean?> = Optional.Absent,
  @get:JvmName("getIsInappropriateGameHandle") val isInappropriateGameHandle: Optional<Boolean?> = Optional.Absent,
  val interactionType: Optional<InteractionType> = Optional.Absent
) {
  /**
   * The JvmName on the property renames its JVM getter to getIsInappropriateBehavior. Without it,
   * that getter and this zero-argument function would both compile to isInappropriateBehavior()
   * and clash. The same holds for isInappropriateGameHandle below.
   */
  fun isInappropriateBehavior(): Optional<Boolean?> = isInappropriateBehavior

  /**
   * Instances are equal only when all eight Optional fields compare equal. Absent on one side and
   * a present value on the other counts as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final by Kotlin default, so only real instances of it get past this check.
    if (other !is PlayerIdentityServiceStatus) return false
    if (gameId != other.gameId) return false
    if (playerProfileId != other.playerProfileId) return false
    if (playerUCID != other.playerUCID) return false
    if (gameHandle != other.gameHandle) return false
    if (reason != other.reason) return false
    if (isInappropriateBehavior != other.isInappropriateBehavior) return false
    if (isInappropriateGameHandle != other.isInappropriateGameHandle) return false
    if (interactionType != other.interactionType) return false
    return true
  }

  fun playerUCID(): Optional<String?> = playerUCID

  fun gameHandle(): Optional<String?> = gameHandle

  fun gameId(): Optional<String?> = gameId

  fun isInappropriateGameHandle(): Optional<Boolean?> = isInappropriateGameHandle

  /**
   * Folds the same eight fields as equals, in the same order, with multiplier 31, so equal
   * instances hash equal. For example, with r after gameId, the next step gives 31*r +
   * playerProfileId.hashCode(), and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + playerProfileId.hashCode()
    result = 31 * result + playerUCID.hashCode()
    result = 31 * result + gameHandle.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + isInappropriateBehavior.hashCode()
    result = 31 * result + isInappropriateGameHandle.hashCode()
    result = 31 * result + interactionType.hashCode()
    return result
  }

  fun playerProfileId(): Optional<String?> = playerProfileId

  fun reason(): Optional<String?> = reason

  fun interactionType(): Optional<InteractionType> = interactionType

  /**
   * Prints all eight fields in declaration order, each through its Optional's own toString.
   */
  override fun toString(): String {
    return "SubmitGameModerationInput(gameId=$gameId, playerProfileId=$playerProfileId, playerUCID=$playerUCID, gameHandle=$gameHandle, reason=$reason, isInappropriateBehavior=$isInappropriateBehavior, isInappropriateGameHandle=$isInappropriateGameHandle, interactionType=$interactionType)"
  }
}
