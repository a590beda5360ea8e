/*
 * Reads and writes rows of social_player_table for one profile, and turns them into players,
 * notifications and social events. One-shot reads go through CoroutinesRoom.execute, while
 * observed reads use CoroutinesRoom.createFlow, whose emissions the collector wrappers map. Every
 * write passes through upsertEntry, which reads the stored row, upserts the new one in a
 * transaction, then compares the two to fire friend-added, friend-removed and presence events on
 * the SocialEventHandler. Each method casts its SocialScope to SocialDatabase, so the scope must
 * be one.
 */
package com.netflix.games.social.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notifications.NotificationType
import notifications.SocialNotification
import players.SocialPlayer
import social.relations.NotificationState
import social.relations.Relationship
import social.relations.SocialDatabase
import social.relations.SocialPlayerMapper
import social.relations.SocialScope
import sqlutil.CancellationSignalProvider
import sqlutil.SqlPlaceholders
import updates.MslCredentialRegistryImpl

object SocialPlayerQueries {
    /**
     * Maps rows that are already loaded; NotificationsFlowCollector calls it once for each
     * emission, and it applies the same mapping as getNotifications.
     */
    fun toNotifications(scope: SocialScope, entries: List<SocialPlayerEntry>): List<SocialNotification> {
        return buildNotifications(scope, entries)
    }

    /**
     * One-shot read: loads the matching rows using the default states, then drops any row whose
     * notification state maps to no notification type.
     */
    suspend fun getNotifications(scope: SocialScope, profileGuid: String): List<SocialNotification> {
        val entries = getNotificationsInternal(scope, profileGuid)
        return buildNotifications(scope, entries)
    }

    /**
     * Returns rows for the profile that either have a relationship in relationshipStates with
     * notNotifiedState, or have relationshipState with notifyState. With the defaults, that means
     * pending incoming or mutual invites not yet notified, plus connections whose accepted
     * outgoing invite is not yet notified. getNotificationsInternalFlow repeats the same SQL and
     * bindings, so the two must stay in step.
     */
    suspend fun getNotificationsInternal(
        scope: SocialScope,
        profileGuid: String,
        relationshipStates: List<Relationship> = listOf(
            Relationship.INCOMING_INVITE,
            Relationship.MUTUAL_INVITE,
        ),
        notNotifiedState: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
        relationshipState: Relationship = Relationship.CONNECTED,
        notifyState: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
    ): List<SocialPlayerEntry> {
        val db = scope as SocialDatabase
        val query = SqlPlaceholders.newBuilder().apply {
            append("\n")
            append("        SELECT * FROM social_player_table")
            append("\n")
            append("        WHERE")
            append("\n")
            append("        profile_guid = ").append("?")
            append("\n")
            append("        AND")
            append("\n")
            append("        ((relationship IN (")
            // The bind indexes below assume one placeholder is appended here for each relationship
            // state.
            SqlPlaceholders.appendPlaceholders(this, relationshipStates.size)
            append(") AND notification_state = ").append("?").append(")")
            append("\n")
            append("        OR").append("\n")
            append("        (relationship = ").append("?").append(" AND notification_state = ").append("?").append("))")
            append("\n")
            append("    ")
        }.toString()
        // The argument count is one profile guid, one per state, and three more states. With the
        // two default states: index 1 is profileGuid, 2 and 3 are the states, 4 is
        // notNotifiedState, 5 is relationshipState and 6 is notifyState, giving 6 arguments.
        val statement = RoomSQLiteQuery.acquire(query, relationshipStates.size + 4)
        statement.bindString(1, profileGuid)
        var idx = 2
        for (state in relationshipStates) {
            statement.bindLong(idx, state.value.toLong())
            idx += 1
        }
        // These indexes are offset by the list size, so they always follow the IN placeholders
        // whatever the list's length.
        statement.bindLong(relationshipStates.size + 2, notNotifiedState.value.toLong())
        statement.bindLong(relationshipStates.size + 3, relationshipState.value.toLong())
        statement.bindLong(relationshipStates.size + 4, notifyState.value.toLong())
        // Passing false means this read is not wrapped in a transaction.
        val result = CoroutinesRoom.execute(
            db.db,
            false,
            CancellationSignalProvider.create(),
            SocialPlayerListReleaseQuery(db, statement)
        )
        return result
    }

