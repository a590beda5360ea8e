/*
 * Wraps a persistent token store, RSA and ECC key handlers and an MSL context into one client that
 * sends requests, runs app boot with retries and manages stored user and entity data. The
 * constructor must finish first. It builds the encoder factory, message factory, token store and
 * context in dependency order and registers the configured boot keys. It may then run an ESN
 * migration that commits, wipes all stored data, or aborts construction when offline. Request
 * methods hand this client to short-lived request objects that read its store, context and
 * factories back through the getters. Replacing the token store rebuilds the context around it,
 * and several paths clear entity, user and service data together with the platform's authorization
 * tokens.
 */
package com.netflix.msl.client;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.config.MslBootKey;
import com.netflix.msl.client.config.MslBootKeys;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.client.config.MslPlatform;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.message.AppContextStorage;
import com.netflix.msl.client.message.MessageFactoryImpl;
import com.netflix.msl.client.message.RequestMessageContext;
import com.netflix.msl.client.migration.EsnMigrator;
import com.netflix.msl.client.request.AppBootRequest;
import com.netflix.msl.client.request.DefaultUrlRequest;
import com.netflix.msl.client.request.DeviceIdDelegate;
import com.netflix.msl.client.request.DeviceIdProvider;
import com.netflix.msl.client.request.DeviceIdSupplier;
import com.netflix.msl.client.request.MslRequest;
import com.netflix.msl.client.request.MslResponse;
import com.netflix.msl.client.request.RequestCallback;
import com.netflix.msl.client.store.DefaultTokenStore;
import com.netflix.msl.client.store.EccKeyHandler;
import com.netflix.msl.client.store.RsaKeyHandler;
import com.netflix.msl.client.store.TokenStore;
import com.netflix.msl.e.diff;
import com.netflix.msl.io.hashCode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base MSL client that holds the token store, the key handlers and the MSL context used to send requests and run app boot.
 */
public abstract class MslClient implements IMslClient, IMslTokenClient {
    /**
     * Taken from the configuration in the constructor; returned by getContext and given to the app
     * context storage that backs the crypto store.
     */
    @NonNull private Context applicationContext;
    @NonNull public final MslClientConfig config;
    @NonNull public final MslPlatform platform;
    @NonNull public final RsaHandler rsaHandler;
    @NonNull public final EccHandler eccHandler;

    /**
     * Starts as a DefaultTokenStore and can be replaced by setTokenStore; most data methods here
     * delegate straight to whichever store is current.
     */
    @NonNull private TokenStore tokenStore;

    /** Rebuilt whenever the token store is replaced. */
    @NonNull private MslClientContext mslContext;

    /** The app boot request of the latest attempt. */
    @Nullable private AppBootRequest currentAppBootRequest;

    /**
     * Created once in the constructor and shared by the message factory, the default token store
     * and every context built here, so it must exist before any of them.
     */
    @NonNull private hashCode encoderFactory;
    @NonNull private com.netflix.msl.a.hashCode cryptoStore;
    /** Holds whether this client is already handling an MSL entity mismatch. */
    @NonNull private AtomicBoolean handlingEntityMismatch = new AtomicBoolean(false);
    /**
     * Built over the encoder factory and handed to each request message context.
     */
    @NonNull private com.netflix.msl.a.setIsValid messageFactory;
    /** Only created when the configuration supports a device id. */
    @Nullable private DeviceIdProvider deviceIdProvider;
    /**
     * Chosen once from the config's CBOR flag and used as the only element of the format set given
     * to each context. It is assigned before the first context is built because the set reads it
     * at that moment.
     */
    @NonNull protected final com.netflix.msl.io.getSnapshot encoderFormat;

    @Override public final boolean hasTokens() {
        return tokenStore.hasTokens();
    }

    @Nullable
    @Override public final com.netflix.msl.f.getMetrics getUserIdDetails(@NonNull final String masterToken) {
        return tokenStore.getUserIdDetails(masterToken);
    }

