/*
 * Gives the Room runtime what it needs to open the request database: table creation, a schema
 * check, invalidation tracking for request_table, and one lazily built RequestDaoImpl. When Room
 * opens the database it calls createOpenDelegate. createAllTables runs for a new file,
 * onValidateSchema checks an existing one, and onOpen starts invalidation tracking. The schema is
 * declared as version 1 with no migrations or auto-migrations.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RequestDatabase_Impl : RequestDatabase() {
    /**
     * Built on first requestDao call and then reused, so one DAO instance serves this database.
     */
    private val _requestDao: Lazy<RequestDao> = lazy {
        RequestDaoImpl(this)
    }

    public override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Declares schema version 1 and two identity strings; the first is the same value that
        // createAllTables writes into room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "b2f345a1a8e94ee0561c858174baf01c",
            "0c78d94a4c0d8f56775764b0019787e2") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The composite key (profile_guid, slot_id, request_uuid) is what the insert
                // adapter's REPLACE and the delete adapter's WHERE clause match on. sequential_id
                // is a plain column with no autoincrement, so its value always comes from the
                // caller.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 stores the identity string passed to the delegate, so a later open
                // finds a matching record.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')")
            }

            // Drops only request_table and leaves room_master_table in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `request_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Sets up invalidation tracking on this connection so that writes to request_table
                // can be observed.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // In each Column, the boolean marks NOT NULL and the integer gives the position in
                // the primary key, with 0 for a non-key column. For example, profile_guid is 1,
                // slot_id is 2 and request_uuid is 3, and content is the only nullable column.
                val _columnsRequestTable: MutableMap<String, TableInfo.Column> =
                    mutableMapOf(Pair("sequential_id", TableInfo.Column("sequential_id", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY)),
                    Pair("profile_guid", TableInfo.Column("profile_guid", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY)), Pair("slot_id", TableInfo.Column("slot_id",
                    "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY)), Pair("content",
                    TableInfo.Column("content", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY)), Pair("local_system_time_ms",
                    TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY)), Pair("request_uuid", TableInfo.Column("request_uuid",
                    "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY)), Pair("type",
                    TableInfo.Column("type", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY)))
                val _foreignKeysRequestTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRequestTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRequestTable: TableInfo = TableInfo("request_table", _columnsRequestTable,
                    _foreignKeysRequestTable, _indicesRequestTable)
                // Reads the actual layout from the connection. Any difference in columns, types,
                // nullability, key positions, foreign keys or indices fails validation, and the
                // message shows both layouts.
                val _existingRequestTable: TableInfo = read(connection, "request_table")
                if (!_infoRequestTable.equals(_existingRequestTable)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |request_table(com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry).
                            | Expected:
                            |""".trimMargin() + _infoRequestTable + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRequestTable)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only request_table is tracked, with no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table")
    }

    public override fun clearAllTables() {
        // Removes every row from request_table; the false flag matches the empty foreign-key set
        // checked during validation.
        super.performClear(false, "request_table")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out
            Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
        // Records the converters the DAO requires, keyed by the DAO interface, so Room can check
        // that they were supplied.
        _typeConvertersMap.put(RequestDao::class, RequestDaoImpl.requiredTypeConverters())
        return _typeConvertersMap
    }

    /**
     * The set is empty, which is consistent with a single schema version and no auto-migrations.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one
     * RequestDaoImpl.
     */
    public override fun requestDao(): RequestDao = _requestDao.value
}
