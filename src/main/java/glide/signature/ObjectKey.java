/*
 * Key that wraps any object. Equality and hash code come from the wrapped object, and the disk
 * cache digest receives the bytes of its toString in Key.CHARSET.
 */
package glide.signature;

import cache.Key;

import util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    private final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override // cache.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString feeds the digest, so two objects with the same string form yield the same
        // disk key bytes, even if equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }
}
