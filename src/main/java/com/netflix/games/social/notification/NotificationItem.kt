/*
 * Models the friend-request pop-ups and reports on them. Each item pairs a kind with the player it
 * is about and its notification data. A group bundles items with the count, view, name and summary
 * that its metrics carry. SocialNotificationMetrics forwards shown and clicked reports to an event
 * logger, a SocialNotificationLogger unless one is passed in. The aliases let this code use the
 * plug-in's names for the notification types and views.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

/** One friend-request pop-up item: its [kind] and the player it is about. */
data class NotificationItem(
    val kind: NotificationKind,
    val sender: NotificationSender,
    val data: SocialNotificationData,
)

/** The player a pop-up is about. */
data class NotificationSender(val userId: String, val name: String?, val avatarUrl: String?)

/** The pop-up kinds, as the plug-in calls them. */
typealias NotificationKind = NotificationType

/** The items that one pop-up shows, and what its metrics report. */
data class NotificationGroup(
    val count: Int,
    val view: AppView,
    val name: String?,
    val summary: String,
    val items: List<NotificationItem>,
)

/** Reports a pop-up shown or clicked. */
interface MetricsReporter {
    /**
     * The name is nullable and is passed through unchanged.
     */
    fun reportShown(view: AppView, name: String?, summary: String)

    fun reportClicked(view: AppView, name: String?, summary: String)
}

/** Logs them as client-logging events: the summary text stands for the pop-up, the player's name is its detail. */
class SocialNotificationMetrics(
    private val logger: SocialNotificationEventLogger = SocialNotificationLogger(),
) : MetricsReporter {
    /**
     * The logger takes the summary before the name, so swapping the two would log the player's
     * name as the notification id.
     */
    override fun reportShown(view: AppView, name: String?, summary: String) = logger.logPresented(view, summary, name)

    override fun reportClicked(view: AppView, name: String?, summary: String) = logger.logSelected(view, summary, name)
}

/** The pop-up's views: one player, or a count. */
internal typealias SingleNotificationView = SocialNotificationView
/**
 * Both aliases are internal, so these names are visible only inside this module.
 */
internal typealias MultiNotificationView = BatchedSocialNotificationView
