/*
 * Supplies a database passphrase kept in SecureStorage under keyName. getOrCreatePassphrase first
 * calls loadStoredKey and returns any non-empty stored key. Otherwise it makes 32 bytes from a
 * strong SecureRandom, hex-encodes them, saves the text under keyName, and returns it. Storage
 * errors are logged and rethrown.
 */
package app.database.keys

import android.content.Context
import app.security.SecureStorage
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.HexUtils
import com.netflix.mediaclient.util.MslStore
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

class DatabaseKeyHandler(
    val context: Context,
    val keyName: String,
) {
    private val store by lazy { MslStore(context) }

    fun getOrCreatePassphrase(): CharArray {
        val storedKey = loadStoredKey()
        // A null and an empty stored key are treated alike, and either one leads to a new key.
        if (storedKey != null && !StringUtils.isEmpty(storedKey)) {
            return storedKey.toCharArray()
        }

        // The new key is saved before it is returned, so later calls read it back from storage.
        val generatedKey = ByteArray(32)
        SecureRandom.getInstanceStrong().nextBytes(generatedKey)
        val encoded = HexUtils.toHex(generatedKey)
        // A storage failure is logged and rethrown, so a key that was not saved is never returned.
        runCatching { SecureStorage.instance.storage.put(keyName, encoded) }
            .onFailure {
                Log.errorWithThrowable("nf_cloud_databaseKeyHandler", it, "Failed to load MSL store from secure store")
            }
            .getOrThrow()
        return encoded.toCharArray()
    }

    fun loadStoredKey(): String? {
        // A read failure is logged and rethrown.
        return runCatching { SecureStorage.instance.storage.get(keyName) }
            .onFailure {
                Log.errorWithThrowable("nf_cloud_databaseKeyHandler", it, "Failed to load MSL store from secure store")
            }
            .getOrThrow()
    }

    companion object
}
