/*
 * Keeps a lazily opened Room database of social player entries and notifications, and sends every
 * read and write to its one DAO from socialPlayerDao(). Each suspend call goes through
 * accessDatabase, which opens the database once on the IO dispatcher while holding a mutex and
 * caches it. The Flow getters put off that open until they are collected, through getDaoFlow, and
 * then switch to the DAO's own flow. Player actions work out a new relationship, copy the entry
 * with it and store the copy with insertEntry. close and resetDatabase take the same mutex and
 * drop the cached instance, so the next access builds a new one.
 */
package com.netflix.games.social.db

import android.content.Context

import androidx.room.Room

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialPlayerServerEntry as ServerSocialPlayer
import com.netflix.games.social.notification.SocialNotificationData as SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer as SocialPlayerUiModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.encryption.SqlCipherOpener as DatabaseSecurity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * currentGameIdProvider defaults to a provider that yields null, and is passed as it is to each
 * DAO call that accepts it.
 */
class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> Int? = { null },
) : SocialDatabaseEventsApi, SocialDbServiceApi {
    companion object {
        const val TAG = "nf_socialDbManager"
    }

    // The same name builds the database and is deleted in resetDatabase, so both paths point at
    // one file.
    private val _databaseName = "social_db"
    // Handed only to the DatabaseSecurity helper, which configures the builder in createDatabase.
    private val _dbEncryptionKeyName = "social_db_encryption_key"

    // Null until the first access and again after close or resetDatabase; it is read and written
    // only while mutex is held.
    private var socialDatabase: SocialDatabase? = null
    private val databaseSecurity = DatabaseSecurity(context, _dbEncryptionKeyName)
    // A coroutine Mutex, so accessDatabase can suspend while it waits; close and resetDatabase
    // take it through runBlocking.
    private val mutex = Mutex()

    // Opens the database lazily on the IO dispatcher, guarded by the mutex
    internal suspend fun accessDatabase(): SocialDatabase = withContext(Dispatchers.IO) {
        // The check and the create share one lock, so two callers arriving at the same time cannot
        // each build a database; the second one gets the cached instance.
        mutex.withLock {
            socialDatabase ?: createDatabase(context).also { socialDatabase = it }
        }
    }

    private fun createDatabase(context: Context): SocialDatabase {
        // The Room builder goes through databaseSecurity.configure first, and the builder that
        // call returns is the one that gets built.
        val builder =
            databaseSecurity.configure(
                Room.databaseBuilder(context, SocialDatabase::class.java, _databaseName))
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, losing stored entries, instead of failing to open.
        return builder.fallbackToDestructiveMigration(true).build()
    }

    // getDaoFlow emits a single DAO, so flatMapLatest just switches to its notification flow; the
    // database opens when the flow is collected, not when this method is called.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> =
        getDaoFlow().flatMapLatest { dao ->
            dao.getNotificationsFlow(profileUcid)
        }


    // Dumps every entry for the profile to the log before the read, which adds one full query to
    // each call.
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> {
        printDbForLog(profileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(profileUcid)
    }


    suspend fun insertServerEntry(player: ServerSocialPlayer) {
        accessDatabase()
            .socialPlayerDao()
            .insertServerEntry(
                serverEntry = player,
                socialEventHandler = socialEventHandler,
                currentGameIdProvider = currentGameIdProvider
            )
    }

    // serverListType names the relationship the given list stands for, so the DAO can compare it
    // with the stored entries of that kind.
    suspend fun insertServerList(
        profileUcid: String,
        friends: List<ServerSocialPlayer>,
        serverListType: SocialRelationship,
    ) {
        accessDatabase()
            .socialPlayerDao()
            .insertServerList(
                profileUcid = profileUcid,
                serverList = friends,
                socialEventHandler = socialEventHandler,
                serverListType = serverListType,
                currentGameIdProvider = currentGameIdProvider
            )
    }

    // Returns whatever entry the DAO produces for the event, or null when the DAO gives none.
    override suspend  fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?,
    ): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao().updateOnNrtsPresenceEvent(
            profileUcid,
            ucid,
            presenceStatus,
            updatedAt,
            gameId,
            socialEventHandler = socialEventHandler,
            currentGameIdProvider = currentGameIdProvider
        )
    }

    override suspend fun updateOnNrtsRelationEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship
    ): SocialPlayerEntry? {
        return accessDatabase().socialPlayerDao().updateOnNrtsRelationshipEvent(
            profileUcid,
            ucid,
            newRelationship,
            socialEventHandler = socialEventHandler,
                currentGameIdProvider = currentGameIdProvider)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSocialPlayersFlow(
        profileUcid: String,
        socialRelationship: SocialRelationship,
    ): Flow<List<SocialPlayerUiModel>> =
        getDaoFlow().flatMapLatest { dao ->
            dao.getSocialPlayersFlow(profileUcid, socialRelationship)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSocialPlayerFlow(
        profileUcid: String,
        playerUcid: String,
    ): Flow<SocialPlayerUiModel?> =
        getDaoFlow().flatMapLatest { dao ->
            dao.getSocialPlayerFlow(profileUcid, playerUcid)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSocialPlayerByHandleFlow(
        profileUcid: String,
        handle: String,
    ): Flow<SocialPlayerUiModel?> =
        getDaoFlow().flatMapLatest { dao ->
            dao.socialPlayerByHandleFlow(profileUcid, handle)
        }


    // A cold flow, so each collector runs accessDatabase again; after the first open this only
    // returns the cached instance.
    private fun getDaoFlow(): Flow<SocialDao> = flow {
        emit(accessDatabase().socialPlayerDao())
    }

    override suspend fun getSocialPlayerEntry(
        profileUcid: String,
        ucid: String,
    ): SocialPlayerEntry? = accessDatabase().socialPlayerDao().getEntry(profileUcid, ucid)



    override suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)


    override suspend fun printDb(currentProfile: UserProfile?) {
        accessDatabase().socialPlayerDao().printAll(currentProfile)
    }

    suspend fun setNotified(
        profileUcid: String,
        socialNotifications: List<SocialNotification>
    ) {

        // Logs the count and the first notification's type and player before the whole list goes
        // to the DAO.
        Log.d(TAG, "onNotified ${socialNotifications.size}, ${socialNotifications[0].notificationType}:${socialNotifications[0].socialPlayer}")
        accessDatabase().socialPlayerDao().onNotified(
            profileUcid = profileUcid,
            socialNotifications = socialNotifications,
            socialEventHandler = socialEventHandler,
            currentGameIdProvider = currentGameIdProvider)
    }

    // The next relationship comes from the current one and the CONNECTED target; every other field
    // of the entry is kept.
    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) {
        val newRelationship = onRelationshipEvent(
            entry.relationship,
            SocialRelationship.CONNECTED
        )
        accessDatabase().socialPlayerDao().insertEntry(
            entry.copy(relationship = newRelationship),
        )
    }

    suspend fun rejectPlayerInvite(entry: SocialPlayerEntry) {
        // The relationship is worked out first, because the new notification state depends on both
        // the old state and this result.
        val newRelationship = onRejectInvite(
            entry.relationship
        )
        val newNotification = onRejectInvite(entry.notificationState, newRelationship)
        // scrubToDefault runs before the new relationship and notification state are applied, so
        // those two values are not reset by it.
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(
                relationship = newRelationship,
                notificationState = newNotification
            )
        )
    }

    suspend fun unblockPlayer(entry: SocialPlayerEntry) {
        // Sets NONE directly without going through onRelationshipEvent, whatever the current
        // relationship is.
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(
                relationship = SocialRelationship.NONE,
            ),
        )
    }

    suspend fun blockPlayer(entry: SocialPlayerEntry) {
        // Sets BLOCKED directly after scrubToDefault, without going through onRelationshipEvent.
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(
                relationship = SocialRelationship.BLOCKED,
            ),
        )
    }

    suspend fun reportPlayer(entry: SocialPlayerEntry) {
        // Reporting and removeFriendship request the same transition to NONE, and both scrub the
        // entry first.
        val newRelationship = onRelationshipEvent(
            entry.relationship,
            SocialRelationship.NONE
        )
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(
                relationship = newRelationship,
            ),
        )
    }

    suspend fun removeFriendship(entry: SocialPlayerEntry) {
        // Same target as reportPlayer: onRelationshipEvent with NONE, then a scrubbed copy.
        val newRelationship = onRelationshipEvent(
            entry.relationship,
            SocialRelationship.NONE
        )
        accessDatabase().socialPlayerDao().insertEntry(
            entry.scrubToDefault().copy(
                relationship = newRelationship,
            ),
        )
    }

    suspend fun invitePlayer(entry: SocialPlayerEntry) {
        // Unlike block or remove, the entry is not scrubbed; only its relationship changes to the
        // result for OUTGOING_INVITE.
        val newRelationship = onRelationshipEvent(
            entry.relationship,
            SocialRelationship.OUTGOING_INVITE
        )
        accessDatabase().socialPlayerDao().insertEntry(
            entry.copy(
                relationship = newRelationship,
            ),
        )
    }


    suspend fun updateEntry(player: SocialPlayerEntry) {
        // Stores the given entry as it is, with no relationship transition applied.
        accessDatabase().socialPlayerDao().insertEntry(player)
    }

    suspend fun getUnacknowledgedNotifications(profileUcid: String) =
       accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(profileUcid)


    suspend fun printDbForLog(profileUcid: String?, source: String? = null) {
        // A null profile skips the query and logs nothing.
        if (profileUcid != null) {
            val entries = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
            Log.d(TAG, "------------------------------------------------")
            Log.d(TAG, "CurrentProfile: $profileUcid, entries.size = ${entries.size}, source = $source")
            entries.forEach { entry ->
                Log.d(
                    TAG,
                    "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState}  <--  ${entry.profileUcid} "
                )
            }
        }
    }

    fun close() {
        // runBlocking holds the calling thread until the mutex is free, so any accessDatabase
        // already in progress finishes before the instance is closed.
        runBlocking {
            mutex.withLock {
                socialDatabase?.close()
                socialDatabase = null
            }
        }
    }

    fun resetDatabase() {
        runBlocking {
            mutex.withLock {
                socialDatabase?.close()
                socialDatabase = null
                // The file is deleted while the lock is still held, so no accessDatabase can
                // reopen the old file between the close and the delete.
                context.deleteDatabase(_databaseName)
            }
        }
    }
}
