/*
 * Bundles a user ID with a master token and a user ID token as one public, mutable record; the
 * constructor stores each argument as given, with no null checks.
 */
package com.netflix.msl;

import androidx.annotation.NonNull;

public class RenewUserAuthenticationData
{
    public String userId;
    public com.netflix.msl.tokens.MasterToken masterToken;
    public com.netflix.msl.tokens.UserIdToken userIdToken;

    public RenewUserAuthenticationData(String userId, com.netflix.msl.tokens.MasterToken masterToken, com.netflix.msl.tokens.UserIdToken userIdToken)
    {
        this.userId = userId;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
    }

    @NonNull
    @Override
    public String toString()
    {
        // The user ID is quoted, while each token prints through its own toString.
        return "RenewUserAuthenticationData{" +
                "userId='" + userId + '\'' +
                ", masterToken=" + masterToken +
                ", userIdToken=" + userIdToken +
                '}';
    }
}
