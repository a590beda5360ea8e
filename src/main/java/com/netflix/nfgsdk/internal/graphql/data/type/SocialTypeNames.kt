package com.netflix.nfgsdk.internal.graphql.data.type

// The social schema types under the names the social client and its utilities give them; the tree
// holds them under other names (the input types' GraphQL names are in their comments and toString).

/** NGPFriendship_AcceptInvitationInput. */
typealias FriendshipAcceptInvitationInput = AcceptInvitationInput

/** NGPFriendship_RejectInvitationInput. */
typealias NGPFriendship_RejectInvitationInput = VolleyLogMarkerLog

/** NGPFriendship_SendInvitationInput. */
typealias NGPFriendship_SendInvitationInput = SendInvitationInput

/** NGPFriendship_RemoveFriendInput. */
typealias RemoveFriendInput = VolleyLogMarkerLogMarker

/** NGPPlayerPrivacy_AddPlayerBlockInput. */
typealias NGPPlayerPrivacy_AddPlayerBlockInput = HttpClientStack

/** NGPSocial_AcknowledgeNotificationInput. */
typealias NGPSocial_AcknowledgeNotificationInput = RequestFuture

/** A player's friendship status with the viewer. */
typealias FriendStatus = FriendshipStatus

/** A player's presence status. */
typealias OnlineStatus = PresenceStatus

/** The kind of social evidence between two players. */
typealias EvidenceType = SocialEvidenceType