    /**
     * Runs the same query as getNotificationsInternal, but as a Room flow that re-runs and emits
     * again whenever a write invalidates social_player_table.
     */
    fun getNotificationsInternalFlow(
        scope: SocialScope,
        profileGuid: String,
        relationshipStates: List<Relationship> = listOf(
            Relationship.INCOMING_INVITE,
            Relationship.MUTUAL_INVITE,
        ),
        notNotifiedState: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
        relationshipState: Relationship = Relationship.CONNECTED,
        notifyState: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
    ): Flow<List<SocialPlayerEntry>> {
        val db = scope as SocialDatabase
        val query = SqlPlaceholders.newBuilder().apply {
            append("\n")
            append("        SELECT * FROM social_player_table")
            append("\n")
            append("        WHERE")
            append("\n")
            append("        profile_guid = ").append("?")
            append("\n")
            append("        AND")
            append("\n")
            append("        ((relationship IN (")
            SqlPlaceholders.appendPlaceholders(this, relationshipStates.size)
            append(") AND notification_state = ").append("?").append(")")
            append("\n")
            append("        OR").append("\n")
            append("        (relationship = ").append("?").append(" AND notification_state = ").append("?").append("))")
            append("\n")
            append("    ")
        }.toString()
        val statement = RoomSQLiteQuery.acquire(query, relationshipStates.size + 4)
        statement.bindString(1, profileGuid)
        var idx = 2
        for (state in relationshipStates) {
            statement.bindLong(idx, state.value.toLong())
            idx += 1
        }
        statement.bindLong(relationshipStates.size + 2, notNotifiedState.value.toLong())
        statement.bindLong(relationshipStates.size + 3, relationshipState.value.toLong())
        statement.bindLong(relationshipStates.size + 4, notifyState.value.toLong())
        return CoroutinesRoom.createFlow(
            db.db,
            false,
            arrayOf("social_player_table"),
            SocialPlayerListQuery(db, statement)
        )
    }

    /**
     * Maps rows by notification state alone. NOTIFY_ON_INCOMING_INVITE gives an incoming-invite
     * notification and NOTIFY_ON_OUTGOING_INVITE_ACCEPTED gives an accepted one. Any other state
     * is dropped, so an empty list, or one whose rows are all notified, gives an empty result.
     */
    private fun buildNotifications(scope: SocialScope, entries: List<SocialPlayerEntry>): List<SocialNotification> {
        val notifications = arrayListOf<SocialNotification>()
        for (entry in entries) {
            val player = SocialPlayerMapper.toPlayer(entry)
            val notificationType = when (entry.notificationState) {
                NotificationState.NOTIFY_ON_INCOMING_INVITE -> NotificationType.INCOMING_INVITE
                NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> NotificationType.OUTGOING_INVITE_ACCEPTED
                else -> null
            }
            if (notificationType != null) {
                notifications.add(SocialNotification(player, notificationType))
            }
        }
        return notifications
    }

    /**
     * Wraps the raw row flow so that NotificationsFlowCollector converts each emitted row list;
     * the query runs only once the returned flow is collected.
     */
    fun observeNotifications(
        scope: SocialScope,
        profileGuid: String,
    ): Flow<List<SocialNotification>> {
        val flow = getNotificationsInternalFlow(scope, profileGuid)
        return object : Flow<List<SocialNotification>> {
            override suspend fun collect(collector: FlowCollector<List<SocialNotification>>) {
                flow.collect(
                    NotificationsFlowCollector(
                        collector,
                        scope
                    )
                )
            }
        }
    }

