package com.netflix.nfgsdk.internal.storage.encryption

import android.content.Context
import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.database.config.DatabaseConfigurator as RoomDatabaseConfigurator
import java.nio.CharBuffer
import java.nio.charset.Charset
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class SqlCipherOpener(context: Context, name: String) : RoomDatabaseConfigurator {

    companion object

    private val keyHandler = DatabaseKeyHandler(context, name)

    /**
     * Check if a key is available.
     */
    fun hasKey(): Boolean {
        return keyHandler.hasKey()
    }

    /**
     * Sets up the given RoomDatabase builder to use SqlCipher for being backed
     * by an encrypted database.
     */
    override fun <T : RoomDatabase> configure(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // loads the SQLCipher native library once, when first needed
        SqlCipherLoader.load()
        // Reading the key generates and stores one on first use.
        val keyChars = keyHandler.key()
        val keyBytes: ByteArray
        if (keyChars.isNotEmpty()) {
            // UTF-8 encoding of the key; only bytes up to the buffer's limit are copied, since the
            // backing array can be longer than the encoded key.
            val byteBuffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(keyChars))
            keyBytes = ByteArray(byteBuffer.limit())
            byteBuffer.get(keyBytes)
        } else {
            keyBytes = ByteArray(0)
        }
        // The factory opens the database with these bytes as its passphrase.
        val factory = SupportOpenHelperFactory(keyBytes)
        return builder.openHelperFactory(factory)
    }
}
