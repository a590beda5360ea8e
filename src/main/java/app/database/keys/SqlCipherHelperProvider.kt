/*
 * Implements DatabaseSecurity by giving a Room builder an SQLCipher open helper factory keyed with
 * the DatabaseKeyHandler passphrase. hasKey reports whether a non-empty key is already stored.
 */
package app.database.keys

import android.content.Context
import androidx.room.RoomDatabase
import com.netflix.mediaclient.util.StringUtils
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.nio.CharBuffer
import java.nio.charset.Charset

class SqlCipherHelperProvider(
    context: Context,
    keyName: String,
) : DatabaseSecurity {
    val keyHandler = DatabaseKeyHandler(context, keyName)

    override fun RoomDatabase.Builder<*>.withEncryption(): RoomDatabase.Builder<*> {
        // The loaded flag makes later calls skip loading the native library.
        if (!loaded) {
            System.loadLibrary("sqlcipher")
            loaded = true
        }

        // The chars are encoded as UTF-8 bytes. ASCII characters take one byte each, so a
        // 64-character key gives 64 bytes.
        val passphrase = keyHandler.getOrCreatePassphrase().run {
            if (isEmpty()) {
                ByteArray(0)
            } else {
                val byteBuffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(this))
                // limit is the count of encoded bytes, which get copies into the array.
                ByteArray(byteBuffer.limit()).also(byteBuffer::get)
            }
        }

        val factory = SupportOpenHelperFactory(passphrase)
        return openHelperFactory(factory)
    }

    override fun hasKey(): Boolean =
        !StringUtils.isEmpty(keyHandler.loadStoredKey())

    companion object
}
