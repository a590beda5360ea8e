/*
 * Supplies Room's open-helper delegate for the social database. It creates and drops the single
 * social_player_table and runs the callbacks that the SocialDatabase_Impl instance holds for
 * create, drop and open. On open it also checks that the stored table matches the expected columns
 * and keys. Room drives the order: createAllTables then onCreate for a new file, onPreMigrate and
 * onPostMigrate around a migration, onValidateSchema to compare schemas, and onOpen last. A static
 * decode routine with its own lazily built key table is also kept here.
 */
package com.netflix.games.social.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SocialDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Shared by every call to decode and filled once with 32767 entries, each in the range 0 to 62
     * because of the modulo.
     */
    public static char[] keyTable;
    /**
     * Owning database whose callback lists are read and whose connection is set from the lifecycle
     * methods.
     */
    final SocialDatabase_Impl database;

    /**
     * init is handed straight to the Room delegate as its version.
     */
    public SocialDatabaseCallback(SocialDatabase_Impl deviceDatabase, int init) {
        super(init);
        this.database = deviceDatabase;
    }

    // Builds the key table on first use, then XORs each char of the input with it.
    public static String decode(String s) {
        char[] table = keyTable;
        int i = 0;
        // Only the first call fills the table. Each step mixes the previous value with the index,
        // adds 86 and reduces modulo 63.
        if (table == null) {
            keyTable = new char[32767];
            int i1 = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i1 = (i1 + (i1 ^ i2) + 86) % 63;
                keyTable[i2] = (char) i1;
            }
        }
        // Input may be at most 32767 chars long, the size of the table, and the output has exactly
        // the input's length.
        char[] result = new char[s.length()];
        char[] chars = s.toCharArray();
        for (; i < s.length(); i++) {
            result[i] += (char) (chars[i] ^ keyTable[i]);
        }
        return new String(result);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // profile_guid and ucid together form the primary key, so one row exists per pair. IF NOT
        // EXISTS leaves an existing table untouched.
        _db.s("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_guid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_guid`, `ucid`))");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, overwriting its hash rather than adding
        // another row.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc7ca41cc6948e7f656ae8f2fff16b2')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.s("DROP TABLE IF EXISTS `social_player_table`");
        // A null list skips the callbacks. Otherwise each callback runs in list order with the
        // same connection.
        List list = SocialDatabase_Impl.callbacksForDrop(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).b(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        List list = SocialDatabase_Impl.callbacksForCreate(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).a(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Open callbacks run only after the instance holds this connection and its invalidation
        // tracker is set up.
        SocialDatabase_Impl.setDatabase(this.database, _db);
        SocialDatabase_Impl.initInvalidationTracker(this.database, _db);
        List list = SocialDatabase_Impl.callbacksForOpen(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).c(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers ahead of a migration. This schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The expected schema has 11 columns. The third argument marks NOT NULL and the fourth is
        // the primary-key position (1 for profile_guid, 2 for ucid, 0 for the rest), matching the
        // CREATE TABLE in createAllTables.
        HashMap hashMap = new HashMap(11);
        hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        hashMap.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
        hashMap.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
        hashMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
        hashMap.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
        hashMap.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, 1));
        hashMap.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
        hashMap.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
        hashMap.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
        hashMap.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
        // Both empty sets mean the expected table has no foreign keys and no indices, so any found
        // on disk fail validation.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("social_player_table", hashMap, hashSet, hashSet2);
        TableInfo tableInfoA = TableInfo.read(_db, "social_player_table");
        // Equality compares the expected description with what TableInfo.read finds in the live
        // database. On a mismatch the message lists both, so the difference can be read off.
        if (tableInfo.equals(tableInfoA)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
    }
}
