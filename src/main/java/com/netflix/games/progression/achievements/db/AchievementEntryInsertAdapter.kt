package com.netflix.games.progression.achievements.db

import androidx.room.f_2
import androidx.sqlite.SQLiteStatement

public class AchievementEntryInsertAdapter internal constructor(private val __db: putMetric) :
  f_2<AchievementEntry>() {
  /**
   * On a unique-key conflict SQLite deletes the old row and inserts this one, so writing an
   * existing entry again replaces it instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: AchievementEntry) {
    bindValues(statement, entity)
  }
   /**
    * Slot indices are 1-based and must match the column order in createQuery; a new column needs
    * both a placeholder and a call at that position.
    */
   protected fun bindValues(statement:SQLiteStatement, entity:AchievementEntry) { 
    val _tmpProfileGuid:String = entity.getMetric()
    statement.I(1, _tmpProfileGuid)
    val _tmpName:String = entity.putMetric()
    statement.I(2, _tmpName)
    val _tmpTitle:String? = entity.set()
    // A null title goes to c(3), otherwise I(3); the same split repeats for each nullable column.
    if (_tmpTitle == null) {
      statement.c(3)
    } else {
      statement.I(3, _tmpTitle)
    }
    val _tmpLockedDescription:String? = entity.CompositeMetrics()
    if (_tmpLockedDescription == null) {
      statement.c(4)
    } else {
      statement.I(4, _tmpLockedDescription)
    }
    val _tmpUnlockedDescription:String? = entity.diff()
    if (_tmpUnlockedDescription == null) {
      statement.c(5)
    } else {
      statement.I(5, _tmpUnlockedDescription)
    }
    val _tmpLockedIconUrl:String? = entity.setIsValid()
    if (_tmpLockedIconUrl == null) {
      statement.c(6)
    } else {
      statement.I(6, _tmpLockedIconUrl)
    }
    val _tmpUnlockedIconUrl:String? = entity.getMetrics()
    if (_tmpUnlockedIconUrl == null) {
      statement.c(7)
    } else {
      statement.I(7, _tmpUnlockedIconUrl)
    }
    val _tmpUnlockTimestamp:Long? = entity.equals()
    if (_tmpUnlockTimestamp == null) {
      statement.c(8)
    } else {
      statement.b(8, _tmpUnlockTimestamp)
    }
    val _tmpNotificationTimestamp:Long? = entity.isValid()
    if (_tmpNotificationTimestamp == null) {
      statement.c(9)
    } else {
      statement.b(9, _tmpNotificationTimestamp)
    }
    val _tmpRemoteCreateTimestamp:Long? = entity.createMetrics()
    if (_tmpRemoteCreateTimestamp == null) {
      statement.c(10)
    } else {
      statement.b(10, _tmpRemoteCreateTimestamp)
    }
    // The Int from this mapping is widened to Long for b; state at slot 14 follows the same path.
    val _tmp:Int = putMetric.CompositeMetrics(__db).putMetric(entity.CompositeMetricsCollectorBuilder())
    statement.b(11, _tmp.toLong())
    val _tmpStatName:String? = entity.getSnapshot()
    if (_tmpStatName == null) {
      statement.c(12)
    } else {
      statement.I(12, _tmpStatName)
    }
    // Slots 13, 15, 16 and 17 have no null check; 16 and 17 widen Int to Long.
    statement.b(13, entity.CompositeMetricsCollector())
    val _tmp_1:Int = putMetric.CompositeMetrics(__db).diff(entity.build())
    statement.b(14, _tmp_1.toLong())
    statement.b(15, entity.getLatestDiff())
    statement.b(16, entity.StatefulSystemMetricsCollector().toLong())
    statement.b(17, entity.addMetricsCollector().toLong())
   } 
}
