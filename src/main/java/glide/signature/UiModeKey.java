/*
 * Key that combines the app-version signature with the night-mode bits of the current
 * configuration. Entries cached in different night modes therefore get different keys, while equal
 * mode and version give equal keys.
 */
package glide.signature;

import cache.Key;

import util.Util;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key {
    private final Key key;
    private final int uiMode;

    private UiModeKey(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    public static Key create(Context context) {
        Key signature = AppVersionSignature.getSignature(context);
        // keep only the night-mode bits of the configuration
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeKey(uiMode, signature);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeKey)) {
            return false;
        }
        UiModeKey uiModeKey = (UiModeKey) obj;
        return this.uiMode == uiModeKey.uiMode && this.key.equals(uiModeKey.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.uiMode);
    }

    @Override // cache.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go in first, then the mode as four big-endian bytes. Changing
        // this order changes every stored disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
