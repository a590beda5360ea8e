/*
 * Builds social popups for the SDK notification system and remembers which items back each popup
 * key. createNotificationView fetches requests off the main thread. It prefers incoming invites
 * with a non-empty sender name over accepted outgoing invites, stores the chosen group in a shared
 * map under the key, and returns a single or multi view. onShown and onClicked look that group up,
 * so they only act for keys that createNotificationView has already filled. observeTriggers turns
 * repository updates into trigger events.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialUtil as SocialNavigator
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

/**
 * Notification plugin for social features.
 *
 * Builds notification popups for friend requests and accepted invites,
 * grouped by kind (incoming invites vs accepted invites). A single
 * notification shows the sender's avatar and name; grouped notifications
 * show a count summary.
 */
class SocialNotificationPlugin(
    private val repo: SocialRepo,
    private val notifier: MetricsReporter,
) : NotificationPlugin {

    /**
     * Maps each popup key to the group chosen by the latest createNotificationView call for that
     * key, so a later call replaces it. onShown and onClicked return early for keys not present
     * here.
     */
    private val pendingByKey = mutableMapOf<String, NotificationGroup>()

    override suspend fun onShown(key: String) {
        val group = pendingByKey[key] ?: return
        // The items are marked seen on the IO dispatcher and finish before the shown metric is
        // reported.
        withContext(Dispatchers.IO) { repo.markSeen(group.items) }
        notifier.reportShown(group.view, group.name, group.summary)
    }

    override fun onClicked(context: Context, key: String) {
        val meta = pendingByKey[key] ?: return
        notifier.reportClicked(meta.view, meta.name, meta.summary)
        // A group of more than one opens the social screen. A single item opens the sender's
        // player card through items[0], which exists because only non-empty lists are stored.
        if (meta.count > 1) {
            SocialNavigator.showSocial(context)
        } else {
            SocialNavigator.showPlayerCard(
                context,
                meta.items[0].sender.userId,
            )
        }
    }

    override suspend fun createNotificationView(
        context: Context,
        key: String,
    ): NotificationsView? {
        val notifications = withContext(Dispatchers.IO) {
            repo.fetchRequests()
        }
        // An empty fetch yields no popup and leaves pendingByKey unchanged.
        if (notifications.isEmpty()) return null

        val grouped = notifications.groupBy { it.kind }

        // Prefer showing incoming invites first
        val incomingInvites = grouped[NotificationKind.INCOMING_INVITE]
            ?.filter { !it.sender.name.isNullOrEmpty() }
        // Senders with a null or empty name are filtered out. If every incoming invite is
        // nameless, control falls through to accepted invites.
        if (!incomingInvites.isNullOrEmpty()) {
            // The group is stored before the view is built, so the later callbacks for this key
            // find it.
            pendingByKey[key] = incomingInvites.toGroup(context)
            val title = summaryText(
                context, NotificationKind.INCOMING_INVITE, incomingInvites.size,
            )
            // With three invites, the body is the plural summary filled with 3. With one invite,
            // the view shows the avatar, the sender name as body and the singular title.
            return if (incomingInvites.size == 1) {
                // Single notification: show avatar + title + name
                val item = incomingInvites[0]
                SingleNotificationView(context).apply {
                    avatarUrl = item.sender.avatarUrl
                    body = item.sender.name
                    this.title = title
                }
            } else {
                // Multiple notifications: show the summary as body
                MultiNotificationView(context).apply {
                    body = title
                }
            }
        }

        // Fall back to accepted outgoing invites
        val acceptedInvites = grouped[NotificationKind.OUTGOING_INVITE_ACCEPTED]
        // Reached only when no named incoming invite was found.
        if (!acceptedInvites.isNullOrEmpty()) {
            pendingByKey[key] = acceptedInvites.toGroup(context)
            val title = summaryText(
                context, NotificationKind.OUTGOING_INVITE_ACCEPTED,
                acceptedInvites.size,
            )
            return if (acceptedInvites.size == 1) {
                val item = acceptedInvites[0]
                SingleNotificationView(context).apply {
                    avatarUrl = item.sender.avatarUrl
                    body = item.sender.name
                    this.title = title
                }
            } else {
                MultiNotificationView(context).apply {
                    body = title
                }
            }
        }

        // Reached when the only incoming invites are nameless and there are no accepted invites.
        return null
    }

    /**
     * Each non-empty update emits one Unit per distinct kind. For example, two incoming invites
     * plus one accepted invite emit twice.
     */
    override fun observeTriggers(): Flow<Unit> = flow {
        repo.observeNotifications()
            .filter { it.isNotEmpty() }
            .collect { notifications ->
                // One trigger per notification kind present in the update
                notifications.groupBy { it.kind }.keys.forEach { _ ->
                    emit(Unit)
                }
            }
    }

    override suspend fun onDismissed(key: String) {
        // No-op.
    }

    /**
     * Picks the metrics view from the first item's kind. Callers pass a single groupBy bucket, so
     * every item shares that kind.
     */
    private fun List<NotificationItem>.toGroup(
        context: Context,
    ): NotificationGroup {
        if (isEmpty()) {
            Log.e(
                TAG,
                "toNotificationsMetaData: Empty list - this shouldn't happen",
            )
        }
        val first = this[0]
        val view = when (first.kind) {
            NotificationKind.INCOMING_INVITE -> AppView.incomingFriendRequest
            NotificationKind.OUTGOING_INVITE_ACCEPTED -> AppView.friendRequestAccepted
        }

        val subtitle = summaryText(context, first.kind, this.size)

        // The name is set only for a single item, matching the single view that shows it.
        return NotificationGroup(
            count = this.size,
            view = view,
            name = if (this.size == 1) first.sender.name else null,
            summary = subtitle,
            items = this,
        )
    }

    companion object {
        private const val TAG = "SocialNotificationPlugin"

        /**
         * Singular messages are fixed strings. Plural ones are ICU MessageFormat patterns filled
         * by a named argument, so a count of 4 substitutes 4 for requestsCount or newFriendsCount.
         */
        private fun summaryText(
            context: Context,
            kind: NotificationKind,
            count: Int,
        ): String {
            return when (kind) {
                NotificationKind.INCOMING_INVITE -> {
                    if (count == 1) {
                        context.getString(
                            NfgsdkResources.string.social_notification_new_friend_request,
                        )
                    } else {
                        val pattern = context.getString(
                            NfgsdkResources.string.social_notification_multiple_friend_requests,
                        )
                        MessageFormat.format(
                            pattern,
                            mapOf("requestsCount" to count),
                        )
                    }
                }
                NotificationKind.OUTGOING_INVITE_ACCEPTED -> {
                    if (count == 1) {
                        context.getString(
                            NfgsdkResources.string.social_notification_request_accepted,
                        )
                    } else {
                        val pattern = context.getString(
                            NfgsdkResources.string.social_notification_mutliple_requests_accepted,
                        )
                        MessageFormat.format(
                            pattern,
                            mapOf("newFriendsCount" to count),
                        )
                    }
                }
            }
        }
    }
}
