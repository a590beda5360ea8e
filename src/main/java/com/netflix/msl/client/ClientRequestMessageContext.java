/*
 * Carries the settings of one outgoing request through the com.netflix.msl.a.getMetrics interface:
 * security flags, user id and user auth data, a payload, a key-request-data provider and the
 * service-token crypto contexts. The constructor is private, so instances come only from
 * ClientRequestMessageContextBuilder, whose build() hands every builder field to it. The
 * constructor fills in defaults for unset flags and for a null map. Most overrides return a stored
 * field. putMetric streams the payload out, CompositeMetrics() asks the provider for key request
 * data on each call, and set(...) decides when user auth data is offered. equals, hashCode and
 * toString cover every field.
 */
package com.netflix.msl.client;

import com.netflix.msl.io.SystemMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ClientRequestMessageContext implements com.netflix.msl.a.getMetrics
{
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    private final String remoteEntityIdentity;
    private final com.netflix.msl.a.setIsValid debugContext;
    private final String userId;
    private final com.netflix.msl.j.set userAuthData;
    /**
     * The array is stored as given, so changing it after build() changes what putMetric writes and
     * what equals compares.
     */
    private final byte[] payload;
    /**
     * This provider is dereferenced on every CompositeMetrics() call, so it must be set before
     * that call is made.
     */
    private final MetricsResult keyRequestDataProvider;
    /**
     * This map is never null after construction; a null argument becomes the shared empty map,
     * which can't be modified.
     */
    private final Map<String, com.netflix.msl.b.setIsValid> serviceTokenCryptoContexts;

    /**
     * The first three flags are boxed so that null can mean unset, while the two entity-auth flags
     * are primitives that reach here as false unless the builder set them.
     */
    private ClientRequestMessageContext(final Boolean encrypted, final Boolean integrityProtected, final Boolean nonReplayable,
            final String userId, final com.netflix.msl.a.setIsValid debugContext, final com.netflix.msl.j.set userAuthData,
            final byte[] payload, final String remoteEntityIdentity, final MetricsResult keyRequestDataProvider,
            final Map<String, com.netflix.msl.b.setIsValid> serviceTokenCryptoContexts,
            final boolean sendEntityauthdataWithMasterToken, final boolean restrictEntityauthdataWithMasterTokenToRenewal)
    {
        // Unset flags default to encrypted and integrity protected, but replayable
        this.encrypted = encrypted != null ? encrypted.booleanValue() : true;
        this.integrityProtected = integrityProtected != null ? integrityProtected.booleanValue() : true;
        this.nonReplayable = nonReplayable != null ? nonReplayable.booleanValue() : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A map that was supplied is kept as it is, so the caller's later edits show through
        // set().
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
    }

    public static ClientRequestMessageContextBuilder builder()
    {
        return new ClientRequestMessageContextBuilder();
    }

    @Override
    public final com.netflix.msl.f.setIsValid getMetric()
    {
        return null;
    }

    @Override
    public final void CompositeMetrics(final com.netflix.msl.a.getSnapshot builder, final boolean flag)
    {
    }

    @Override
    public final void getMetric(final SystemMetrics source, final InputStream inputStream)
    {
    }
    /**
     * With a null payload nothing is written and the output stays open; otherwise every byte is
     * written and the output is closed, even for an empty array, so the caller must not write to
     * it afterward.
     */
    @Override
    public final void putMetric(final com.netflix.msl.a.CompositeMetricsCollectorBuilder output) throws IOException
    {
        byte[] array;
        if ((array = this.payload) != null)
        {
            output.write(array);
            output.close();
        }
    }

    /**
     * The provider is asked again on each call; a null answer gives an empty set and any other
     * gives a one-element set, and neither set can be modified.
     */
    @Override
    public final Set<com.netflix.msl.d.getMetric> CompositeMetrics()
    {
        final com.netflix.msl.d.getMetric keyRequestData;
        if ((keyRequestData = this.keyRequestDataProvider.getKeyRequestData()) != null)
        {
            return Collections.singleton(keyRequestData);
        }
        return Collections.emptySet();
    }

    @Override
    public final boolean putMetric()
    {
        return false;
    }

    /**
     * This reports nonReplayable, which is false unless the builder set it.
     */
    @Override
    public final boolean CompositeMetricsCollector()
    {
        return this.nonReplayable;
    }

    /**
     * renewable is never read; e.g. (null, false, true) returns the stored userAuthData, which may
     * itself be null, while any non-null code, or required false, gives null.
     */
    @Override
    public final com.netflix.msl.j.set set(final com.netflix.msl.a.getMetrics.putMetric code, final boolean renewable, final boolean required)
    {
        // User authentication data is only offered when no code is given and it is required
        if (code == null && required)
        {
            return this.userAuthData;
        }
        return null;
    }

    @Override
    public final String CompositeMetricsCollectorBuilder()
    {
        return this.userId;
    }
    
    @Override
    public final com.netflix.msl.a.setIsValid createMetrics()
    {
        return this.debugContext;
    }
    
    /**
     * This returns the stored map itself, not a copy.
     */
    @Override
    public final Map<String, com.netflix.msl.b.setIsValid> set() {
        return this.serviceTokenCryptoContexts;
    }
    
    @Override
    public final String diff()
    {
        return this.remoteEntityIdentity;
    }

    /**
     * This reports sendEntityauthdataWithMasterToken.
     */
    @Override
    public final boolean getMetrics()
    {
        return this.sendEntityauthdataWithMasterToken;
    }

    /**
     * This reports integrityProtected, which is true when it was left unset.
     */
    @Override
    public final boolean getSnapshot()
    {
        return this.integrityProtected;
    }

    /**
     * This reports encrypted, which is true when it was left unset.
     */
    @Override
    public final boolean isValid()
    {
        return this.encrypted;
    }

    /**
     * This reports restrictEntityauthdataWithMasterTokenToRenewal.
     */
    @Override
    public final boolean setIsValid()
    {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }

    /**
     * The five flags are compared first, then each object field with null matching only null. The
     * payload is compared by content, so two contexts holding different arrays with the same bytes
     * are equal.
     */
    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClientRequestMessageContext))
        {
            return false;
        }
        final ClientRequestMessageContext other = (ClientRequestMessageContext) o;
        if (isValid() != other.isValid())
        {
            return false;
        }
        if (getSnapshot() != other.getSnapshot())
        {
            return false;
        }
        if (CompositeMetricsCollector() != other.CompositeMetricsCollector())
        {
            return false;
        }
        if (this.sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken)
        {
            return false;
        }
        if (this.restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal)
        {
            return false;
        }
        final String thisRemoteIdentity = diff();
        final String otherRemoteIdentity = other.diff();
        if (thisRemoteIdentity == null ? otherRemoteIdentity != null : !thisRemoteIdentity.equals(otherRemoteIdentity))
        {
            return false;
        }
        final com.netflix.msl.a.setIsValid thisDebugContext = createMetrics();
        final com.netflix.msl.a.setIsValid otherDebugContext = other.createMetrics();
        if (thisDebugContext == null ? otherDebugContext != null : !thisDebugContext.equals(otherDebugContext))
        {
            return false;
        }
        final String thisUserId = CompositeMetricsCollectorBuilder();
        final String otherUserId = other.CompositeMetricsCollectorBuilder();
        if (thisUserId == null ? otherUserId != null : !thisUserId.equals(otherUserId))
        {
            return false;
        }
        final com.netflix.msl.j.set thisUserAuthData = this.userAuthData;
        final com.netflix.msl.j.set otherUserAuthData = other.userAuthData;
        if (thisUserAuthData == null ? otherUserAuthData != null : !thisUserAuthData.equals(otherUserAuthData))
        {
            return false;
        }
        if (!Arrays.equals(this.payload, other.payload))
        {
            return false;
        }
        final MetricsResult thisProvider = this.keyRequestDataProvider;
        final MetricsResult otherProvider = other.keyRequestDataProvider;
        if (thisProvider == null ? otherProvider != null : !thisProvider.equals(otherProvider))
        {
            return false;
        }
        final Map<String, com.netflix.msl.b.setIsValid> thisContexts = this.serviceTokenCryptoContexts;
        final Map<String, com.netflix.msl.b.setIsValid> otherContexts = other.serviceTokenCryptoContexts;
        if (thisContexts == null ? otherContexts != null : !thisContexts.equals(otherContexts))
        {
            return false;
        }
        return true;
    }

    /**
     * The hash follows the same fields as equals: seed 1, times 59 per field, adding 79 for true,
     * 97 for false, 43 for null and Arrays.hashCode for the payload, so equal byte contents hash
     * alike. With the default flags (true, true, false, false, false) the first five steps give
     * 138, 8221, 485136, 28623121 and 1688764236, after which the int wraps on overflow.
     */
    @Override
    public final int hashCode()
    {
        int result = 1;
        result = result * 59 + (isValid() ? 79 : 97);
        result = result * 59 + (getSnapshot() ? 79 : 97);
        result = result * 59 + (CompositeMetricsCollector() ? 79 : 97);
        result = result * 59 + (this.sendEntityauthdataWithMasterToken ? 79 : 97);
        result = result * 59 + (this.restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        final String remoteIdentity = diff();
        result = result * 59 + (remoteIdentity == null ? 43 : remoteIdentity.hashCode());
        final com.netflix.msl.a.setIsValid context = createMetrics();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        final String user = CompositeMetricsCollectorBuilder();
        result = result * 59 + (user == null ? 43 : user.hashCode());
        final com.netflix.msl.j.set authData = this.userAuthData;
        result = result * 59 + (authData == null ? 43 : authData.hashCode());
        result = result * 59 + Arrays.hashCode(this.payload);
        final MetricsResult provider = this.keyRequestDataProvider;
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        final Map<String, com.netflix.msl.b.setIsValid> contexts = this.serviceTokenCryptoContexts;
        return result * 59 + (contexts != null ? contexts.hashCode() : 43);
    }

    /**
     * Every field is printed in full, including the payload bytes and the toString of
     * userAuthData.
     */
    @Override
    public final String toString()
    {
        return new StringBuilder("ClientRequestMessageContext(encrypted=").append(isValid())
                .append(", integrityProtected=").append(getSnapshot()).append(", nonReplayable=")
                .append(CompositeMetricsCollector()).append(", sendEntityauthdataWithMasterToken=")
                .append(this.sendEntityauthdataWithMasterToken)
                .append(", restrictEntityauthdataWithMasterTokenToRenewal=")
                .append(this.restrictEntityauthdataWithMasterTokenToRenewal)
                .append(", remoteEntityIdentity=").append(diff()).append(", debugContext=").append(createMetrics())
                .append(", userId=").append(CompositeMetricsCollectorBuilder()).append(", userAuthData=")
                .append(this.userAuthData).append(", payload=").append(Arrays.toString(this.payload))
                .append(", keyRequestDataProvider=").append(this.keyRequestDataProvider)
                .append(", serviceTokenCryptoContexts=").append(this.serviceTokenCryptoContexts).append(")")
                .toString();
    }

    /**
     * This builder collects values for build(); each field it leaves unset stays null or false and
     * is turned into the defaults in the private constructor. encrypted, integrityProtected,
     * serviceTokenCryptoContexts and remoteEntityIdentity are passed on as they stand; while null
     * they become true, true, an empty map and no identity.
     */
    public static class ClientRequestMessageContextBuilder
    {
        private com.netflix.msl.a.setIsValid debugContext;
        /**
         * Both primitive flags start as false and are passed to build() without any default
         * handling.
         */
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private boolean sendEntityauthdataWithMasterToken;
        /**
         * Null here means unset, and the constructor turns it into true.
         */
        private Boolean integrityProtected;
        private Map<String, com.netflix.msl.b.setIsValid> serviceTokenCryptoContexts;
        private String userId;
        private byte[] payload;
        private String remoteEntityIdentity;
        private Boolean encrypted;
        /**
         * Null here means unset, and the constructor turns it into false.
         */
        private Boolean nonReplayable;
        private com.netflix.msl.j.set userAuthData;
        private MetricsResult keyRequestDataProvider;

        ClientRequestMessageContextBuilder()
        {
        }

        public ClientRequestMessageContextBuilder debugContext(final com.netflix.msl.a.setIsValid debugContext)
        {
            this.debugContext = debugContext;
            return this;
        }

        public ClientRequestMessageContextBuilder keyRequestDataProvider(final MetricsResult keyRequestDataProvider)
        {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        public ClientRequestMessageContextBuilder nonReplayable(final Boolean nonReplayable)
        {
            this.nonReplayable = nonReplayable;
            return this;
        }

        public ClientRequestMessageContextBuilder userAuthData(final com.netflix.msl.j.set userAuthData)
        {
            this.userAuthData = userAuthData;
            return this;
        }

        public ClientRequestMessageContextBuilder sendEntityauthdataWithMasterToken(final boolean sendEntityauthdataWithMasterToken)
        {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        /**
         * Each call makes a new context from the builder's current values, so the builder can be
         * reused, but the payload array and the map are shared with every context it builds.
         */
        public ClientRequestMessageContext build()
        {
            return new ClientRequestMessageContext(this.encrypted, this.integrityProtected, this.nonReplayable, this.userId,
                    this.debugContext, this.userAuthData, this.payload, this.remoteEntityIdentity,
                    this.keyRequestDataProvider, this.serviceTokenCryptoContexts,
                    this.sendEntityauthdataWithMasterToken, this.restrictEntityauthdataWithMasterTokenToRenewal);
        }

        public ClientRequestMessageContextBuilder restrictEntityauthdataWithMasterTokenToRenewal(final boolean restrict)
        {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrict;
            return this;
        }

        public ClientRequestMessageContextBuilder payload(final byte[] payload)
        {
            this.payload = payload;
            return this;
        }

        public ClientRequestMessageContextBuilder userId(final String userId)
        {
            this.userId = userId;
            return this;
        }

        @Override
        public String toString()
        {
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + this.encrypted
                    + ", integrityProtected=" + this.integrityProtected + ", nonReplayable=" + this.nonReplayable
                    + ", userId=" + this.userId + ", debugContext=" + this.debugContext + ", userAuthData="
                    + this.userAuthData + ", payload=" + Arrays.toString(this.payload) + ", remoteEntityIdentity="
                    + this.remoteEntityIdentity + ", keyRequestDataProvider=" + this.keyRequestDataProvider
                    + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts
                    + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken
                    + ", restrictEntityauthdataWithMasterTokenToRenewal="
                    + this.restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }
    }
}
