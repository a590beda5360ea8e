/*
 * Room database implementation for a single achievement table. It builds the open helper around
 * AchievementSchemaCallback and hands that callback static accessors, so it can set the database,
 * start invalidation tracking and reach the registered callbacks. It also supplies the 1-to-2
 * auto-migration, clears the table on request and lazily creates one shared DAO.
 */
package com.netflix.games.progression.achievements.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import achievement.queries.AchievementDao;
import achievement.queries.AchievementRepository;
import achievement.queries.Migration1To2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AchievementDatabase_Impl extends AchievementDatabase {
    /**
     * Written once under the lock in achievementDao; volatile makes sure an unlocked read sees a
     * fully built instance.
     */
    public volatile AchievementRepository achievementDaoInstance;

    // Accessors for the schema callback, which cannot reach the protected members directly.
    public static List getDropCallbacks(AchievementDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * All three accessors return the same mCallbacks list; the callback just uses a different one
     * per lifecycle event.
     */
    public static List getCreateCallbacks(AchievementDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(AchievementDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // Must not run on the main thread; the delete, checkpoint and VACUUM all block on disk
        // I/O.
        this.assertNotMainThread();
        SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            _db.execSQL("DELETE FROM `achievement_table`");
            this.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the checkpoint and VACUUM. SQLite refuses VACUUM
            // inside a transaction, which is why it is skipped when an outer transaction is still
            // open.
            this.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // No shadow tables or views, so only achievement_table is watched for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash must match the identity hash that the callback stores in
        // room_master_table; the 2 is the schema version passed to the callback.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AchievementSchemaCallback(this, 2),
                "623e9f6e7588ea785c174e051d3c9510", "ac85299d28aad988f08749e1c2654a53");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        ArrayList _autoMigrations = new ArrayList<>();
        // Returns the 1-to-2 migration whatever specs map is passed in.
        _autoMigrations.add(new Migration1To2());
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(AchievementDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Called from the callback's onOpen so the database can reach the protected mDatabase field.
     */
    public static void setDatabase(AchievementDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(AchievementDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final AchievementDao achievementDao() {
        if (this.achievementDaoInstance != null) {
            return this.achievementDaoInstance;
        } else {
            synchronized(this) {
                if (this.achievementDaoInstance == null) {
                    this.achievementDaoInstance = new AchievementRepository(this);
                }

                return this.achievementDaoInstance;
            }
        }
    }
}