    /**
     * Reads the pending user id details and then resets the store. Being synchronized, it cannot
     * interleave with clearUserData between the read and the reset.
     */
    @Override public final synchronized com.netflix.msl.getMetrics consumeUserIdDetails() {
        final com.netflix.msl.getMetrics userIdDetails = tokenStore.getPendingUserIdDetails();
        tokenStore.reset();
        return userIdDetails;
    }

    @NonNull
    protected abstract com.netflix.msl.e.CompositeMetrics createAppEntity() throws MslCryptoException;

    @NonNull
    public final com.netflix.msl.a.setIsValid getMessageFactory() {
        return messageFactory;
    }

    @Override public final String getIdentity() {
        return tokenStore.getIdentity();
    }

    @Override public final void clearEntityData() {
        tokenStore.clearEntityData();
    }

    @Override public final synchronized void clearUserData() {
        tokenStore.clearUserData();
    }

    /**
     * Has an effect only when the configuration is in debug mode and the store currently holds a
     * master token; otherwise nothing changes.
     */
    @Override public final void invalidateMasterToken() {
        if (config.isDebug()) {
            final com.netflix.msl.f.getMetric masterToken = tokenStore.getMasterToken();
            if (masterToken != null) {
                this.tokenStore.invalidateMasterToken(masterToken);
            }
        }
    }

    /**
     * @return the response data
     */
    @NonNull @Override
    public final MslResponse executeWithDefaultUrl(
        @NonNull final byte[] data,
        @Nullable final Map<String, String> cookies,
        final String userId,
        @Nullable final com.netflix.msl.j.set headers,
        @Nullable final List<Object> credentials
    ) throws MalformedURLException {
        // A new request object is made per call, so no request state carries over between calls.
        return new DefaultUrlRequest(this)
                .execute(data, cookies, userId, headers, credentials);
    }

    @NonNull @Override
    public final MslResponse execute(
        final String url,
        final byte[] content,
        final Map<String, String> cookies,
        final String userId,
        final com.netflix.msl.j.set httpHeaders,
        final Boolean closeware,
        final Object multipleRequestTransactionUUID,
        final List<Object> credentials,
        final boolean isStreaming,
        final boolean doNotReplaceUserId
    ) {
        // Each call builds a fresh MslRequest around this client, which reads the store, context
        // and factories back through the getters below.
        return new MslRequest(this)
                .execute(
                        url,
                        content,
                        cookies,
                        userId,
                        httpHeaders,
                        closeware,
                        multipleRequestTransactionUUID,
                        credentials,
                        isStreaming,
                        doNotReplaceUserId
                );
    }

    public final com.netflix.msl.a.getMetrics createMessageContext(
        final byte[] data,
        final String multipleRequestTransactionUUID,
        final com.netflix.msl.j.set initialHttpHeaders,
        final Boolean _closeware,
        final boolean isStreaming,
        final boolean tailOnly
    ) {
        // Streaming is turned on when the headers are of the streaming header type, even if
        // isStreaming is false. Encryption and integrity protection are always requested, while
        // the chunking settings come from the configuration.
        final boolean streaming = initialHttpHeaders instanceof com.netflix.msl.j.setIsValid || isStreaming;
        return RequestMessageContext.newBuilder()
                .headers(initialHttpHeaders)
                .client(this)
                .payload(data)
                .transactionId(multipleRequestTransactionUUID)
                .closeware(_closeware)
                .messageFactory(messageFactory)
                .streaming(streaming)
                .tailOnly(tailOnly)
                .encrypted(Boolean.TRUE)
                .integrityProtected(Boolean.TRUE)
                .deviceIdProvider(deviceIdProvider)
                .chunkingEnabled(config.isMslPayloadChunkingEnabled())
                .chunkSize(config.getMslPayloadChunkSize())
                .build();
    }

