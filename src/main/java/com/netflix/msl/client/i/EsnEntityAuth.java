/*
 * Entity authentication scheme tied to one ESN that is checked when the object is built.
 * isSupported compares that ESN with the application id to decide whether a device type is
 * supported, and checkSupported turns a negative answer into an MslEntityAuthException.
 */
package com.netflix.msl.client.i;

import androidx.annotation.NonNull;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.e.DeviceType;
import com.netflix.msl.e.SchemeSupport;
import com.netflix.msl.i.AuthScheme;

public final class EsnEntityAuth implements AuthScheme {

    /** Electronic Serial Number (ESN). */
    private final String esn;

    /**
     * @param esn Electronic Serial Number (ESN).
     */
    public EsnEntityAuth(@NonNull String esn) {
        // A null or whitespace-only argument is rejected here, so every later method can rely on
        // esn being non-null with at least one non-space character.
        if (esn == null || "".equals(esn.trim())) {
            throw new IllegalArgumentException("ESN missing!");
        }

        this.esn = esn;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.i.AuthScheme#checkSupported(java.lang.String, com.netflix.msl.e.DeviceType)
     */
    @Override
    public final void checkSupported(final String appId, final DeviceType deviceType) throws MslEntityAuthException {
        // Delegates to isSupported so both methods give the same answer for the same app id and
        // device type.
        if (!isSupported(appId, deviceType))
            throw new MslEntityAuthException(MslError.UNSUPPORTED_SCHEME,
                    "Authentication Scheme for Device Type Not Supported " + appId + ":" + deviceType.getName());
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.i.AuthScheme#isSupported(java.lang.String, com.netflix.msl.e.DeviceType)
     */
    @Override
    public final boolean isSupported(final String appId, final DeviceType deviceType) {
        // For ESN and ANY the app id must equal the stored ESN exactly, with no trimming or case
        // folding: esn "abc" matches appId "abc" but not "abc ", and a null appId gives false.
        if (deviceType == DeviceType.ESN || deviceType == SchemeSupport.ANY){
            return esn.equals(appId);
        } else if (deviceType == SchemeSupport.TYPE_A || deviceType == SchemeSupport.TYPE_B) {
            // TYPE_A and TYPE_B are accepted whatever the app id.
            return true;
        } else {
            return false;
        }
    }

}
