/*
 * Declares the agent that sends data requests over MSL and manages the MSL side of user identity:
 * profile switches, user ID updates, logout, reset and renewal of user authentication data. It
 * also signs byte arrays, turns MSL error exceptions into a Status, and exposes the network agent
 * and user credential registry it works with.
 */
package com.netflix.mediaclient.service.msl;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.RenewUserAuthenticationData;

public interface MSLAgent extends Agent  {
    public static final String NAME = "MSLAgent";

    boolean addRequest(NetflixDataRequest webRequest);

    void prepareDataRequest(MSLRequest msl);

    boolean prepareProfileSwitch(@NonNull String newUserId, @NonNull String newGuuid);

    void reset();

    byte[] sign(final byte[] encoded);

    boolean isUserKnown(String id);

    void logout();

    String getMslMasterToken();

    void updateUserId(String userId, String currentUserId) throws MslException;

    RenewUserAuthenticationData resetRenewUserAuthenticationData();

    Status inspectMslError(MslErrorException errorException);

    NetworkAgent getNetworkAgent();

    /** The user that requests are sent for, unless a request names its profile. */
    MSLUserCredentialRegistry getUserCredentialRegistry();
}