    /**
     * Ensures details exist under masterToken by copying them from newMasterTokenSerialNumber. It
     * returns true at once if masterToken already has details, false if the source has none or the
     * store rejects the write, and true after a successful copy.
     */
    @Override public final boolean copyUserIdDetails(@NonNull final String newMasterTokenSerialNumber, @NonNull final String masterToken) {
        if (tokenStore.getUserIdDetails(masterToken) != null) return true;
        final com.netflix.msl.f.getMetrics userIdDetails = tokenStore.getUserIdDetails(newMasterTokenSerialNumber);
        if (userIdDetails == null) {
            return false;
        }

        try {
            this.tokenStore.putUserIdDetails(masterToken, userIdDetails);
        } catch (final MslException e) {
            return false;
        }
        return true;
    }

    @Override public final void storeUserIdDetails(final String masterTokenSerialNo, final String userIdDetails) throws MslException {
        this.tokenStore.storeUserIdDetails(masterTokenSerialNo, userIdDetails);
    }

    @NonNull @Override
    public final byte[] encode(@NonNull final byte[] data) {
        return tokenStore.encode(data);
    }

    /** Replaces the token store and rebuilds the MSL context around it. */
    public final void setTokenStore(@NonNull final TokenStore tokenStore) throws MslCryptoException {
        // The field is assigned before the context is rebuilt, so if createAppEntity throws, the
        // new store stays in place next to the previous context.
        this.tokenStore = tokenStore;
        mslContext = createContext(createAppEntity(), this.tokenStore, createEntityFactories(), createUserFactories(), encoderFactory, new HashSet<com.netflix.msl.io.getSnapshot>() {{
            add(encoderFormat);
        }});
    }

