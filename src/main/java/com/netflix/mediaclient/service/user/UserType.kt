package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus

/* Defines a classification of a user type (in terms of membership). */
enum class UserType {
    /***
     * Indicates that the user is in the non-member (or guest) state.
     */
    GUEST,

    /***
     * Indicates that the user is in the registered guest state.
     */
    REGISTERED_GUEST,

    /***
     * Indicates that the user is in the member state.
     */
    MEMBER;

    /**
     * The when is exhaustive, so adding a UserType constant will not compile until it is mapped
     * here.
     */
    fun toMembershipStatus(): MembershipStatus {
        return when (this) {
            GUEST -> MembershipStatus.GUEST
            REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
            MEMBER -> MembershipStatus.MEMBER
        }
    }

    /** Whether a registry's guest tokens, valid or not, can be used by this user type: only a guest's. */
    fun isGuestTokenValid(valid: Boolean): Boolean = valid && this == GUEST

    companion object {
        /**
         * All of these checks accept null and return false for it.
         */
        /** The user type of a membership status; null for an unknown one. */
        @JvmStatic
        fun from(status: com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus): UserType? =
            status.fromMembershipStatus()

        fun isGuest(userType: UserType?): Boolean {
            return userType == GUEST
        }

        /** A registered guest has one profile only: the menu offers no profile switch. */
        fun hidesProfileSwitch(userType: UserType?): Boolean = isRegisteredGuest(userType)

        fun isRegisteredGuest(userType: UserType?): Boolean {
            return userType == REGISTERED_GUEST
        }

        fun isMember(userType: UserType?): Boolean {
            return userType == MEMBER
        }

        fun isMemberOrRegisteredGuest(userType: UserType?): Boolean {
            return isMember(userType) || isRegisteredGuest(userType)
        }

        /**
         * NEVER_MEMBER and FORMER_MEMBER both become REGISTERED_GUEST. UNKNOWN__ yields null, so
         * callers must handle a null result.
         */
        fun com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.fromMembershipStatus(): UserType? {
            return when (this) {
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.NEVER_MEMBER, com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.FORMER_MEMBER -> REGISTERED_GUEST
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.NON_REGISTERED_MEMBER -> GUEST
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.CURRENT_MEMBER -> MEMBER
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.UNKNOWN__ -> null
            }
        }
    }
}
