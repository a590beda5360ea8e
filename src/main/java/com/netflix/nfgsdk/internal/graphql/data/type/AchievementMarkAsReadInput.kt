/*
 * Carries two required strings, achievementName and idempotentKey, with value equality: equals and
 * hashCode both read both fields, so inputs with equal strings act as the same map key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * NGPAchievement_MarkAsReadInput
 */
class AchievementMarkAsReadInput (
    val achievementName: String,
    val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementMarkAsReadInput) return false
    val input = other
    if (achievementName != input.achievementName) return false
    if (idempotentKey != input.idempotentKey) return false
    return true
  }

  override fun hashCode(): Int {
   var result = achievementName.hashCode()
   // Example: with string hashes h1 and h2 the result is h1 * 31 + h2, which wraps silently on Int
   // overflow.
   result = result * 31 + idempotentKey.hashCode()
   return result
  }

  override fun toString() = "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
