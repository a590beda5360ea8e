/*
 * Runs one prepared Room query and turns the first row of its result into a SocialPlayerEntry, or
 * returns null when no row comes back. Each of the eleven columns is looked up by name, and
 * nullable ones are checked with isNull before they are read. Integer and text-encoded fields go
 * through Converters or the DAO's presence conversion. The cursor is closed in a finally block
 * whatever happens.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import social.relations.Converters;
import social.relations.Relationship;
import social.relations.SocialPlayerDaoImpl;

import java.util.concurrent.Callable;

class SocialPlayerQuery implements Callable<SocialPlayerEntry> {
    /**
     * Supplies both the database to query and the presence-status conversion.
     */
    final SocialPlayerDaoImpl dao;
    final RoomSQLiteQuery query;

    public SocialPlayerQuery(SocialPlayerDaoImpl socialPlayerDao, RoomSQLiteQuery sqLiteQuery) {
        this.dao = socialPlayerDao;
        this.query = sqLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public SocialPlayerEntry call() {
        SocialPlayerEntry socialPlayerEntry = null;
        // Passing false and null asks DBUtil not to copy the cursor and gives it no cancellation
        // signal.
        Cursor cursorC = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int iD = CursorUtil.d(cursorC, "profile_guid");
            int iD2 = CursorUtil.d(cursorC, "ucid");
            int iD3 = CursorUtil.d(cursorC, "handle");
            int iD4 = CursorUtil.d(cursorC, "avatar_url");
            int iD5 = CursorUtil.d(cursorC, "relationship");
            int iD6 = CursorUtil.d(cursorC, "notification_state");
            int iD7 = CursorUtil.d(cursorC, "presence");
            int iD8 = CursorUtil.d(cursorC, "presence_latest_timestamp");
            int iD9 = CursorUtil.d(cursorC, "presence_app_title");
            int iD10 = CursorUtil.d(cursorC, "presence_app_id");
            int iD11 = CursorUtil.d(cursorC, "social_evidences");
            // Only the first row is read. Further rows are ignored, and an empty result leaves the
            // entry null.
            if (cursorC.moveToFirst()) {
                String string = cursorC.getString(iD);
                String string2 = cursorC.getString(iD2);
                String string3 = cursorC.isNull(iD3) ? null : cursorC.getString(iD3);
                String string4 = cursorC.isNull(iD4) ? null : cursorC.getString(iD4);
                // A null relationship cannot go into the entry, so the method throws
                // IllegalStateException instead of building one; the finally block still closes
                // the cursor.
                Relationship socialRelationship = Converters.toSocialRelationship(cursorC.getInt(iD5));
                if (socialRelationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                socialPlayerEntry = new SocialPlayerEntry(string, string2, string3, string4, socialRelationship, Converters.toNotificationState(cursorC.getInt(iD6)), SocialPlayerDaoImpl.toPresenceStatus(this.dao, cursorC.getString(iD7)), cursorC.isNull(iD8) ? null : Long.valueOf(cursorC.getLong(iD8)), cursorC.isNull(iD9) ? null : cursorC.getString(iD9), cursorC.isNull(iD10) ? null : Integer.valueOf(cursorC.getInt(iD10)), Converters.toEvidences(cursorC.getString(iD11)));
            }
            return socialPlayerEntry;
        } finally {
            cursorC.close();
        }
    }

    @Override
    public void finalize() {
        this.query.t();
    }
}
