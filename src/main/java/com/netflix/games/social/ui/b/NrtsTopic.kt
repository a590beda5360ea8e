/*
 * Pairs each kind of social event (blocks, unblocks, friendship invites, removals and presence)
 * with a fixed topic string held in topic.
 */
package com.netflix.games.social.ui.b

enum class NrtsTopic(val topic: String) {
    NRTS_TOPIC_BLOCKED("ngp-player-blocked"),
    NRTS_TOPIC_UNBLOCKED("ngp-player-unblocked"),
    NRTS_TOPIC_INVITE_RECEIVED("ngp-player-friendship-invite-received"),
    NRTS_TOPIC_INVITE_ACCEPTED("ngp-player-friendship-invite-accepted"),
    NRTS_TOPIC_INVITE_WITHDRAWN("ngp-player-friendship-invite-withdrawn"),
    NRTS_TOPIC_FRIENDSHIP_REMOVED("ngp-player-friendship-removed"),
    NRTS_TOPIC_PRESENCE_EVENT("ngp-player-presence")
}
