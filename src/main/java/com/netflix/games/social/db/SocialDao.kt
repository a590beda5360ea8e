/*
 * Stores social player entries per viewing profile and turns server lists, real-time relationship
 * and presence events, and notification acknowledgements into database writes that fire game-side
 * callbacks. Implementations supply the abstract queries, and the default methods build on them.
 * Each write path ends in insertAndTriggerOnUpdate. It writes the new entry first, then passes the
 * old and new entries to triggerEventOnUpdate, which decides which SocialEventHandler callbacks to
 * send. The read helpers turn entries into SocialPlayer or notification data, and the Flow
 * variants redo that mapping on every emission.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialPlayerServerEntry as ServerSocialPlayerEntry
import com.netflix.games.social.notification.NotificationType
import com.netflix.games.social.notification.SocialNotificationData as SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Entries are keyed by the viewing profile's ucid together with the other player's ucid.
 * hasEntries and getAll are the only members that take no profileUcid.
 */
interface SocialDao {

  suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

  fun getEntriesByRelationshipFlow(
    profileUcid: String,
    relationshipStates: SocialRelationship = SocialRelationship.CONNECTED
  ): Flow<List<SocialPlayerEntry>>

  suspend fun getEntriesByRelationship(
    profileUcid: String,
    socialRelationship: List<SocialRelationship>
  ): List<SocialPlayerEntry>

  fun getEntryFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayerEntry?>

  suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry?

  /** Get the player entry matching by the player handle */
  fun getEntryByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayerEntry?>

  fun insertEntry(socialPlayerEntry: SocialPlayerEntry)

  /**
   * Takes no profile, so it reports on stored entries of every profile. insertServerList relies on
   * this to decide whether a sync is the very first one.
   */
  suspend fun hasEntries(): Boolean

  suspend fun getAll(): List<SocialPlayerEntry>

  /** Get unacknowledged notifications. */
  suspend fun getUnacknowledgedNotifications(
    profileUcid: String,
    notifiedIncomingInvites: SocialNotificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
    notifiedOutgoingInvites: SocialNotificationState = SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
  ): List<SocialPlayerEntry>

