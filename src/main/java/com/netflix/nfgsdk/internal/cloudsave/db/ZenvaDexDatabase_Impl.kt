/*
 * Supplies the database's table setup for the single slot_table and returns its SlotDao. The open
 * delegate creates or drops the table and rebuilds the expected column layout to compare against
 * the live table on validation. Invalidation tracking, clearing and the DAO all refer only to
 * slot_table, and one SlotAutoMigration is registered.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import E1.b_2
import E1.o_2
import androidx.room.F_2
import androidx.room.G_2
import androidx.room.n_2
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class ZenvaDexDatabase_Impl : ZenvaDexDatabase() {
    /**
     * lazy builds a single SlotDaoImpl per database instance on the first slotDao() call and
     * reuses it afterwards.
     */
    private val _slotDao: Lazy<SlotDao> = lazy {
        SlotDaoImpl(this)
    }

    public override fun createOpenDelegate(): G_2 {
        // The first hash string passed here also appears in the room_master_table INSERT below, so
        // the two must be kept identical.
        val _openDelegate: F_2 = object : F_2(2,
                "603113b7625e5dcd2fc2f983f5485f0d", "7582e7d4ce1989a6f5eb4e2a56a577aa") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The primary key spans profile_guid, slot_id and state, so the same slot may have
                // several rows that differ only in state.
                J1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))")
                J1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                J1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')")
            }

            // Only slot_table is dropped; room_master_table is left in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                J1.a_2.a(connection, "DROP TABLE IF EXISTS `slot_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // The invalidation tracker is initialised on every open, not just on first creation.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection): Unit = b_2.a(connection)

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected layout of slot_table and returns a failure result, carrying the
            // expected and found layouts as text, when the live table differs.
            public override fun onValidateSchema(connection: SQLiteConnection): F_2.a_2 {
                val _columnsSlotTable: MutableMap<String, o_2.a_2> = mutableMapOf()
                // The true flags and the 1, 2, 3 values used for profile_guid, slot_id and state
                // line up with their NOT NULL constraints and their order in PRIMARY KEY; any
                // change to the CREATE TABLE statement must be mirrored in these entries.
                _columnsSlotTable.put("profile_guid", o_2.a_2(
                        "profile_guid",
                        "TEXT",
                        true,
                        1,
                        null,
                        1
                    ))
                _columnsSlotTable.put("slot_id", o_2.a_2(
                        "slot_id",
                        "TEXT",
                        true,
                        2,
                        null,
                        1
                    ))
                // Nullable, non-key columns use false and 0, matching the columns without NOT NULL
                // in the CREATE TABLE statement.
                _columnsSlotTable.put("content", o_2.a_2(
                        "content",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ))
                _columnsSlotTable.put("state", o_2.a_2(
                        "state",
                        "INTEGER",
                        true,
                        3,
                        null,
                        1
                    ))
                _columnsSlotTable.put("last_snapshot_id", o_2.a_2(
                        "last_snapshot_id",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ))
                _columnsSlotTable.put("request_uuid", o_2.a_2(
                        "request_uuid",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ))
                _columnsSlotTable.put("remote_timestamp", o_2.a_2(
                        "remote_timestamp",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ))
                // The expected table info is given two empty sets, so slot_table has no extra
                // entries of those kinds to compare.
                val _infoSlotTable: o_2 = o_2("slot_table", _columnsSlotTable,
                        mutableSetOf(), mutableSetOf())
                val _existingSlotTable: o_2 = o_2.e.a(connection, "slot_table")
                // Any difference, even in a single column flag, makes validation fail.
                if (!_infoSlotTable.equals(_existingSlotTable)) {
                    return F_2.a_2(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" +
                            _infoSlotTable + "\n Found:\n" + _existingSlotTable)
                }
                return F_2.a_2(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Both maps are empty, and slot_table is the only table name handed to the tracker.
     */
    protected override fun createInvalidationTracker(): n_2 {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return n_2(this, _shadowTablesMap, _viewTables, "slot_table")
    }

    public override fun clearAllTables() {
        // Only slot_table is named, since it is the only table this database defines.
        super.performClear(false, "slot_table")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The converters listed by SlotDaoImpl are registered under the SlotDao class.
        _typeConvertersMap.put(SlotDao::class, SlotDaoImpl.Companion.requiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
        // An empty set is returned because SlotAutoMigration below is added without a spec class.
        val _autoMigrationSpecsSet: MutableSet<KClass<Any>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<Any>, Any>): List<D1.a_2> {
        val _autoMigrations: MutableList<D1.a_2> = mutableListOf()
        // This is the only automatic migration; it is added every time this method is called.
        _autoMigrations.add(SlotAutoMigration())
        return _autoMigrations
    }

    /**
     * Each call returns the same lazily built SlotDaoImpl instance.
     */
    public override fun slotDao(): SlotDao = _slotDao.value
}