    /**
     * Observes one player by profile and ucid, and emits null while the row is absent, because
     * PlayerFlowCollector passes null through.
     */
    fun observePlayer(
        scope: SocialScope,
        profileGuid: String,
        entryUcid: String,
    ): Flow<SocialPlayer?> {
        val db = scope as SocialDatabase
        val sql =
            "SELECT * FROM social_player_table WHERE profile_guid = ? and ucid = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, profileGuid)
        statement.bindString(2, entryUcid)
        val flow = CoroutinesRoom.createFlow(
            db.db,
            false,
            arrayOf("social_player_table"),
            SocialPlayerQuery(db, statement)
        )
        return object : Flow<SocialPlayer?> {
            override suspend fun collect(collector: FlowCollector<SocialPlayer?>) {
                flow.collect(
                    PlayerFlowCollector(
                        collector,
                    )
                )
            }
        }
    }

    fun observePlayersByRelationship(
        scope: SocialScope,
        profileGuid: String,
        relationshipStates: Relationship,
    ): Flow<List<SocialPlayer>> {
        val db = scope as SocialDatabase
        // The IN list holds a single placeholder, so only the one given relationship value is
        // matched.
        val sql =
            "SELECT * FROM social_player_table WHERE profile_guid = ? and relationship IN (?)"
        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, profileGuid)
        statement.bindLong(2, relationshipStates.value.toLong())
        val flow = CoroutinesRoom.createFlow(
            db.db,
            false,
            arrayOf("social_player_table"),
            SocialPlayerListFinalizeQuery(db, statement)
        )
        return object : Flow<List<SocialPlayer>> {
            override suspend fun collect(collector: FlowCollector<List<SocialPlayer>>) {
                flow.collect(PlayerListFlowCollector(collector))
            }
        }
    }

    /**
     * Applies a batch of incoming records. buildEntry merges each record with its stored row, and
     * dispatchEntries then writes them one by one, so each write fires its own events.
     */
    suspend fun updateEntries(
        scope: SocialScope,
        entries: List<MslCredentialRegistryImpl>,
        eventHandler: SocialEventHandler,
    ) {
        val db = scope as SocialDatabase
        val sql = "SELECT EXISTS (SELECT 1 FROM social_player_table)"

        // EXISTS is true when the table has at least one row, and buildEntry receives its
        // negation, so buildEntry's isEmpty flag is true only for an empty table. Every entry is
        // built before any is written, so all of them are built against the table as it was before
        // the batch.
        val isEmpty = CoroutinesRoom.execute(
            db.db,
            false,
            CancellationSignalProvider.create(),
            SocialFlagQuery(db, RoomSQLiteQuery.acquire(sql, 0))
        ) as Boolean

        val updatedEntries = entries.map { entry ->
            val currentEntry = db.getEntry(entry.profileGuid, entry.ucid)
            buildEntry(scope, entry, currentEntry, !isEmpty)
        }
        dispatchEntries(scope, updatedEntries, eventHandler)
    }

    /**
     * Single-record form of updateEntries, using the same emptiness check and merge.
     */
    suspend fun updateEntry(
        scope: SocialScope,
        entry: MslCredentialRegistryImpl,
        eventHandler: SocialEventHandler,
    ) {
        val db = scope as SocialDatabase
        val sql = "SELECT EXISTS (SELECT 1 FROM social_player_table)"

        val isEmpty = CoroutinesRoom.execute(
            db.db,
            false,
            CancellationSignalProvider.create(),
            SocialFlagQuery(db, RoomSQLiteQuery.acquire(sql, 0))
        ) as Boolean

        val currentEntry = db.getEntry(entry.profileGuid, entry.ucid)
        val newEntry = buildEntry(scope, entry, currentEntry, !isEmpty)
        upsertEntry(scope, newEntry, eventHandler)
    }

    /**
     * Reads the stored row first, writes the new one, then dispatches events by comparing the two.
     * Reading after the write would lose the old state, and no add, remove or presence event would
     * fire. A missing stored row is treated as a first insert.
     */
    suspend fun upsertEntry(
        scope: SocialScope,
        entry: SocialPlayerEntry,
        eventHandler: SocialEventHandler,
    ) {
        val db = scope as SocialDatabase
        val sql =
            "SELECT * FROM social_player_table WHERE profile_guid = ? and ucid = ?"

        val statement = RoomSQLiteQuery.acquire(sql, 2)
        statement.bindString(1, entry.profileGuid)
        statement.bindString(2, entry.ucid)
        val currentEntry = CoroutinesRoom.execute(
            db.db,
            false,
            CancellationSignalProvider.create(),
            SocialPlayerEntryQuery(db, statement)
        )

        // Room fails fast here if the caller is already inside a suspending transaction, before
        // this blocking transaction starts.
        db.db.assertNotSuspendingTransaction()
        db.db.beginTransaction()
        try {
            db.dao.upsert(entry)
            // endTransaction commits only if this line was reached. If upsert throws, the write is
            // rolled back, and because the exception propagates, no events are dispatched.
            db.db.setTransactionSuccessful()
        } finally {
            db.db.endTransaction()
        }

        dispatchChanges(scope, currentEntry, entry, eventHandler)
    }

    /**
     * Marks notifications as delivered, skipping players with no stored row. Each changed row is
     * written through upsertEntry, so the notifications flow re-runs and the row drops out once it
     * holds a NOTIFIED state.
     */
    suspend fun sendNotifications(
        scope: SocialScope,
        profileGuid: String,
        notifications: List<SocialNotification>,
        eventHandler: SocialEventHandler,
    ) {
        val db = scope as SocialDatabase
        notifications.forEach { notification ->
            val entry = db.getEntry(profileGuid, notification.player.ucid)
            if (entry != null) {
                val state =
                    when (notification.type) {
                        // An incoming-invite notification becomes NOTIFIED_ON_INCOMING_INVITE,
                        // except when an accepted-invite notification is still pending, which
                        // takes priority.
                        NotificationType.INCOMING_INVITE -> {
                            if (entry.notificationState == NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) {
                                // a pending outgoing-accepted notification is kept
                                NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                            } else {
                                NotificationState.NOTIFIED_ON_INCOMING_INVITE
                            }
                        }

                        // An accepted-invite notification always moves the row to
                        // NOTIFIED_ON_CONNECTION.
                        NotificationType.OUTGOING_INVITE_ACCEPTED -> {
                            NotificationState.NOTIFIED_ON_CONNECTION
                        }
                    }

                val newEntry = entry.copy(
                    notificationState = state
                )
                upsertEntry(scope, newEntry, eventHandler)
            }
        }
    }

    /**
     * Writes entries in list order, each in its own transaction with its own events. If one write
     * throws, the loop stops and the earlier entries stay written.
     */
    suspend fun dispatchEntries(
        scope: SocialScope,
        entries: List<SocialPlayerEntry>,
        eventHandler: SocialEventHandler,
    ) {
        entries.forEach { entry ->
            upsertEntry(scope, entry, eventHandler)
        }
    }

    /**
     * A missing stored row is treated as NONE notification state and NONE relationship before the
     * new state is resolved from the record's action.
     */
    private fun buildEntry(
        scope: SocialScope,
        entry: MslCredentialRegistryImpl,
        currentEntry: SocialPlayerEntry?,
        isEmpty: Boolean,
    ): SocialPlayerEntry {
        val currentNotificationState = currentEntry?.notificationState ?: NotificationState.NONE
        val currentRelationship = currentEntry?.relationship ?: Relationship.NONE
        val desiredState = NotificationState.resolve(
            currentNotificationState,
            currentRelationship,
            entry.action,
            isEmpty
        )
        return SocialPlayerEntry.build(entry, currentEntry, desiredState)
    }

    /**
     * Example: a row going from INCOMING_INVITE to CONNECTED fires onFriendAdded, and one going
     * from CONNECTED to BLOCKED fires onFriendRemoved with the old row's name. A first insert that
     * is already CONNECTED counts as added, while removal and presence events need a stored row.
     */
    private fun dispatchChanges(
        scope: SocialScope,
        currentEntry: SocialPlayerEntry?,
        entry: SocialPlayerEntry,
        eventHandler: SocialEventHandler,
    ) {
        // check for a new or removed friend
        if (currentEntry?.relationship != Relationship.CONNECTED
            && entry.relationship == Relationship.CONNECTED
        ) {
            eventHandler.onFriendAdded(Profile(entry.ucid, entry.displayName))
        }
        if (currentEntry != null
            && currentEntry.relationship == Relationship.CONNECTED
            && entry.relationship != Relationship.CONNECTED
        ) {
            eventHandler.onFriendRemoved(Profile(currentEntry.ucid, currentEntry.displayName))
        }

        // check for a presence change
        if (currentEntry != null) {
            val oldPresence = currentEntry.presenceStatus
            val newPresence = entry.presenceStatus
            if (oldPresence != newPresence) {
                eventHandler.onPresenceUpdated(PresenceInfo(entry.ucid, newPresence))
            }
        }
    }

    /**
     * Merges a requested relationship with the stored one. OUTGOING_INVITE turns an
     * INCOMING_INVITE row into MUTUAL_INVITE and leaves CONNECTED or BLOCKED unchanged. CONNECTED
     * applies unless the row is BLOCKED, BLOCKED always applies, and any other request keeps the
     * stored relationship.
     */
    private fun withRelationship(
        scope: SocialScope,
        entry: SocialPlayerEntry,
        newRelationship: Relationship,
        isEmpty: Boolean,
    ): SocialPlayerEntry {
        val desiredRelationship =
            when (newRelationship) {
                Relationship.OUTGOING_INVITE -> {
                    if (entry.relationship == Relationship.INCOMING_INVITE) {
                        Relationship.MUTUAL_INVITE
                    } else {
                        when (entry.relationship) {
                            Relationship.CONNECTED, Relationship.BLOCKED -> entry.relationship
                            else -> newRelationship
                        }
                    }
                }

                Relationship.CONNECTED -> {
                    if (entry.relationship != Relationship.BLOCKED) {
                        newRelationship
                    } else {
                        entry.relationship
                    }
                }

                Relationship.BLOCKED -> {
                    Relationship.BLOCKED
                }

                else -> {
                    entry.relationship
                }
            }

        // The notification state is resolved from the stored relationship and the requested one,
        // not from desiredRelationship.
        val notificationState = NotificationState.resolve(
            entry.notificationState,
            entry.relationship,
            newRelationship,
            isEmpty
        )
        // copy the entry with the updated relationship
        return entry.copy(
            relationship = desiredRelationship,
            notificationState = notificationState
        )
    }

    /**
     * Returns null without writing when no row exists; otherwise it returns the entry that was
     * upserted. isEmpty is always false on this path.
     */
    suspend fun updateRelationship(
        scope: SocialScope,
        profileGuid: String,
        ucid: String,
        newRelationship: Relationship,
        eventHandler: SocialEventHandler,
    ): SocialPlayerEntry? {
        val db = scope as SocialDatabase
        val entry = db.getEntry(profileGuid, ucid) ?: return null
        val newEntry = withRelationship(scope, entry, newRelationship, isEmpty = false)
        upsertEntry(scope, newEntry, eventHandler)
        return newEntry
    }

    /**
     * presenceState always replaces the stored status, while each null optional argument keeps its
     * stored value. A status change then fires onPresenceUpdated through upsertEntry, and the
     * method returns null when no row exists.
     */
    suspend fun updatePresence(
        scope: SocialScope,
        profileGuid: String,
        ucid: String,
        presenceState: PresenceStatus,
        lastActivityTimestamp: Long?,
        activityName: String?,
        activityLevel: Int?,
        eventHandler: SocialEventHandler,
    ): SocialPlayerEntry? {
        val db = scope as SocialDatabase
        val entry = db.getEntry(profileGuid, ucid) ?: return null
        val newEntry = entry.copy(
            presenceStatus = presenceState,
            lastSeen = lastActivityTimestamp ?: entry.lastSeen,
            activity = activityName ?: entry.activity,
            activityLevel = activityLevel ?: entry.activityLevel
        )
        upsertEntry(scope, newEntry, eventHandler)
        return newEntry
    }
}
