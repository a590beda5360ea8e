/*
 * Keeps cloud-save blobs in one SQLite table keyed by profile GUID and blob name. The state column
 * records whether each row matches the server, waits to be sent, or is in conflict. The queue uses
 * get for one blob, names for listings, pending for the changes still to send, put to insert or
 * replace, and delete and flush to remove rows. Every public method is synchronized on the helper,
 * so calls from different threads run one at a time.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.netflix.nfgsdk.internal.cloudsave.telemetry.CloudSaveTelemetry

/**
 * One blob of one profile as this device holds it, with the server snapshot it was last synced
 * with, and for a conflict the server's copy.
 */
internal data class BlobRecord(
    val profileGuid: String,
    val name: String,
    val content: ByteArray?,
    val snapshotId: String?,
    val state: Int,
    val remoteContent: ByteArray? = null,
    val remoteSnapshotId: String? = null,
    val multiDevice: Boolean = false,
) {
    /**
     * These values are stored in the integer state column and passed to the queries below as
     * strings.
     */
    companion object {
        /** The same as the server's copy. */
        const val SYNCED = 0

        /** Written on this device, not yet on the server. */
        const val LOCAL = 1

        /** Differs from the server's copy; the game has to resolve it. */
        const val CONFLICT = 2

        /** Deleted on this device, not yet on the server. */
        const val DELETED = 3
    }
}

/** The cloud-save blobs kept on this device. */
internal interface BlobDatabase {
    /**
     * At most one row matches, since profile and name form the primary key.
     */
    fun get(profileGuid: String, name: String): BlobRecord?

    fun names(profileGuid: String): List<String>

    /**
     * Returns the LOCAL and DELETED rows ordered by name: the changes the queue sends before it
     * lists or reads.
     */
    fun pending(profileGuid: String): List<BlobRecord>

    fun put(record: BlobRecord)

    fun delete(profileGuid: String, name: String)

    /** Drops every blob that is synced with the server; unsynced changes stay. */
    fun flush()
}

internal class BlobDatabaseImpl(context: Context, private val telemetry: CloudSaveTelemetry) :
    SQLiteOpenHelper(context, "cloud_save_blobs.db", null, 1), BlobDatabase {

    override fun onCreate(db: SQLiteDatabase) {
        // The composite primary key keeps each blob name unique per profile, which lets put
        // replace a row rather than add a second one.
        db.execSQL(
            "CREATE TABLE blobs (profile_guid TEXT NOT NULL, name TEXT NOT NULL, content BLOB, snapshot_id TEXT, " +
                "state INTEGER NOT NULL, remote_content BLOB, remote_snapshot_id TEXT, multi_device INTEGER NOT NULL, " +
                "PRIMARY KEY (profile_guid, name))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    @Synchronized
    override fun get(profileGuid: String, name: String): BlobRecord? =
        query("profile_guid = ? AND name = ?", arrayOf(profileGuid, name)).firstOrNull()

    @Synchronized
    override fun names(profileGuid: String): List<String> =
        query("profile_guid = ? AND state != ?", arrayOf(profileGuid, BlobRecord.DELETED.toString())).map { it.name }

    @Synchronized
    override fun pending(profileGuid: String): List<BlobRecord> =
        query("profile_guid = ? AND state IN (?, ?)", arrayOf(profileGuid, BlobRecord.LOCAL.toString(), BlobRecord.DELETED.toString()))

    @Synchronized
    override fun put(record: BlobRecord) {
        val values = ContentValues().apply {
            put("profile_guid", record.profileGuid)
            put("name", record.name)
            put("content", record.content)
            put("snapshot_id", record.snapshotId)
            put("state", record.state)
            put("remote_content", record.remoteContent)
            put("remote_snapshot_id", record.remoteSnapshotId)
            // Stored as 0 or 1; query reads it back as true only for 1.
            put("multi_device", if (record.multiDevice) 1 else 0)
        }
        // CONFLICT_REPLACE removes any row with the same profile and name before inserting. put
        // therefore both creates and overwrites, and it writes every column, so fields left at
        // their defaults, such as remoteContent, become null.
        writableDatabase.insertWithOnConflict("blobs", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    @Synchronized
    override fun delete(profileGuid: String, name: String) {
        writableDatabase.delete("blobs", "profile_guid = ? AND name = ?", arrayOf(profileGuid, name))
    }

    @Synchronized
    override fun flush() {
        // Removes SYNCED rows for every profile; LOCAL, CONFLICT and DELETED rows remain.
        writableDatabase.delete("blobs", "state = ?", arrayOf(BlobRecord.SYNCED.toString()))
    }

    /**
     * Returns whole rows ordered by name and finds each column by its name, so the table's column
     * order does not matter. use closes the cursor even if mapping throws.
     */
    private fun query(selection: String, args: Array<String>): List<BlobRecord> =
        readableDatabase.query("blobs", null, selection, args, null, null, "name").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(
                        BlobRecord(
                            cursor.getString(cursor.getColumnIndexOrThrow("profile_guid")),
                            cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getBlob(cursor.getColumnIndexOrThrow("content")),
                            cursor.getString(cursor.getColumnIndexOrThrow("snapshot_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                            cursor.getBlob(cursor.getColumnIndexOrThrow("remote_content")),
                            cursor.getString(cursor.getColumnIndexOrThrow("remote_snapshot_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("multi_device")) == 1,
                        )
                    )
                }
            }
        }
}
