/*
 * Immutable inputs for HkdfBytesGenerator: input keying material, an optional salt, optional info,
 * and whether to skip the extract step. Arrays are copied on construction and every getter returns
 * a fresh copy, so callers cannot change the stored values through shared arrays. The public
 * constructor always sets skipExtract to false.
 */
package com.netflix.mediaclient.util.crypto.hkdf;

import org.bouncycastle.crypto.DerivationParameters;

public final class HkdfParameters implements DerivationParameters
{
    private final byte[] ikm;
    private final byte[] salt;
    private final byte[] info;
    private final boolean skipExtract;

    private HkdfParameters(final byte[] ikm, final byte[] salt, final byte[] info, final boolean skipExtract) {
        // A null IKM is rejected, but an empty one is accepted.
        if (ikm == null) {
            throw new IllegalArgumentException("IKM (input keying material) should not be null");
        }
        this.ikm = new byte[ikm.length];
        System.arraycopy(ikm, 0, this.ikm, 0, ikm.length);
        this.skipExtract = skipExtract;
        // An empty salt is stored as null, so the generator treats it like a missing salt and uses
        // a zero key of digest length.
        if (salt == null || salt.length == 0) {
            this.salt = null;
        }
        else {
            this.salt = new byte[salt.length];
            System.arraycopy(salt, 0, this.salt, 0, salt.length);
        }
        // A null info becomes an empty array, so getInfo does not return null and the generator
        // can read its length.
        if (info == null) {
            this.info = new byte[0];
        }
        else {
            this.info = new byte[info.length];
            System.arraycopy(info, 0, this.info, 0, info.length);
        }
    }

    public HkdfParameters(final byte[] ikm, final byte[] salt, final byte[] info) {
        this(ikm, salt, info, false);
    }

    public final byte[] getInfo() {
        final byte[] info = this.info;
        if (info == null) {
            return null;
        }
        final byte[] dst = new byte[info.length];
        System.arraycopy(info, 0, dst, 0, info.length);
        return dst;
    }

    public final boolean skipExtract() {
        return this.skipExtract;
    }

    public final byte[] getSalt() {
        final byte[] salt = this.salt;
        if (salt == null) {
            return null;
        }
        final byte[] dst = new byte[salt.length];
        System.arraycopy(salt, 0, dst, 0, salt.length);
        return dst;
    }

    public final byte[] getIkm() {
        final byte[] ikm = this.ikm;
        if (ikm == null) {
            return null;
        }
        final byte[] dst = new byte[ikm.length];
        System.arraycopy(ikm, 0, dst, 0, ikm.length);
        return dst;
    }
}
