/*
 * Carries the sender id for accepting an invitation; equality and hashing rest on senderId alone,
 * so inputs with the same id compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class AcceptInvitationInput(
	val senderId: String,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AcceptInvitationInput) return false
		if (senderId != other.senderId) return false
		return true
	}

	override fun hashCode(): Int = senderId.hashCode()
	override fun toString(): String = "NGPFriendship_AcceptInvitationInput(senderId=$senderId)"
}
