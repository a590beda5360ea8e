/*
 * Stores and reads rows of social_player_table, where each row is one player entry under a
 * profile, through the RoomDatabase passed to the constructor. Writes go through a single insert
 * adapter that binds each SocialPlayerEntry field to a numbered parameter. Enums and the evidence
 * list are converted through one shared SocialTypeConverters instance. Every read prepares a
 * statement, binds its arguments, finds the twelve columns by name and rebuilds entries with the
 * reverse conversions, closing the statement in a finally block. One-shot reads run as read-only
 * suspending work, Flow variants re-run their query whenever the table changes, and five
 * multi-step operations run the interface's own bodies inside a transaction.
 */
package com.netflix.games.social.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.notification.SocialNotificationData as SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry as SystemMetricsCollector

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Silences warnings about the constructor parameter sharing its name with the __db field it fills,
 * and about the underscore-prefixed local names used in every method. The class implements
 * SocialDao. The only thing it needs from outside is the database; everything else is built in
 * init.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
public class SocialDao_Impl(
  __db: RoomDatabase,
) : SocialDao {
  /**
   * The database that every query, flow, insert and transaction in this class runs against. It is
   * assigned once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by the insert adapter and all readers. The integer and text
   * forms written by bind are read back through the same object's reverse methods, so the two
   * directions must stay consistent with each other.
   */
  private val __socialTypeConverters: SocialTypeConverters

  /**
   * Built once in init and reused for every insertEntry call. It pairs the fixed INSERT text with
   * the per-field binding below.
   */
  private val __insertAdapterOfSocialPlayerEntry: EntityInsertAdapter<SocialPlayerEntry>

  /**
   * Fills the three vals. The adapter is an anonymous subclass whose bind reads
   * __socialTypeConverters only when an insert runs, not while the object is being built.
   */
  init {
    this.__db = __db
    this.__socialTypeConverters = SocialTypeConverters()
    this.__insertAdapterOfSocialPlayerEntry = object : EntityInsertAdapter<SocialPlayerEntry>() {
      // INSERT OR REPLACE means that an entry whose key or unique constraint collides with an
      // existing row deletes that row and writes this one. Inserting the same player again
      // therefore overwrites it instead of failing. The twelve placeholders line up one-for-one
      // with the twelve listed columns, and bind numbers them 1 to 12 in this same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills parameters by 1-based position. Any change to the column list in createQuery must be
      // mirrored here and in every reader's getColumnIndexOrThrow calls, or values land in the
      // wrong columns.
      protected override fun bind(stmt: SQLiteStatement, entity: SocialPlayerEntry) {
        // profile_ucid and ucid come from non-null properties and are bound directly. getEntry and
        // getEntryFlow later select a row by this same pair.
        stmt.bindText(1, entity.profileUcid)
        stmt.bindText(2, entity.ucid)
        // Each nullable text field is copied to a local first, so the null check and the bind see
        // the same value. A null property leaves the column as SQL NULL, which readers turn back
        // into null.
        val _tmpHandle: String? = entity.handle
        if (_tmpHandle == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindText(3, _tmpHandle)
        }
        // Same null-to-NULL pattern as handle, for parameter 4.
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindText(4, _tmpAvatarUrl)
        }
        // Relationship is stored as the Int the converter returns, widened to Long because
        // bindLong takes a Long. Readers narrow it back with toInt and pass it to
        // toSocialPlayerState.
        stmt.bindLong(5, __socialTypeConverters.fromSocialPlayerState(entity.relationship).toLong())
        // Notification state is stored the same way as an integer code. On the way back it is read
        // through toSocialNotificationState.
        stmt.bindLong(6, __socialTypeConverters.fromSocialNotificationState(entity.notificationState).toLong())
        // Presence is written as text by the local helper. That text must stay in step with
        // __PresenceStatus_stringToEnum, or rows written here fail to load later.
        stmt.bindText(7, __PresenceStatus_enumToString(entity.presence))
        // The timestamp and the presence detail fields are optional. A null property binds NULL,
        // and readers check isNull before reading these columns.
        val _tmpPresenceLatestTimestamp: Long? = entity.presenceLatestTimestamp
        if (_tmpPresenceLatestTimestamp == null) {
          stmt.bindNull(8)
        } else {
          stmt.bindLong(8, _tmpPresenceLatestTimestamp)
        }
        val _tmpPresenceAppTitle: String? = entity.presenceAppTitle
        if (_tmpPresenceAppTitle == null) {
          stmt.bindNull(9)
        } else {
          stmt.bindText(9, _tmpPresenceAppTitle)
        }
        // The Int? app id is widened to Long for binding. Readers narrow it back with toInt, which
        // returns any value written from an Int unchanged.
        val _tmpPresenceAppId: Int? = entity.presenceAppId
        if (_tmpPresenceAppId == null) {
          stmt.bindNull(10)
        } else {
          stmt.bindLong(10, _tmpPresenceAppId.toLong())
        }
        // Same optional Long pattern as the presence timestamp, for parameter 11.
        val _tmpPlayerBlockedTimestamp: Long? = entity.playerBlockedTimestamp
        if (_tmpPlayerBlockedTimestamp == null) {
          stmt.bindNull(11)
        } else {
          stmt.bindLong(11, _tmpPlayerBlockedTimestamp)
        }
        // The whole evidence list goes into one text column through toSocialEvidenceList. Readers
        // reverse it with fromSocialEvidenceList, so these two converter methods must round-trip
        // exactly for lists to survive storage.
        stmt.bindText(12, __socialTypeConverters.toSocialEvidenceList(entity.socialEvidences))
      }
    }
  }

  /**
   * Runs the adapter's insert on the calling thread and blocks until it finishes. The false and
   * true arguments ask for a writable connection inside a transaction, so a failed bind or insert
   * leaves the table unchanged.
   */
  public override fun insertEntry(socialPlayerEntry: SocialPlayerEntry): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfSocialPlayerEntry.insert(_connection, socialPlayerEntry)
  }

  /**
   * Returns every entry in the table, across all profiles, in whatever order SQLite yields them,
   * since the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  public override suspend fun getAll(): List<SocialPlayerEntry> {
    val _sql: String = "SELECT * FROM social_player_table "
    // The true and false arguments request a read-only connection with no wrapping transaction.
    // Whatever the lambda returns becomes the method's result once the suspending call resumes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement on every path, including when a column lookup or a
      // converter throws partway through the rows.
      try {
        // Columns are located by name once, before any row is read, so the mapping does not depend
        // on the table's physical column order. A missing column throws immediately.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // Filled one entry per row. It stays empty when step() finds no rows.
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        // step() moves to the next row and returns false once the last row has been passed.
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          // profile_ucid and ucid are read without a NULL check, matching the non-null properties
          // they fill.
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          // Each nullable column is checked with isNull before it is read, so a NULL cell becomes
          // a Kotlin null rather than a value read from an empty cell.
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp: Int
          // The stored relationship code is narrowed from Long to Int, the type the converter
          // takes.
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmp_1: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          // If the converter maps a stored code to null, the whole query fails with
          // IllegalStateException instead of skipping that row, because an entry's relationship
          // must be non-null.
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_1
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          // Unlike relationship, the notification state has no null check here: whatever
          // toSocialNotificationState returns for the code is used as it is.
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          // Any presence text other than ONLINE or OFFLINE makes the helper throw
          // IllegalArgumentException, which fails the entire read, not just that row.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            // The app id goes back from Long to Int, the reverse of the widening done in bind.
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          // The evidence text is read without a NULL check, so the column is expected to always
          // hold the converter's text form.
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // Arguments are passed by position in constructor order. Several neighbours share a
          // type, such as the two ucids, handle and avatarUrl, and the two timestamps, so a
          // reordered constructor would mix them up without any compile error.
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item)
        }
        // The finished list is the lambda's value and so what getAll returns.
        _result
      } finally {
        // Closing here releases the prepared statement whether the loop completed or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as getAll, restricted to one profile_ucid. An unknown profile yields an empty
   * list rather than null.
   */
  public override suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The profile id fills parameter 1, the query's only placeholder. The parameter must be
        // bound before step() runs the query.
        _stmt.bindText(_argIndex, profileUcid)
        // Column positions are resolved after binding but before stepping, exactly as in getAll.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // One element per matching row, in the order SQLite returns them.
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // A relationship code with no enum mapping aborts the read with IllegalStateException,
          // as in getAll.
          val _tmp_1: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_1
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          // Unknown presence text throws here, as in getAll.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // Built positionally, so the constructor's parameter order must keep matching this
          // argument order.
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the profile's entries whose relationship is any of the given values. The SQL text is
   * built at call time because the IN list needs one placeholder per requested relationship, so
   * the statement changes with the list's size.
   */
  public override suspend fun getEntriesByRelationship(profileUcid: String,
      socialRelationship: List<SocialRelationship>): List<SocialPlayerEntry> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM social_player_table WHERE profile_ucid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND relationship IN (")
    val _inputSize: Int = socialRelationship.size
    // appendPlaceholders writes _inputSize question marks separated by commas. For two
    // relationships the query ends in "relationship IN (?,?)". An empty list yields "IN ()", which
    // SQLite accepts as matching no row, so the result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The text is fixed here, before the connection is acquired, so the lambda only has to prepare
    // and bind it.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the profile. The relationship codes follow from position 2 in list order,
        // so for a list of size n the last bound index is n + 1, matching the placeholder count.
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // Duplicate relationships in the list only repeat a value inside IN. They do not duplicate
        // rows in the result.
        for (_item: SocialRelationship in socialRelationship) {
          // Each relationship is bound as the same integer code that bind stores, so the IN
          // comparison matches stored values exactly.
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // Column lookups use the same names as the insert's column list.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        // Iterates every matching row. The loop variable _item above is a relationship, so the
        // entry built here is named _item_1.
        while (_stmt.step()) {
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmp_2: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          // A stored relationship code that the converter cannot map ends the read with
          // IllegalStateException.
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_2
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_3)
          val _tmpPresence: PresenceStatus
          // Presence text outside the two known names throws IllegalArgumentException here.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          // Constructed positionally in the same order as every other reader in this class.
          _item_1 =
              SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item_1)
        }
        // The finished list becomes the suspending call's result.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite the IN clause, only one relationship is bound, so this matches rows of the profile
   * with exactly that relationship. createFlow re-runs the block each time social_player_table is
   * written through this database and emits the new list. The false argument means the block runs
   * without a wrapping transaction.
   */
  public override fun getEntriesByRelationshipFlow(profileUcid: String,
      relationshipStates: SocialRelationship): Flow<List<SocialPlayerEntry>> {
    // The text is fixed, with a single placeholder inside IN, unlike getEntriesByRelationship
    // whose text varies with the list size.
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and relationship IN (?)"
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the profile id and parameter 2 is the relationship code.
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // The single relationship is converted with the same method bind uses when storing.
        val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(relationshipStates)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // A fresh list is built on every re-run, so each emission is independent of earlier ones.
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // An unmappable relationship code throws here, which surfaces as an error on the flow.
          val _tmp_2: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_2
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_3)
          val _tmpPresence: PresenceStatus
          // Unknown presence text throws inside the flow's query block.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          // The same positional construction used by the other readers.
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item)
        }
        // Each run of the block returns this list for the flow to emit.
        _result
      } finally {
        // The statement is closed after every run of the block, not kept between emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one player under one profile by ucid. It returns null when no row matches.
   */
  public override suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry?
      {
    val _sql: String =
        "SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // entryUcid fills parameter 2, after the profile id in parameter 1, following the
        // placeholder order in the SQL.
        _stmt.bindText(_argIndex, entryUcid)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // Only the first row is read: step() is called once, so if several rows matched, the rest
        // would be ignored.
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // Even in a single-row lookup, an unmappable relationship code throws instead of
          // returning null.
          val _tmp_1: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_1
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          // Presence text other than ONLINE or OFFLINE throws here.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // Built positionally, like the list readers.
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
        } else {
          // When step() finds no row, the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // Closed on both the found and the not-found path.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the profile's entry whose handle equals entryHandle, or null, and re-queries after each
   * write to the table. A row whose handle is NULL never matches, because "handle = ?" is not true
   * for NULL in SQL.
   */
  public override fun getEntryByHandleFlow(profileUcid: String, entryHandle: String):
      Flow<SocialPlayerEntry?> {
    val _sql: String =
        "SELECT * FROM social_player_table WHERE profile_ucid = ? and handle = ?"
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // entryHandle fills parameter 2, after the profile id.
        _stmt.bindText(_argIndex, entryHandle)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // An unmappable relationship code fails the flow with IllegalStateException.
          val _tmp_1: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_1
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          // Unknown presence text fails the flow with IllegalArgumentException.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // Built with the same argument order as every other reader.
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
        } else {
          // Emitted as null while no row matches. A later insert with that handle makes a re-run
          // emit the entry.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same query and mapping as getEntry, but as a Flow. It emits null while the row is absent
   * and re-emits after every write to social_player_table, including writes to other rows, so
   * collectors can receive repeated equal values.
   */
  public override fun getEntryFlow(profileUcid: String, entryUcid: String):
      Flow<SocialPlayerEntry?> {
    val _sql: String =
        "SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?"
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // Parameters follow the SQL order: profile first, then the entry's ucid.
        _stmt.bindText(_argIndex, entryUcid)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // step() is called once, so at most one entry is emitted per run.
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // A stored relationship code with no mapping ends the flow with IllegalStateException.
          val _tmp_1: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmp_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_1
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          // Unknown presence text ends the flow with IllegalArgumentException.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // The same positional construction as getEntry.
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
        } else {
          // No matching row gives a null emission, not an error.
          _result = null
        }
        _result
      } finally {
        // Closed after each run of the block.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a profile's rows in either of two groups: rows with any of the invite relationships
   * and the invite notification state, or rows with the accepted relationship and the accepted
   * notification state. The SQL is assembled at call time because the first group's IN list grows
   * with inviteRelationship.
   */
  public override suspend fun getNotificationsInternal(
    profileUcid: String,
    inviteRelationship: List<SocialRelationship>,
    inviteNotificationState: SocialNotificationState,
    acceptedRelationship: SocialRelationship,
    acceptedNotificationState: SocialNotificationState,
  ): List<SocialPlayerEntry> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The newlines and leading spaces only shape the text; SQLite ignores them.
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM social_player_table")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        profile_ucid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND")
    _stringBuilder.append("\n")
    // The double opening parenthesis keeps the OR inside the profile filter. Without it, AND would
    // bind tighter, and the accepted branch would match rows of every profile.
    _stringBuilder.append("        ((relationship IN (")
    val _inputSize: Int = inviteRelationship.size
    // One placeholder per invite relationship. An empty list gives "IN ()", which matches nothing,
    // leaving only the accepted branch able to match.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("        (relationship = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    // For two invite relationships, the WHERE clause reads: profile_ucid = ? AND ((relationship IN
    // (?,?) AND notification_state = ?) OR (relationship = ? AND notification_state = ?)), with
    // six placeholders in total.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        // The invite relationship codes take positions 2 through 1 + _inputSize, in list order.
        _argIndex = 2
        for (_item: SocialRelationship in inviteRelationship) {
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // After the loop, _argIndex already equals 2 + _inputSize, and this assignment pins that
        // position explicitly. With two invites, the positions are: 1 profile, 2 and 3 the invite
        // codes, 4 the invite state, 5 the accepted relationship, 6 the accepted state.
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialNotificationState(inviteNotificationState).toLong())
        // The accepted relationship goes one position after the invite state, matching the order
        // in the SQL text.
        _argIndex = 3 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialPlayerState(acceptedRelationship).toLong())
        // The last placeholder, so 4 + _inputSize is also the total parameter count.
        _argIndex = 4 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialNotificationState(acceptedNotificationState).toLong())
        // Column lookups happen only after all parameters are bound.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        // A row matching both branches is still returned once, since the OR is evaluated per row.
        while (_stmt.step()) {
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // An unmappable relationship code aborts the whole notification query.
          val _tmp_2: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_2
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_3)
          val _tmpPresence: PresenceStatus
          // Unknown presence text throws here, as in the other readers.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          // The same positional construction as the other readers.
          _item_1 =
              SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item_1)
        }
        // The list of matching rows, empty when neither branch matches.
        _result
      } finally {
        // Released whether mapping succeeded or threw.
        _stmt.close()
      }
    }
  }

  /**
   * The observable form of getNotificationsInternal: identical SQL text and parameter positions.
   * The SQL is built once when the method is called, and createFlow re-runs the same statement
   * after every write to social_player_table.
   */
  public override fun getNotificationsInternalFlow(
    profileUcid: String,
    inviteRelationship: List<SocialRelationship>,
    inviteNotificationState: SocialNotificationState,
    acceptedRelationship: SocialRelationship,
    acceptedNotificationState: SocialNotificationState,
  ): Flow<List<SocialPlayerEntry>> {
    // The text is built outside the flow block, so the invite list's size is fixed for the
    // lifetime of the returned flow.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM social_player_table")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        profile_ucid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND")
    _stringBuilder.append("\n")
    // The same grouping parentheses as the suspending version, keeping both branches under the
    // profile filter.
    _stringBuilder.append("        ((relationship IN (")
    val _inputSize: Int = inviteRelationship.size
    // An empty inviteRelationship list makes this "IN ()", which matches nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("        (relationship = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        // Invite codes start at position 2, directly after the profile id.
        _argIndex = 2
        for (_item: SocialRelationship in inviteRelationship) {
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // The invite state sits right after the last invite code. For three invites, that is
        // position 5.
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialNotificationState(inviteNotificationState).toLong())
        // The accepted relationship follows the invite state.
        _argIndex = 3 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialPlayerState(acceptedRelationship).toLong())
        // The accepted state is the final parameter, at position 4 + _inputSize.
        _argIndex = 4 + _inputSize
        _stmt.bindLong(_argIndex,
            __socialTypeConverters.fromSocialNotificationState(acceptedNotificationState).toLong())
        // Column positions are resolved by name after binding and before stepping.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // An unmappable relationship code fails the flow.
          val _tmp_2: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_2
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_3)
          val _tmpPresence: PresenceStatus
          // Unknown presence text fails the flow with IllegalArgumentException.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          // The same argument order as every other reader in this class.
          _item_1 =
              SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item_1)
        }
        // Each re-run produces a fresh list for the flow to emit.
        _result
      } finally {
        // Closed after every run of the block.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the profile's rows whose notification_state equals either given state. If both
   * arguments are the same state, the OR collapses to one test and no row is duplicated.
   */
  public override suspend fun getUnacknowledgedNotifications(
    profileUcid: String,
    notifiedIncomingInvites: SocialNotificationState,
    notifiedOutgoingInvites: SocialNotificationState,
  ): List<SocialPlayerEntry> {
    // Fixed text with three placeholders: the profile, then the two states. The parentheses keep
    // the OR under the profile filter.
    val _sql: String = "\n" +
        "        SELECT * FROM social_player_table\n" +
        "        WHERE\n" +
        "        profile_ucid = ?\n" +
        "        AND\n" +
        "        (notification_state = ?\n" +
        "        OR\n" +
        "        notification_state = ?)\n" +
        "    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // The incoming state fills parameter 2, using the same integer code that bind stores.
        val _tmp: Int = __socialTypeConverters.fromSocialNotificationState(notifiedIncomingInvites)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        // The outgoing state fills parameter 3.
        val _tmp_1: Int = __socialTypeConverters.fromSocialNotificationState(notifiedOutgoingInvites)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        // Column lookups by name, as in every other reader.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        // One entry per row matching either state, in SQLite's order.
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship?
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          // An unmappable stored relationship code aborts the query with IllegalStateException.
          val _tmp_3: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_2)
          if (_tmp_3 == null) {
            throw IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmp_3
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_4)
          val _tmpPresence: PresenceStatus
          // Unknown presence text throws here.
          _tmpPresence = __PresenceStatus_stringToEnum(_stmt.getText(_columnIndexOfPresence))
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp =
                _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences =
              __socialTypeConverters.fromSocialEvidenceList(_tmp_5)
          // Built positionally, like the other readers.
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences)
          _result.add(_item)
        }
        // Empty when no row of the profile has either state.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether the table has any row at all, across every profile, without reading any row's
   * contents.
   */
  public override suspend fun hasEntries(): Boolean {
    // EXISTS stops at the first row it finds and yields a single column holding 1 or 0.
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM social_player_table)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the EXISTS value: 1 becomes true and 0 becomes false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // With no result row, the answer is false.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // The following methods run the interface's default implementation inside a transaction.
  public override suspend fun insertServerEntry(
    serverEntry: SystemMetricsCollector,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    // The interface body is called through super inside performInTransactionSuspending. Writes it
    // makes on this database commit together, and an exception thrown from it rolls them back
    // before propagating to the caller.
    super.insertServerEntry(serverEntry, socialEventHandler, currentGameIdProvider)
  }

  public override suspend fun insertServerList(
    profileUcid: String,
    serverList: List<SystemMetricsCollector>,
    socialEventHandler: SocialEventHandler,
    serverListType: SocialRelationship,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    // The whole server list, however long, is handled in one transaction, so other connections
    // never see it half applied. All arguments pass through unchanged.
    super.insertServerList(profileUcid, serverList, socialEventHandler, serverListType,
        currentGameIdProvider)
  }

  public override suspend fun onNotified(
    profileUcid: String,
    socialNotifications: List<SocialNotification>,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    // The notification list is processed under one transaction, so a failure partway through
    // leaves none of its database changes in place.
    super.onNotified(profileUcid, socialNotifications, socialEventHandler, currentGameIdProvider)
  }

  public override suspend fun updateOnNrtsPresenceEvent(
    profileUcid: String,
    ucid: String,
    presenceStatus: PresenceStatus,
    updatedAt: Long?,
    gameId: Int?,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): SocialPlayerEntry? = performInTransactionSuspending(__db) {
    // The entry returned by the interface body, or its null, is passed back once the transaction
    // completes.
    super.updateOnNrtsPresenceEvent(profileUcid, ucid, presenceStatus, updatedAt, gameId,
        socialEventHandler, currentGameIdProvider)
  }

  public override suspend fun updateOnNrtsRelationshipEvent(
    profileUcid: String,
    ucid: String,
    newRelationship: SocialRelationship,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): SocialPlayerEntry? = performInTransactionSuspending(__db) {
    // The relationship update and whatever the interface body writes alongside it commit as one
    // unit. The body's result is returned unchanged.
    super.updateOnNrtsRelationshipEvent(profileUcid, ucid, newRelationship, socialEventHandler,
        currentGameIdProvider)
  }

  /**
   * An exhaustive when over PresenceStatus with no else branch, so PresenceStatus has exactly
   * these two constants. Adding one stops this from compiling until a mapping is added here and in
   * __PresenceStatus_stringToEnum.
   */
  private fun __PresenceStatus_enumToString(_value: PresenceStatus): String = when (_value) {
    // The stored text is each constant's name, which stringToEnum matches exactly.
    PresenceStatus.ONLINE -> "ONLINE"
    PresenceStatus.OFFLINE -> "OFFLINE"
  }

  /**
   * The match is exact and case-sensitive. "online", or any other text, throws
   * IllegalArgumentException with the bad value in its message.
   */
  private fun __PresenceStatus_stringToEnum(_value: String): PresenceStatus = when (_value) {
    "ONLINE" -> PresenceStatus.ONLINE
    "OFFLINE" -> PresenceStatus.OFFLINE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * requiredConverters is empty because init creates its own SocialTypeConverters, so no converter
   * class is listed as needing to be supplied from outside.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
