/*
 * Keeps a game's shared stores in a private SharedPreferences file and serves them through query
 * and update only. The selection string carries the store key, and each stored value is the JSON
 * string as it was written.
 */
package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * The provider through which the games on the device that embed the SDK share its stores (the SSO
 * token, the device id, the logout and feature-flag stores): each game's store readers and writers
 * (ReadStore, BlobWriter) reach every provider that the store permission guards. A store is kept
 * under its key as the JSON that was written: an update writes each key of the values, a query
 * whose selection names a key answers one row with that JSON (none while the store is empty).
 * The manifest declares it exported, with grantUriPermissions and the ngpstore read and write
 * permission (GameConfigurationChecks checks that).
 */
class NgpContentProvider : ContentProvider() {
    private val stores by lazy {
        // requireNotNull is needed because context is null until the provider is attached. Being
        // lazy, the file opens on the first query or update.
        requireNotNull(context).getSharedPreferences("nf_ngp_store", Context.MODE_PRIVATE)
    }

    /**
     * There is nothing to set up at creation, because the preferences open lazily.
     */
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // The selection is the store key itself, not a SQL clause. Projection, selection args and
        // sort order are ignored.
        val key = selection ?: return null
        // Returns a one-column cursor named after the key. For key K with a saved value it has one
        // row; with no saved value it is empty.
        return MatrixCursor(arrayOf(key)).apply {
            stores.getString(key, null)?.let { addRow(arrayOf(it)) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Null or empty values change nothing and report 0 rows.
        if (values == null || values.size() == 0) return 0
        val editor = stores.edit()
        // Each value is stored as a string, and getAsString converts any value that is not already
        // a string.
        values.keySet().forEach { key -> editor.putString(key, values.getAsString(key)) }
        // commit writes synchronously, so the result is the number of keys saved, or 0 when the
        // write failed.
        return if (editor.commit()) values.size() else 0
    }

    /** Stores are only read and updated. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Nothing is ever deleted; the result is always 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
