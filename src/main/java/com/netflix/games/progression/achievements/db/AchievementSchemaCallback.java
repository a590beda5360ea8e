/*
 * Schema delegate that Room's open helper calls to create, drop, open, migrate and validate the
 * achievement database. It creates achievement_table together with the room_master_table identity
 * row, and forwards each lifecycle event to the callbacks registered on AchievementDatabase_Impl
 * through that class's static accessors. On open, it sets the database and starts invalidation
 * tracking before any user callback runs. Validation rebuilds the expected table description
 * column by column and compares it with what SQLite reports. A static helper applies a
 * position-keyed XOR with its own lazily built key table.
 */
package com.netflix.games.progression.achievements.db;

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

class AchievementSchemaCallback extends RoomOpenHelper.Delegate {

    /**
     * The database whose callbacks and state this delegate reaches through the static accessors.
     */
    final AchievementDatabase_Impl database;

    public AchievementSchemaCallback(AchievementDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The primary key is composite, so each profile_guid can hold at most one row per
        // achievement name. Only locked_sort_order has a default value (0).
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single identity row, whose hash must equal the
        // one given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        // After the table is dropped, each registered callback is told of the destructive
        // migration; a null list means there are none to notify.
        List callbacks = AchievementDatabase_Impl.getDropCallbacks(database);
        Iterator iterator;
        if (callbacks != null) {
            iterator = callbacks.iterator();
            while(iterator.hasNext()) {
                RoomDatabase.Callback _callback = (RoomDatabase.Callback)iterator.next();
                _callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List callbacks = AchievementDatabase_Impl.getCreateCallbacks(database);
        Iterator iterator;
        if (callbacks != null) {
            iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                RoomDatabase.Callback _callback = (RoomDatabase.Callback)iterator.next();
                // Each registered callback sees the freshly created database in list order.
                _callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database and invalidation tracker must be set before user callbacks run, so that any
        // query a callback makes finds them ready.
        AchievementDatabase_Impl.setDatabase(database, db);
        AchievementDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = AchievementDatabase_Impl.getOpenCallbacks(database);
        Iterator iterator;
        if (callbacks != null) {
            iterator = callbacks.iterator();
            while(iterator.hasNext()) {
                RoomDatabase.Callback _callback = (RoomDatabase.Callback)iterator.next();
                _callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrating, through Room's DBUtil.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, not-null flag, primary-key position (1 and 2 for the
        // composite key, 0 otherwise), default value and a created-from marker of 1. These must
        // match createAllTables exactly.
        HashMap<String, TableInfo.Column> _columnsAchievementTable = new HashMap<>(17);
        _columnsAchievementTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, (String)null, 1));
        _columnsAchievementTable.put("name", new TableInfo.Column("name", "TEXT", true, 2, (String)null, 1));
        _columnsAchievementTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("unlock_timestamp", new TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, (String)null, 1));
        _columnsAchievementTable.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", false, 0, (String)null, 1));
        _columnsAchievementTable.put("remote_create_timestamp", new TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, (String)null, 1));
        _columnsAchievementTable.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, (String)null, 1));
        _columnsAchievementTable.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, (String)null, 1));
        _columnsAchievementTable.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, (String)null, 1));
        _columnsAchievementTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, (String)null, 1));
        _columnsAchievementTable.put("unlock_retry_count", new TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, (String)null, 1));
        _columnsAchievementTable.put("notify_retry_count", new TableInfo.Column("notify_retry_count", "INTEGER", true, 0, (String)null, 1));
        _columnsAchievementTable.put("locked_sort_order", new TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0", 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesAchievementTable = new HashSet<>(0);
        TableInfo _infoAchievementTable = new TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
        // TableInfo.read takes the live table's description from SQLite. If a column were added to
        // the CREATE statement but not to this map, equals would fail and the open would be
        // rejected.
        TableInfo _existingAchievementTable = TableInfo.read(_db, "achievement_table");
        if (!_infoAchievementTable.equals(_existingAchievementTable)) {
            // The message names the table with its entity class and prints both the expected and
            // the found descriptions.
            return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n Expected:\n" + _infoAchievementTable + "\n Found:\n" + _existingAchievementTable);
        } else {
            return new RoomOpenHelper.ValidationResult(true, (String)null);
        }
    }

    public static String decryptString(String s) {
        if (xorKeyTable == null) {
            xorKeyTable = new char[32767];
            int i;
            int ki = 3;
            for (i = 0; i < 32767; i++) {
                // Same scheme as the other helper, but with 71 added instead of 30: for i=0, (3 +
                // (0^3) + 71) % 63 = 14, and for i=1, (14 + (1^14) + 71) % 63 = 37.
                ki = (ki + (i ^ ki) + 71) % 63;
                xorKeyTable[i] = (char) ki;
            }
        }

        char c[] = new char[s.length()];
        char raw[] = s.toCharArray();
        // Input longer than 32767 characters would run past the key table.
        for (int i=0;i<s.length();i++) {
            c[i] = (char) (raw[i] ^ xorKeyTable[i]);
        }

        return new String(c);
    }

    public static char[] xorKeyTable = null;
}
