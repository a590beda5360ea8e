/*
 * Migration step whose migrate passes the connection an ALTER TABLE adding a nullable
 * remote_timestamp text column to slot_table.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import D1.a_2

import androidx.sqlite.SQLiteConnection

internal class AddRemoteTimestampMigration : a_2(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        J1.a_2.a(connection, "ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL")
    }
}
