/*
 * Holds a key set identifier in two linked forms, a Base64 string and its decoded bytes, built
 * from either one and rejecting null or empty input with IllegalStateException.
 */
package com.netflix.msl;

import android.util.Base64;

import androidx.annotation.NonNull;

public class KeyId
{
    private final String keyId;
    private final byte[] keyData;

    public KeyId(String keyId)
    {
        if(keyId == null || "".equals(keyId.trim()))
            throw new IllegalStateException("Key Set ID can not be empty!");
        this.keyId = keyId;
        // A non-blank string can still decode to no bytes, so the decoded result is checked
        // separately.
        this.keyData = Base64.decode(keyId, Base64.DEFAULT);
        if(keyData == null || keyData.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
    }

    public KeyId(byte[] keyData)
    {
        this.keyData = keyData;
        if(keyData == null || keyData.length == 0)
            throw new IllegalStateException("Key Set ID can not be empty!");
        // NO_WRAP keeps the encoded identifier on one line with no trailing newline.
        this.keyId = Base64.encodeToString(keyData, Base64.NO_WRAP);
    }

    public final String getKeyId()
    {
        return keyId;
    }

    public final byte[] getKeyData()
    {
        return keyData;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "KeyId{" +
                keyId +
                '}';
    }
}
