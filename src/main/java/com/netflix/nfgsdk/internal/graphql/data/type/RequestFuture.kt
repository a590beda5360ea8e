/*
 * Carries a required player id and an optional readAt value. Equality, hashing and the string form
 * are all built from these two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type `NGPSocial_AcknowledgeNotificationInput`.
 */
class RequestFuture(
    val playerId: String,
    readAt: Optional<Any?>,
) {
    val readAt: Optional<Any?>

    /**
     * The property is declared in the class body, not the constructor, so it gets the parameter's
     * value here.
     */
    init {
        this.readAt = readAt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestFuture) {
            return false
        }
        if (this.playerId != other.playerId) {
            return false
        }
        if (this.readAt != other.readAt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = this.playerId.hashCode()
        // For player hash p and readAt hash r, the result is 31*p + r, which agrees with equals.
        result = (31 * result) + readAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "NGPSocial_AcknowledgeNotificationInput(playerId=" + this.playerId + ", readAt=" + this.readAt + ")"
    }
}
