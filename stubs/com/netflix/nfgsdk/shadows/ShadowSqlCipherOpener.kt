/*
 * Stands for the device's native SQLCipher under Robolectric: the test JVM can't load SQLCipher's
 * native library (and SQLCipher's classes are all native), so an encrypted store's opener leaves its
 * Room builder on the framework SQLite, which Robolectric runs natively. Registered for all tests in
 * src/test/resources/robolectric.properties.
 */
package com.netflix.nfgsdk.shadows

import androidx.room.RoomDatabase
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.netflix.nfgsdk.internal.storage.encryption.SqlCipherOpener")
class ShadowSqlCipherOpener {
    @Implementation
    fun <T : RoomDatabase> configure(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> = builder
}