  /**
   * The defaults pair incoming and mutual invites with NOTIFY_ON_INCOMING_INVITE, and connected
   * entries with NOTIFY_ON_OUTGOING_INVITE_ACCEPTED. These match the two states that
   * toNotificationData turns into notifications.
   */
  fun getNotificationsInternalFlow(
    profileUcid: String,
    inviteRelationship: List<SocialRelationship> =
      listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE),
    inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
    acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
    acceptedNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
  ): Flow<List<SocialPlayerEntry>>

  suspend fun getNotificationsInternal(
    profileUcid: String,
    inviteRelationship: List<SocialRelationship> =
      listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE),
    inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
    acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
    acceptedNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
  ): List<SocialPlayerEntry>

  // region Default DB functions
  fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> =
    getNotificationsInternalFlow(profileUcid).map { it.toNotificationData() }

  suspend fun getNotifications(profileUcid: String): List<SocialNotification> =
    getNotificationsInternal(profileUcid).toNotificationData()

  fun getSocialPlayerFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayer?> =
    getEntryFlow(profileUcid, entryUcid).map { it?.toSocialPlayer() }

  suspend fun getSocialPlayer(profileUcid: String, entryUcid: String): SocialPlayer? =
    getEntry(profileUcid, entryUcid)?.toSocialPlayer()

  fun getSocialPlayerByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayer?> =
    getEntryByHandleFlow(profileUcid, entryHandle).map { it?.toSocialPlayer() }

  fun getSocialPlayersFlow(profileUcid: String, relationshipStates: SocialRelationship): Flow<List<SocialPlayer>> =
    getEntriesByRelationshipFlow(profileUcid, relationshipStates).map { list -> list.map { it.toSocialPlayer() } }
  // endregion Default DB functions

  // region DB insertion wrapper
  /** Insert an entry into the DB, and also trigger the update if necessary */
  suspend fun insertAndTriggerOnUpdate(
    entry: SocialPlayerEntry,
    existingEntry: SocialPlayerEntry? = null,
    socialEventHandler: SocialEventHandler,
    isInitialInsert: Boolean,
    currentGameIdProvider: suspend () -> Int? = { null }
  ) {
    // The entry is written even on the initial insert. Only the callbacks are skipped in that
    // case.
    insertEntry(entry)

    // Do not trigger events on the initial insert
    if (isInitialInsert) return

    // A null existingEntry counts as a brand-new player. If the new entry is CONNECTED,
    // onFriendAdded fires.
    triggerEventOnUpdate(existingEntry, entry, socialEventHandler, currentGameIdProvider)
  }

  /** Reads the current DB entry so the server entry is fused with it and triggers compare against it */
  suspend fun insertServerEntry(
    serverEntry: ServerSocialPlayerEntry,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int? = { null }
  ) {
    // Reads the stored entry before writing. The same snapshot is used both to fuse with the
    // server data and as the baseline for trigger comparisons.
    val dbEntry = getEntry(serverEntry.currentProfileUcid, serverEntry.ucid)
    insertAndTriggerOnUpdate(
      entry = prepareServerEntryForInsertion(serverEntry, dbEntry),
      existingEntry = dbEntry,
      socialEventHandler = socialEventHandler,
      isInitialInsert = false,
      currentGameIdProvider = currentGameIdProvider
    )
  }

  suspend fun insertServerList(
    profileUcid: String,
    serverList: List<ServerSocialPlayerEntry>,
    socialEventHandler: SocialEventHandler,
    serverListType: SocialRelationship,
    currentGameIdProvider: suspend () -> Int? = { null }
  ) {
    // Must run before any insert in this call, or the first write would make hasEntries true.
    // Because hasEntries spans all profiles, a sync for a new profile is not treated as initial
    // once any profile has entries.
    val wasInitialInsertion = !hasEntries()
    // The query is widened. For example, a CONNECTED server list loads both CONNECTED and
    // OUTGOING_INVITE entries, so an accepted outgoing invite can be compared and raise
    // onFriendAdded.
    val dbListOfType = getEntriesByRelationship(profileUcid, fromServerListType(serverListType))

    // An empty server list scrubs every DB entry of this type
    if (serverList.isEmpty()) {
      // Each scrubbed entry keeps its old copy as existingEntry. A connected entry reset to its
      // default can therefore raise onFriendRemoved.
      dbListOfType.forEach { entry ->
        // Outgoing invites are kept when syncing the connected list
        if (serverListType != SocialRelationship.CONNECTED || entry.relationship != SocialRelationship.OUTGOING_INVITE) {
          insertAndTriggerOnUpdate(
            entry = entry.scrubToDefault(),
            existingEntry = entry,
            socialEventHandler = socialEventHandler,
            isInitialInsert = wasInitialInsertion,
            currentGameIdProvider = currentGameIdProvider
          )
        }
      }
      return
    }

    // Update the individual entries that are in the server list
    val dbMapByUcid = dbListOfType.associateBy { it.ucid }
    val serverListUcids = serverList.map { it.ucid }.toSet()
    serverList.forEach { serverEntry ->
      val dbEntry = dbMapByUcid[serverEntry.ucid]
      // For a connected list, fall back to a full DB lookup; only the fused entry uses it, triggers compare against dbEntry
      val currentDbEntry = dbEntry
        ?: if (serverListType == SocialRelationship.CONNECTED) getEntry(profileUcid, serverEntry.ucid) else null
      insertAndTriggerOnUpdate(
        entry = prepareServerEntryForInsertion(serverEntry, currentDbEntry),
        existingEntry = dbEntry,
        socialEventHandler = socialEventHandler,
        isInitialInsert = wasInitialInsertion,
        currentGameIdProvider = currentGameIdProvider
      )
    }

    // Scrub any leftover DB entries that weren't in the server list
    dbListOfType.filterNot { serverListUcids.contains(it.ucid) }.forEach { entry ->
      // Outgoing invites are kept when syncing the connected list
      if (serverListType != SocialRelationship.CONNECTED || entry.relationship != SocialRelationship.OUTGOING_INVITE) {
        insertAndTriggerOnUpdate(
          entry = entry.scrubToDefault(),
          existingEntry = entry,
          socialEventHandler = socialEventHandler,
          isInitialInsert = wasInitialInsertion
        )
      }
    }
  }

  /** Update the notification state after displaying a notification to the user */
  suspend fun onNotified(
    profileUcid: String,
    socialNotifications: List<SocialNotification>,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int? = { null }
  ) {
    socialNotifications.forEach {
      // A notification for a player with no stored entry is skipped silently instead of ending the
      // whole loop.
      val entry = getEntry(profileUcid, it.socialPlayer.id) ?: return@forEach
      // The next state comes from the current state's own transition for the notification type.
      // That state then leaves the NOTIFY_ON_* filters used by getNotificationsInternal.
      val newNotificationState = entry.notificationState.onNotified(it.notificationType)
      val newEntry = entry.copy(notificationState = newNotificationState)
      insertAndTriggerOnUpdate(
        entry = newEntry,
        existingEntry = entry,
        socialEventHandler = socialEventHandler,
        isInitialInsert = false,
        currentGameIdProvider = currentGameIdProvider
      )
    }
  }

  suspend fun updateOnNrtsRelationshipEvent(
    profileUcid: String,
    ucid: String,
    newRelationship: SocialRelationship,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int? = { null }
  ): SocialPlayerEntry? {
    // Events for players with no stored entry are dropped, and null tells the caller nothing
    // changed.
    val dbEntry = getEntry(profileUcid = profileUcid, entryUcid = ucid) ?: return null
    // The relationship transition is computed first because the notification transition takes the
    // new relationship as input.
    val newRelationshipState = dbEntry.relationship.onRelationshipEvent(newRelationship)
    val newNotificationState = dbEntry.notificationState.onNrtsEvent(relationship = newRelationshipState)
    // also performs the write and triggers before the updated entry is returned to the caller.
    return dbEntry.copy(relationship = newRelationshipState, notificationState = newNotificationState).also {
      insertAndTriggerOnUpdate(
        entry = it,
        existingEntry = dbEntry,
        socialEventHandler = socialEventHandler,
        isInitialInsert = false,
        currentGameIdProvider = currentGameIdProvider
      )
    }
  }

  suspend fun updateOnNrtsPresenceEvent(
    profileUcid: String,
    ucid: String,
    presenceStatus: PresenceStatus,
    updatedAt: Long?,
    gameId: Int?,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int? = { null }
  ): SocialPlayerEntry? {
    val dbEntry = getEntry(profileUcid = profileUcid, entryUcid = ucid) ?: return null

    // Only apply the update when it is for the entry's current presence app
    if (gameId != dbEntry.presenceAppId) return null
    val newEntry = dbEntry.copy(
      presence = presenceStatus,
      presenceLatestTimestamp = updatedAt ?: dbEntry.presenceLatestTimestamp,
      presenceAppId = gameId
    )

    insertAndTriggerOnUpdate(
      entry = newEntry,
      existingEntry = dbEntry,
      socialEventHandler = socialEventHandler,
      isInitialInsert = false,
      currentGameIdProvider = currentGameIdProvider
    )

    return newEntry
  }

  @Suppress("LogNotTimber")
  suspend fun printAll(currentProfile: UserProfile?) {
    // Sorting by profileUcid groups each profile's entries together in the log output.
    val all = this.getAll().sortedBy { it.profileUcid }
    Log.d("nf_socialDao", "----------------ALL (CurrentProfile: " + currentProfile?.ucid + " : " + currentProfile?.fullHandle + ")-------------------------------")
    all.forEach {
      Log.d("nf_socialDao", it.profileUcid + ": " + currentProfile?.fullHandle + " --> ucid " + it.ucid + ": " + it.relationship + ", " + it.notificationState + " -- " + it.handle)
    }
  }

  // endregion DB insertion wrapper

  // region Private helper functions
  private fun fromServerListType(serverListType: SocialRelationship): List<SocialRelationship> {
    // Maps a server list type to the stored relationship types it is allowed to overwrite or
    // scrub.
    return when (serverListType) {
      // We need to grab the DB elements of type OUTGOING_INVITE so that we can trigger an `onFriendAdded` event
      SocialRelationship.CONNECTED -> listOf(SocialRelationship.CONNECTED, SocialRelationship.OUTGOING_INVITE)

      // An incoming invite list also covers MUTUAL_INVITE entries. A mutual invite missing from
      // the server list is therefore scrubbed like an incoming one.
      SocialRelationship.INCOMING_INVITE -> listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE)

      // Any other relationship type directly correlates with entry type
      else -> listOf(serverListType)
    }
  }

  /**
   * The notification state is computed from the stored and server entries before fusion. This lets
   * it depend on the previous state. currentDbEntry may be null for a player not yet stored.
   */
  private fun prepareServerEntryForInsertion(
    serverEntry: ServerSocialPlayerEntry,
    currentDbEntry: SocialPlayerEntry?
  ): SocialPlayerEntry {
    val notificationState = SocialNotificationState.onServerEntry(currentDbEntry, serverEntry)
    return SocialPlayerEntry.fuseDbAndServerData(serverEntry, currentDbEntry, notificationState)
  }

  private fun List<SocialPlayerEntry>.toNotificationData() =
    this.mapNotNull {
      val player = it.toSocialPlayer()
      // For example, an entry in NOTIFIED_ON_INCOMING_INVITE takes the else branch and yields no
      // notification.
      val type = when (it.notificationState) {
        SocialNotificationState.NOTIFY_ON_INCOMING_INVITE -> NotificationType.INCOMING_INVITE
        SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> NotificationType.OUTGOING_INVITE_ACCEPTED
        else -> return@mapNotNull null
      }
      SocialNotification(player, type)
    }

  /**
   * Each check compares relationship or presence between the two entries. Several callbacks can
   * fire for one write, in the order written below.
   */
  private suspend fun triggerEventOnUpdate(
    existingEntry: SocialPlayerEntry?,
    newEntry: SocialPlayerEntry,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?
  ) {
    // Presence is only checked when no friend added or removed event was sent
    var shouldCheckPresence = true

    // Once the opponentEntry has been updated, execute a callback on the game side
    if (
      existingEntry?.relationship != SocialRelationship.CONNECTED &&
      newEntry.relationship == SocialRelationship.CONNECTED
    ) {
      socialEventHandler.onFriendAdded(
        friendProfile = Profile(
          playerId = newEntry.ucid,
          handle = newEntry.handle
        )
      )
      shouldCheckPresence = false
    }

    // A null existingEntry makes this false, because null never equals CONNECTED. That guarantees
    // the non-null access to existingEntry below.
    if (
      existingEntry?.relationship == SocialRelationship.CONNECTED &&
      newEntry.relationship != SocialRelationship.CONNECTED
    ) {
      socialEventHandler.onFriendRemoved(
        friendProfile = Profile(
          playerId = existingEntry.ucid,
          handle = existingEntry.handle
        )
      )
      shouldCheckPresence = false
    }

    if (shouldCheckPresence) {
      // Send a presence update when the presence or the in-play-app state of a connected entry changed
      if (existingEntry != null && newEntry.relationship == SocialRelationship.CONNECTED) {
        val isPresenceDiff = existingEntry.presence != newEntry.presence
        // The provider is called only on this path, so writes that fire no presence check never
        // ask for the current game.
        val gameId = currentGameIdProvider()

        // Example: gameId 12, new entry ONLINE with presenceAppId 12 gives true. The old entry
        // ONLINE with presenceAppId 3 gives false. The presence is unchanged, yet the mismatch
        // still sends an update with isInPlayAppOnline true.
        val newIsInPlayApp =
          gameId != null &&
            newEntry.presence == PresenceStatus.ONLINE &&
            newEntry.presenceAppId == gameId

        val oldIsInPlayApp =
          gameId != null &&
            existingEntry.presence == PresenceStatus.ONLINE &&
            existingEntry.presenceAppId == gameId

        if (isPresenceDiff || oldIsInPlayApp != newIsInPlayApp) {
          socialEventHandler.onPresenceUpdated(
            PresenceInfo(
              profileUcid = newEntry.ucid,
              presence = newEntry.presence,
              isInPlayAppOnline = newIsInPlayApp
            )
          )
        }
      }
    }

    // Block trigger checks
    if (
      newEntry.relationship == SocialRelationship.BLOCKED &&
      existingEntry?.relationship != SocialRelationship.BLOCKED
    ) {
      socialEventHandler.onBlockAdded(
        Profile(
          playerId = newEntry.ucid,
          handle = newEntry.handle
        )
      )
    }

    if (
      existingEntry?.relationship == SocialRelationship.BLOCKED &&
      newEntry.relationship != SocialRelationship.BLOCKED
    ) {
      // Uses the old entry's identity, mirroring onFriendRemoved, because the new entry may
      // already be scrubbed.
      socialEventHandler.onBlockRemoved(
        Profile(
          playerId = existingEntry.ucid,
          handle = existingEntry.handle
        )
      )
    }
  }
  // endregion Private helper functions
}