    /**
     * Clears the same four things as the wiping branch of ESN migration and handleEntityMismatch,
     * but without logging or a logout.
     */
    public final void clearAllTokens() {
        this.tokenStore.clearEntityData();
        this.tokenStore.clearUserData();
        this.tokenStore.clearServiceData();
        this.platform.clearAllAuthorizationTokens();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Msl Client construction
    ///////////////////////////////////////////////////////////////////////////////////////////

    public MslClient(@NonNull final MslClientConfig context, @NonNull final MslPlatform mslBootKeys) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        this.config = context;

        this.applicationContext = context.getApplicationContext();
        this.platform = mslBootKeys;
        // Left null when the config does not support a device id; both device id getters then
        // return null.
        this.deviceIdProvider = context.shouldSupportDeviceId() ? new DeviceIdProvider(this.config) : null;

        com.netflix.msl.i.CompositeMetrics.set(new com.netflix.msl.i.set());
        this.encoderFactory = new com.netflix.msl.io.set();
        final com.netflix.msl.a.equals httpCryptoContextFactory = new com.netflix.msl.a.equals();
        this.cryptoStore = new com.netflix.msl.a.hashCode(httpCryptoContextFactory, new AppContextStorage(applicationContext));
        context.getEsn();

        // Both handlers are built from the same config and platform before any boot key is
        // registered with them.
        this.rsaHandler = new RsaKeyHandler(context, mslBootKeys);
        this.eccHandler = new EccKeyHandler(context, mslBootKeys);

        // The encoder factory must already exist here because the message factory, the default
        // store and the context below all take it.
        this.messageFactory = new MessageFactoryImpl(encoderFactory);
        this.tokenStore = new DefaultTokenStore(applicationContext, mslBootKeys, encoderFactory);

        this.encoderFormat = context.isCborEnabled() ? com.netflix.msl.io.getSnapshot.getMetric : com.netflix.msl.io.getSnapshot.set;
        // createAppEntity and the two factory methods are abstract calls made from the
        // constructor. Their overrides run before subclass field initializers and constructor
        // bodies, so they must not depend on those.
        this.mslContext = createContext(createAppEntity(), this.tokenStore, createEntityFactories(), createUserFactories(), encoderFactory, new HashSet<com.netflix.msl.io.getSnapshot>() {{
            add(encoderFormat);
        }});
        context.isEsnMigrationRequired();

        // Register the boot keys with their key handlers
        final MslBootKeys bootConfig = context.getAppBootConfig().getMslBootKeys();
        // A missing entry is skipped; otherwise the key material is registered under the name of
        // its key id.
        final MslBootKey eccEntry = bootConfig.getKey(MslBootKey.KeyType.ECC);
        if (eccEntry != null) {
            eccEntry.getKeyId();
            this.eccHandler.registerKey(eccEntry.getKeyId().name(), eccEntry.getKeyMaterial());
        }
        final MslBootKey rsaEntry = bootConfig.getKey(MslBootKey.KeyType.RSA);
        if (rsaEntry != null) {
            rsaEntry.getKeyId();
            this.rsaHandler.registerKey(rsaEntry.getKeyId().name(), rsaEntry.getKeyMaterial());
        }
        // At least one key type must be configured. The check runs after both registrations, so
        // any key that is present is already registered when this throws.
        if (eccEntry == null && rsaEntry == null) {
            throw new IllegalArgumentException("Provided MSL keys does NOT support ECC or RSA. This should NOT happen!");
        }

        ((DefaultTokenStore) this.tokenStore).setContext(mslContext);

        // ESN migration
        if (context.isEsnMigrationRequired()) {
            // The store is reset before migrating and committed only when migrate returns
            // normally, so a failed migration never commits.
            try {
                tokenStore.reset();
                EsnMigrator.create(this).migrate();
                tokenStore.commit();
                mslBootKeys.logHandledException("ESN migration success.", null, null, false);
            } catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException | KeyRequestFailedException excpetion) {
                // Without connectivity the failure is treated as temporary: construction aborts,
                // so the caller gets no client instance.
                if (!platform.getNetworkProvider().isConnectedOrConnecting()) {
                    // Without connectivity the store is kept and the previous ESN state is restored instead.
                    platform.restorePreviousStateOnEsnMigrationFailure(config.getPreviousEsn());
                    platform.logHandledException("ESN migration failed, no network!", null, null, false);
                    throw new EsnMigrationFailedNoNetworkException();
                }

                // With connectivity the failure is treated as final. All stored entity, user and
                // service data and the platform's authorization tokens are dropped, and the
                // constructor returns normally with a client that has no credentials. Exceptions
                // other than the four caught types propagate out of the constructor.
                tokenStore.clearEntityData();
                tokenStore.clearUserData();
                tokenStore.clearServiceData();
                this.platform.clearAllAuthorizationTokens();
                platform.logHandledException("ESN migration failed!", null, null, false);
            }
        }
    }

    @NonNull
    protected abstract Map<com.netflix.msl.e.toString, diff> createEntityFactories();

    @NonNull
    protected abstract Map<com.netflix.msl.d.set, com.netflix.msl.d.diff> createUserFactories();

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Generic methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    @NonNull
    public abstract URL getUrl(@NonNull String esn, @Nullable Object multipleRequestTransactionUUID);

    @NonNull
    public final TokenStore getTokenStore() {
        return tokenStore;
    }

    @NonNull
    public final com.netflix.msl.a.hashCode getCryptoStore() {
        return cryptoStore;
    }

    @NonNull
    public final Context getContext() {
        return applicationContext;
    }

    @NonNull
    public final MslClientConfig getConfig() {
        return config;
    }

    @NonNull
    public final MslClientContext getMslContext() {
        return mslContext;
    }

    @NonNull
    public final RsaHandler getRsaHandler() {
        return rsaHandler;
    }

    @NonNull
    public final hashCode getEncoderFactory() {
        return encoderFactory;
    }

    /**
     * This method and getKeyRequestData delegate to the same platform call; only their declared
     * return types differ.
     */
    public final com.netflix.msl.d.getMetrics getKeyRequestDataProvider() {
        return this.platform.getKeyRequestData();
    }

    @Override
    public final com.netflix.msl.d.getMetric getKeyRequestData() {
        return this.platform.getKeyRequestData();
    }

    public final MslPlatform getPlatform() {
        return platform;
    }

    /**
     * Both device id getters return the same provider object, seen through two interfaces.
     */
    public final DeviceIdSupplier getDeviceIdSupplier() {
        return this.deviceIdProvider;
    }

    public final DeviceIdDelegate getDeviceIdDelegate() {
        return this.deviceIdProvider;
    }

    /**
     * The check-and-set runs under a lock so only one caller takes the flag; the clearing, logout
     * and logging then run outside the lock. Nothing in this class clears the flag again, so every
     * later call returns without doing anything.
     */
    public final void handleEntityMismatch() {
        boolean performLogout = false;
        synchronized (handlingEntityMismatch) {
            final boolean isPerformingLogout = handlingEntityMismatch.get();
            if (!isPerformingLogout) {
                handlingEntityMismatch.set(true);
                performLogout = true;
            }
        }
        if (performLogout) {
            tokenStore.clearEntityData();
            tokenStore.clearUserData();

            tokenStore.clearServiceData();
            platform.clearAllAuthorizationTokens();
            platform.performMslLogout();
            platform.logHandledException("MSL entity mismatch handled.", null, null, false);
        }
    }

    /**
     * The token store is passed as the app user and the encoder factory as the user store, and the
     * format set goes in as the metrics collectors argument.
     */
    private static MslClientContext createContext(@NonNull final com.netflix.msl.e.CompositeMetrics appEntity, @NonNull final com.netflix.msl.i.setIsValid appUser,
        @NonNull final Map<com.netflix.msl.e.toString, diff> entityFactories,
        @NonNull final Map<com.netflix.msl.d.set, com.netflix.msl.d.diff> userFactories,
        @NonNull final hashCode userStore,
        @NonNull final Set<com.netflix.msl.io.getSnapshot> metricsCollectors
    ) {
        return new MslClientContext.Builder()
                .appEntity(appEntity)
                .appUser(appUser)
                .entityFactories(entityFactories)
                .userFactories(userFactories)
                .userStore(userStore)
                .metricsCollectors(metricsCollectors)
                .build();
    }

    /**
     * Pairs a callback with the future of its pending result; both fields are public and stay
     * unset until a caller fills them.
     */
    public static class RequestHolder {
        public RequestCallback callback;
        public Future<com.netflix.msl.a.hashCode.getMetrics> result;
    }

    @NonNull
    @Override
    public final com.netflix.android.org.json.putMetric appBootWithUrl(final String url, final com.netflix.android.org.json.putMetric message, final List<Object> credentials) {
        // Total attempts are retries plus one. For example, a configured value of 2 gives attempts
        // at i = 0, 1 and 2, with the delay applied before the second and the third.
        int retries = config.getAppBootConfig().getNumberOfRetriesOnFailure();

        //protection for misconfiguration
        if(retries < 0) {
            retries = 0;
        }

        for (int i = 0; i < retries + 1; i++) {
            if(i > 0) {
                final int delayOnRetriesInMs = config.getAppBootConfig().getDelayOnAppBootRetriesInMs();
                final boolean isDebug = config.isDebug();

                // A delay of zero or less retries immediately, and the main-thread check is
                // skipped.
                if(delayOnRetriesInMs > 0) {
                    //Fail in debug builds when retrying on the main thread
                    if(isDebug && (Looper.myLooper() == Looper.getMainLooper())) {
                        throw new IllegalStateException("Running on main thread when we should not be");
                    }

                    try {
                        Thread.sleep(delayOnRetriesInMs);
                    } catch (final InterruptedException e) {
                        // An interrupt cuts the delay short; the flag is restored and the next
                        // attempt still runs.
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // A fresh request is made per attempt, and the field always points at the latest one,
            // even after it fails.
            final AppBootRequest request = currentAppBootRequest = new AppBootRequest(this);

            try {
                return request.executeWithUrl(url, message, credentials);
            } catch (final Throwable e) {
                // Failures before the last attempt are swallowed so the loop retries. Because
                // Throwable is caught, errors are retried as well as exceptions.
                if(i == retries) {
                    //Retries exhausted: log and rethrow
                    final int nextAttempt = i + 1;
                    logAppBootFailure(e, nextAttempt);

                    throw e;
                }
            }
        }

        // Not reached in practice. With retries clamped to at least zero the loop body runs at
        // least once, and its last iteration either returns or rethrows.
        throw new IllegalStateException("We should never end here");
    }

    @NonNull
    @Override
    public final com.netflix.android.org.json.putMetric appBoot(final com.netflix.android.org.json.putMetric message, final List<Object> credentials) {
        // Uses the same retry scheme as appBootWithUrl; the only difference is that each request
        // calls execute without a URL.
        int retries = config.getAppBootConfig().getNumberOfRetriesOnFailure();

        //protection for misconfiguration
        if(retries < 0) {
            retries = 0;
        }

        for (int i = 0; i < retries + 1; i++) {
            if(i > 0) {
                final int delayOnRetriesInMs = config.getAppBootConfig().getDelayOnAppBootRetriesInMs();
                final boolean isDebug = config.isDebug();

                if(delayOnRetriesInMs > 0) {
                    //Fail in debug builds when retrying on the main thread
                    if(isDebug && (Looper.myLooper() == Looper.getMainLooper())) {
                        throw new IllegalStateException("Running on main thread when we should not be");
                    }

                    try {
                        Thread.sleep(delayOnRetriesInMs);
                    } catch (final InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            final AppBootRequest request = currentAppBootRequest = new AppBootRequest(this);

            try {
                return request.execute(message, credentials);
            } catch (final Throwable e) {
                if(i == retries) {
                    //Retries exhausted: log and rethrow
                    final int nextAttempt = i + 1;
                    logAppBootFailure(e, nextAttempt);

                    throw e;
                }
            }
        }

        throw new IllegalStateException("We should never end here");
    }

    @Override
    @NonNull
    public final com.netflix.android.org.json.putMetric buildAppBootMessage(@Nullable final Long accountId, @Nullable final Long profileId, @Nullable final byte[] targetPublicKey) {
        return AppBootRequest.buildMessage(accountId, profileId, targetPublicKey);
    }

    @Override
    @NonNull
    public final com.netflix.android.org.json.putMetric buildDefaultAppBootMessage() {
        // Builds the same message as buildAppBootMessage with account id, profile id and target
        // key all null.
        return AppBootRequest.buildMessage(null, null, null);
    }

    private void logAppBootFailure(@NonNull final Throwable error, final int nextAttempt) {
        // Make sure we have connectivity
        if (!platform.getNetworkProvider().isConnectedOrConnecting()) {
            return;
        }

        final MslBootKey primaryKeys = this.config.getAppBootConfig().getMslBootKeys().getPrimaryKey();
        final MslBootKey fallbackKeys = this.config.getAppBootConfig().getMslBootKeys().getFallbackKey();

        final Map<String, String> additionalData = new HashMap<>();
        additionalData.put("appBootUrl", "default");
        // The primary key type is always recorded; the fallback key type is added only when a
        // fallback key is configured.
        additionalData.put("primaryKeyType", primaryKeys.getKeyType().name());

        if(fallbackKeys != null) {
            additionalData.put("fallbackKeyType", fallbackKeys.getKeyType().name());
        }

        // Holds i + 1 from the caller, which on the last attempt equals the total attempts made,
        // e.g. 3 when retries is 2.
        additionalData.put("attempt", String.valueOf(nextAttempt));
        platform.logHandledException("Appboot failed", error, additionalData, false);
    }
}
