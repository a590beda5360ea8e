/*
 * Kinds of social notification: an incoming invite, or acceptance of an outgoing invite.
 */
package com.netflix.games.social.notification

enum class NotificationType {
    INCOMING_INVITE, OUTGOING_INVITE_ACCEPTED
}
