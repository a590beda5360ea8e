/*
 * Singleton Key that writes no bytes into the digest, so it adds nothing to a disk cache key. The
 * private constructor keeps INSTANCE the only object.
 */
package glide.signature;

import cache.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override // cache.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
