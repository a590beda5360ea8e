/*
 * Runs the client side of an appboot exchange: it builds the appboot request JSON, picks an
 * appboot URL tagged with the selected boot key type, posts the body and parses the JSON reply,
 * then loads the msltruststore keys into the RSA store. The two public putMetric overloads are the
 * entry points: one uses the default URL with an optional HTTP retry, the other a URL built from a
 * caller's base. On failure both record the error in the shared metrics tracker, which later
 * steers key selection, and retry once when getMslBootKeys().set() is non-null. Checked exceptions
 * leave through sneakyThrow without being declared.
 */
package com.netflix.msl.client.d;

import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.android.org.json.JSONObject;
import com.netflix.games.performance.telemetry.Custom;
import com.netflix.mediaclient.runtime.MethodRegistry;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.client.CompositeMetricsCollector;
import com.runtime.strings.DecodeState;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Facilitates appboot exchanges.
 */
public final class CompositeMetrics extends equals {

    /** Mask applied to the values produced while decoding embedded strings. */
    private static long stringKey = 5305810112846531556L;

    /**
     * Built once in the constructor and shared state for the exchange: putMetric overloads feed it
     * failure records, and selectBootKey asks it which key to use next.
     */
    private final com.netflix.msl.client.getMetrics metrics;

    /**
     * Construct an appboot exchange.
     *
     * @param metricsOwner     A reference back to our owning client context.
     * @throws NullPointerException if {@code metricsOwner} is {@code null}.
     */
    public CompositeMetrics(@NonNull final com.netflix.msl.client.setIsValid metricsOwner) {
        super(metricsOwner);

        // Reads the boot key pair once from the app boot config; later methods re-read the config
        // each time rather than caching these keys.
        final com.netflix.msl.client.b.diff bootKeys = metricsOwner.addMetricsCollector().getAppBootConfig().getMslBootKeys();
        // When the config has no key from set(), the tracker gets null here, so it is built with
        // only the putMetric() key's value.
        final com.netflix.msl.client.b.getMetric.putMetric currentPrimaryType = bootKeys.set() != null ? bootKeys.set().CompositeMetrics() : null;
        metrics = new com.netflix.msl.client.getMetrics(bootKeys.putMetric().CompositeMetrics(), currentPrimaryType);
    }

    /**
     * Selects the boot key for the next request: the fallback key when the
     * tracker asks for it, otherwise the primary key.
     */
    private com.netflix.msl.client.b.getMetric selectBootKey() {
        // A true result from the tracker makes the key from set() the choice; requireNonNull then
        // throws NullPointerException if the config has no such key.
        if (metrics.putMetric()) {
            final com.netflix.msl.client.b.getMetric fallbackKey = getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().set();
            Objects.requireNonNull(fallbackKey);
            com.netflix.msl.client.d.CompositeMetrics();
            return getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().set();
        } else {
            // The returned key is fetched again after this call instead of being reused, so the
            // result reflects the config as it stands when the method returns.
            getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().putMetric().CompositeMetrics();
            return getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().putMetric();
        }
    }

    /**
     * Runs one of two operations, chosen by the selector arguments: building the
     * default appboot URL, or posting an appboot request.
     *
     * @param args for the URL: the exchange; for the request: the exchange, the URL,
     *             the request body and the request headers.
     * @return the default appboot URL or the posted request.
     */
    public static Object getMetric(int seedA, int selectorA, int selectorB, Object[] args, int seedB, int seedC, int seedD) {
        // Derives bitwise and linear terms from the selector and seed arguments; all arithmetic
        // wraps at 32 bits, so the squares and products below overflow freely and only the final
        // int value matters.
        int orMix = ~(selectorB | seedC) | selectorA;
        int orAll = seedC | (selectorB | selectorA);
        int notB = ~selectorB;
        int linear = selectorB + selectorA + seedA + -421447895 * seedB + -859425246 * seedD;
        int linearSquared = linear * linear;
        int poly = selectorB * 1303038832 + 2077918271 + selectorA * 1303038832 + orMix * -49 + orAll * -49 + notB * 49 + seedA * 1303038783
                + seedB * 1583617559 + seedD * -1102559138 + linearSquared * 510722048;
        // Only an expression value of exactly 1 falls through to posting a request; every other
        // value returns the default URL. The two callers cast the result to a URL or a posted
        // request, so each relies on its own selector pair reaching the matching branch.
        if (selectorB * -629045104 + 1817116672 + -629045104 * selectorA + orMix * -1407420559 + -1407420559 * orAll + 1407420559 * notB
                + -2036465664 * seedA + -2125594624 * seedB + 888930304 * seedD + 441384960 * linearSquared + poly * poly * 607191040 != 1) {
            return resolveDefaultUrl(args);
        }

        // The request branch expects args to hold, in order, the exchange, the target URL, the
        // body bytes and the header list; a shorter array or wrong types fail with
        // ArrayIndexOutOfBoundsException or ClassCastException.
        final CompositeMetrics exchange = (CompositeMetrics) args[0];
        final URL url = (URL) args[1];
        final byte[] body = (byte[]) args[2];
        final List headers = (List) args[3];
        final com.netflix.msl.client.a.putMetric.CompositeMetrics builder = com.netflix.msl.client.a.putMetric.equals();
        final Boolean enabled = Boolean.TRUE;
        // The builder receives the body bytes, two TRUE flags and one FALSE flag, and the chunking
        // switch and chunk size from the metrics collector config; the final set() produces the
        // request object.
        final com.netflix.msl.client.a.putMetric request = builder.diff(enabled).CompositeMetrics(exchange.getMetric_3)
                .CompositeMetrics(body).set(exchange.getMetric_3.SystemMetrics()).CompositeMetrics(enabled)
                .equals(Boolean.FALSE).diff(exchange.getMetric_3.SystemMetricsLoggerDelegate())
                .getMetrics(exchange.getMetric_3.addMetricsCollector().isMslPayloadChunkingEnabled())
                .CompositeMetrics(exchange.getMetric_3.addMetricsCollector().getMslPayloadChunkSize()).set();
        // result.set must be assigned before the call below, because that call takes result.set as
        // its third argument.
        final com.netflix.msl.client.setIsValid.getMetric result = new com.netflix.msl.client.setIsValid.getMetric();
        result.set = new setIsValid(exchange.getMetric_3.SystemMetricsLogger(),
                exchange.getMetric_3.SystemMetricsCollector(), url, headers);
        result.getMetric = exchange.getMetric_3.checkNotNull()
                .diff(exchange.getMetric_3.getLatestDiffAndReset(), request, result.set);
        return result;
    }

    /**
     * Builds the default appboot URL from the network provider, adding the
     * selected key type as a query parameter when there is one.
     *
     * @param args the exchange at index 0.
     * @return the default appboot URL.
     */
    private static Object resolveDefaultUrl(final Object[] args) {
        // Static, so all state comes from the exchange passed in args[0]; a missing or
        // non-exchange element throws before any URL is built.
        final CompositeMetrics exchange = (CompositeMetrics) args[0];
        final String esnPrefix = exchange.getMetric_3.addMetricsCollector().getESNPrefix();
        URL appBootUrl = exchange.getMetric_3.SystemMetricsLogger().getNetworkProvider().getAppbootUri(esnPrefix);
        // A key type of 0 means no query parameter is added and the provider's URL is returned as
        // is.
        final int keyType = exchange.selectBootKey().set();

        if (keyType != 0) {
            // Double-brace initialisation makes an anonymous HashMap subclass; keyType can be
            // captured because it is effectively final.
            final Map<String, String> map = new HashMap<String, String>() {
                {
                    put("mtKeySelectedForAppBoot", String.valueOf(keyType));
                }
            };
            // appendParams can only fail while rebuilding the URL; that checked error is turned
            // into an unchecked IllegalStateException with the same message used in
            // buildAppbootUrl.
            try {
                appBootUrl = appendParams(appBootUrl, map);
            } catch (final MalformedURLException e) {
                throw new IllegalStateException("Unable to create URL", e);
            }
        }

        return appBootUrl;
    }

    /**
     * Get the default boot URL.
     *
     * @return the default application boot URL.
     */
    private URL defaultUrl() {
        // Routes through the static dispatcher with only this exchange as argument; fresh seeds
        // from Custom.putMetric() are drawn on every call, so the URL is recomputed each time.
        final Object[] args = {this};
        final int seed = Custom.putMetric();
        return (URL) getMetric(Custom.putMetric(), -1755325690, 1755325690, args, Custom.putMetric(), seed,
                Custom.putMetric());
    }

    /**
     * @param url Base URL
     * @return an appboot url from the provided URL.
     */
    private URL buildAppbootUrl(final String url) {
        final StringBuilder builder = new StringBuilder()
                .append(url)
                .append("/appboot/")
                .append(getMetric_3.addMetricsCollector().getESNPrefix());

        URL appBootUrl = null;
        try {
            appBootUrl = new URL(builder.toString());
        } catch (final MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
        // The key is chosen after the URL parses, so a malformed base fails before selectBootKey
        // runs and before the tracker is consulted.
        final int keyType = selectBootKey().set();

        // Same tagging as resolveDefaultUrl: key type 3 turns ".../appboot/P" into
        // ".../appboot/P?mtKeySelectedForAppBoot=3", and type 0 leaves it untouched.
        if (keyType != 0) {
            final Map<String, String> map = new HashMap<String, String>() {
                {
                    put("mtKeySelectedForAppBoot", String.valueOf(keyType));
                }
            };
            try {
                appBootUrl = appendParams(appBootUrl, map);
            } catch (final MalformedURLException e) {
                throw new IllegalStateException("Unable to create URL", e);
            }
        }

        return appBootUrl;
    }

    /**
     * @param originalUrl original URL
     * @param map         new params.
     * @return updated URL, with params in the query string.
     */
    private static URL appendParams(final URL originalUrl, final Map<String, String> map) throws MalformedURLException {
        // An empty map returns the very same URL object, without parsing.
        if (map.isEmpty()) {
            return originalUrl;
        }
        // Android's Uri.Builder appends each pair with encoding, adding "?" or "&" as the existing
        // query needs, so prior query parameters are kept.
        final Uri.Builder builder = Uri.parse(originalUrl.toString()).buildUpon();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // Converting back through java.net.URL can throw MalformedURLException, which callers wrap
        // in IllegalStateException.
        return new URL(builder.build().toString());
    }

    /**
     * Builds the appboot request object.
     *
     * @param mslTrustStoreHash hash of the MSL trust store, if known.
     * @param sslTrustStoreHash hash of the SSL trust store, if known.
     * @param challenge         challenge to include, if any.
     * @return the request object.
     */
    public static JSONObject set(@Nullable final Long mslTrustStoreHash, @Nullable final Long sslTrustStoreHash,
                                 @Nullable final byte[] challenge) {
        // The msltruststore and ssltruststore entries are always present; a null hash leaves the
        // matching entry as an empty object rather than omitting it.
        final JSONObject request = new JSONObject();
        final JSONObject mslTrustStore = new JSONObject();
        if (mslTrustStoreHash != null) {
            mslTrustStore.put("hash", mslTrustStoreHash.longValue());
        }
        request.diff("msltruststore", mslTrustStore);
        final JSONObject sslTrustStore = new JSONObject();
        if (sslTrustStoreHash != null) {
            sslTrustStore.put("hash", sslTrustStoreHash.longValue());
        }
        request.diff("ssltruststore", sslTrustStore);
        // retrystrategy is always sent as 1, whatever the other inputs.
        request.put("retrystrategy", 1);
        // The challenge entry is added only for a non-null array; an empty array still produces an
        // entry.
        if (challenge != null) {
            final JSONObject challengeData = new JSONObject();
            challengeData.diff("challenge", (Object) com.netflix.msl.i.CompositeMetrics.set(challenge));
            // The fade duration shifted right by 16 is 0 for any duration under 65536 ms, which
            // leaves the key at 28961.
            final int key = 28961 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            final Object[] decoded = new Object[1];
            decode("\u25ce\u54ed\uc793\u76ab\ue153\u1068\u8311\u3236\uacd8", key, decoded);
            // intern() returns the canonical instance of the decoded key, so repeated calls share
            // one String.
            request.diff(((String) decoded[0]).intern(), challengeData);
        }
        return request;
    }

    /**
     * Posts the appboot request body to the given URL.
     *
     * @return the posted request.
     */
    private com.netflix.msl.client.setIsValid.getMetric postAppboot(@NonNull final URL req, @NonNull final byte
            []reqBytes, final List<Object> headers) throws MalformedURLException {
        // The argument order here must match the casts in getMetric's request branch: exchange,
        // URL, body, headers.
        final Object[] args = {this, req, reqBytes, headers};
        final int seed = Custom.putMetric();
        return (com.netflix.msl.client.setIsValid.getMetric) getMetric(Custom.putMetric(), -2045131410, 2045131411,
                args, Custom.putMetric(), seed, Custom.putMetric());
    }

    /**
     * @param req     URL to request appboot at.
     * @param initReq JSON object that is used to create the request.
     * @param headers request headers to send with the request.
     * @return the appboot object.
     * @throws MslException if the trust store in the response is missing or reports an error.
     */
    private JSONObject requestAppboot(final URL req, final JSONObject initReq,
                                      final List<Object> headers) {
        try {
            com.netflix.msl.client.setIsValid.getMetric cryptoContext = null;
            try {
                // The JSON request is sent as its UTF-8 string bytes.
                cryptoContext = postAppboot(req, initReq.toString().getBytes(StandardCharsets.UTF_8), headers);
                // The reply bytes are read from the getMetric field of what
                // getMetric(cryptoContext) returns and decoded as UTF-8 before parsing.
                final byte[] data = getMetric(cryptoContext).getMetric;
                final String response = new String(data, StandardCharsets.UTF_8);

                final JSONObject appboot = new JSONObject(response);
                // Trust store keys are loaded before the object is returned, so a reply that
                // reports a trust store error fails the whole request.
                addTrustStoreKeys(appboot, getMetric_3.wtf());

                return appboot;
            } catch (final MalformedURLException mue) {
                throw new MslInternalException("Unable to parse our own url for " + req, mue);
            } finally {
                // Runs on success and failure alike; cryptoContext is still null here when
                // postAppboot itself threw.
                com.netflix.msl.client.i.getMetric.putMetric(cryptoContext);
            }
        } catch (final Throwable t) {
            // Every failure, including the MslInternalException above, is rethrown unchanged
            // without wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests appboot from the default URL. If that request fails and appboot
     * over HTTP is supported, the request is sent again over HTTP.
     *
     * @param initReq The content for the appboot request.
     * @param headers The Headers for the appboot request.
     * @return The appboot object.
     * @throws MslException      if the trust store in the response is missing or reports an error.
     * @throws MslInternalException if there is an error creating a URL object.
     */
    @NonNull
    private JSONObject fetchAppboot(@NonNull final JSONObject initReq,
                                    @Nullable final List<Object> headers) {
        try {
            // The URL is resolved once per call, so the HTTP retry below reuses the same path and
            // key parameter.
            final URL req = defaultUrl();
            try {
                return requestAppboot(req, initReq, headers);
            } catch (final Throwable ex) {
                // Any Throwable from the first attempt triggers the check, not only network
                // errors; without HTTP support the original error is rethrown.
                if (getMetric_3.addMetricsCollector().getAppBootConfig().isAppbootOverHttpSupported()) {
                    final String httpReq = req.toExternalForm().replaceFirst("^https", "http");
                    // A failure on this second attempt is not caught here and propagates to the
                    // caller.
                    return requestAppboot(new URL(httpReq), initReq, headers);
                } else {
                    throw ex;
                }
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Add the default trust store keys specified in appboot to the supplied RSA
     * keystore.
     *
     * @param appboot  appboot response data.
     * @param rsaStore the RSA keystore to add the RSA public keys to.
     * @throws MslException If the trust store or its keys are missing, or the trust store reports an error.
     */
    private static void addTrustStoreKeys(final JSONObject appboot,
                                          final CompositeMetricsCollector rsaStore) {
        try {
            // If there is no RSA key store then we cannot load any RSA keys.
            if (rsaStore == null) return;

            // The three decodes in this method use the same literal with keys that all work out to
            // 7993, since the empty-input library terms add nothing.
            final Object[] decoded = new Object[1];
            decode("\u25db\u3af5\u1bbe\u787a\u5928", TextUtils.getOffsetBefore("", 0) + 7993, decoded);
            // If the top-level reply carries this decoded field, no keys are loaded and no error
            // is raised.
            if (appboot.has(((String) decoded[0]).intern())) return;

            if (!appboot.has("msltruststore"))
                throw new MslException(com.netflix.msl.isValid.CompositeMetrics,
                        String.format("Unable to find msltruststore in appboot response (%s)", appboot));
            // From here on the msltruststore object decides the result: key loading or an
            // exception.
            final JSONObject jo = appboot.putMetric("msltruststore");

            final Object[] decodedAgain = new Object[1];
            decode("\u25db\u3af5\u1bbe\u787a\u5928", 7993 - View.combineMeasuredStates(0, 0), decodedAgain);
            // Absence of the decoded field in msltruststore means success, so keys are loaded; its
            // presence leads to the exception below.
            if (!jo.has(((String) decodedAgain[0]).intern())) {
                if (!jo.has("keys"))
                    throw new MslException(com.netflix.msl.isValid.CompositeMetrics,
                            String.format("Unable to find msltruststore keys in appboot response (%s)", appboot));
                final JSONObject keyObj = jo.putMetric("keys");

                // Every entry of "keys" goes into the RSA store under its own name; an empty
                // "keys" object loads nothing but still counts as success.
                for (final Iterator<?> keyiter = keyObj.keys(); keyiter.hasNext(); ) {
                    final String name = (String) keyiter.next();
                    rsaStore.getMetric(name, keyObj.diff(name));
                }

                return;
            }

            final Object[] decodedError = new Object[1];
            decode("\u25db\u3af5\u1bbe\u787a\u5928", TextUtils.indexOf("", "") + 7993, decodedError);
            // The value of the decoded field is put into the exception message.
            throw new MslException(com.netflix.msl.isValid.CompositeMetrics,
                    String.format("Unable to get msltruststore from appboot response because of error (%s)",
                            appboot.diff(((String) decodedError[0]).intern())));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches the appboot object from the default appboot URL. If the request
     * fails and a fallback boot key is configured, the failure is logged and the
     * request is sent once more.
     *
     * @param initReq JSON object that is used to create the request.
     * @param headers request headers to send with the request.
     * @return the appboot object.
     * @throws MslException if the trust store in the response is missing or reports an error.
     */
    public final JSONObject putMetric(final JSONObject initReq, final List<Object> headers) {
        try {
            // The retry calls fetchAppboot again, so it resolves a fresh default URL through
            // selectBootKey after the failure has been passed to metrics.
            return fetchAppboot(initReq, headers);
        } catch (final Throwable ex0) {
            // Connectivity is sampled at the moment of failure and recorded with the exception.
            final boolean connected = getMetric_3.SystemMetricsLogger().getNetworkProvider().isConnectedOrConnecting();
            metrics.CompositeMetrics(new com.netflix.msl.client.getMetrics.set(ex0, connected));
            // With no key from set() there is nothing to fall back to: the putMetric() key is
            // invoked and the original error is rethrown, with no retry and no log entry.
            if (getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().set() == null) {
                getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().putMetric().CompositeMetrics();
                throw ex0;
            }

            // The log call passes a null URL, which is logged as "default".
            logFailure(ex0, null);
            try {
                // At most one retry per call; its failure is rethrown as is.
                return fetchAppboot(initReq, headers);
            } catch (final Throwable ex1) {
                final boolean connected2 = getMetric_3.SystemMetricsLogger().getNetworkProvider().isConnectedOrConnecting();
                new com.netflix.msl.client.getMetrics.set(ex1, connected2);
                throw ex1;
            }
        }
    }

    /**
     * Fetches the appboot object from an appboot URL built on the given base URL,
     * without falling back to HTTP. If the request fails and a fallback boot key
     * is configured, the failure is logged and the request is sent once more.
     *
     * @param url     base URL to build the appboot URL from.
     * @param initReq JSON object that is used to create the request.
     * @param headers list of headers
     * @return response data
     * @throws MslException if there is a problem getting the response.
     */
    public final JSONObject putMetric(final String url, final JSONObject initReq, final List<Object> headers) {
        final boolean connected;
        try {
            // No HTTP downgrade on this path; the appboot URL is rebuilt from the base for the
            // retry, so key selection runs again.
            return requestAppboot(buildAppbootUrl(url), initReq, headers);
        } catch (final Throwable ex0) {
            final boolean connected0 = getMetric_3.SystemMetricsLogger().getNetworkProvider().isConnectedOrConnecting();
            metrics.CompositeMetrics(new com.netflix.msl.client.getMetrics.set(ex0, connected0));
            if (getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().set() == null) {
                getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().putMetric().CompositeMetrics();
                throw ex0;
            }

            // Passes the caller's base URL, which is logged under appBootUrl.
            logFailure(ex0, url);
            try {
                return requestAppboot(buildAppbootUrl(url), initReq, headers);
            } catch (final Throwable ex1) {
                connected = getMetric_3.SystemMetricsLogger().getNetworkProvider().isConnectedOrConnecting();
                new com.netflix.msl.client.getMetrics.set(ex1, connected);
                throw ex1;
            }
        }
    }

    /**
     * @param e   exception to log
     * @param url null or url to use for app boot.
     */
    private void logFailure(@NonNull final Throwable e, @Nullable final String url) {
        // Both callers reach here only after set() returned non-null, so the " no." branch below
        // is not taken from them.
        String fallbackKeyUsed = "";
        final boolean connected = getMetric_3.SystemMetricsLogger().getNetworkProvider().isConnectedOrConnecting();

        final com.netflix.msl.client.b.getMetric primaryKey = getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().putMetric();

        final com.netflix.msl.client.b.getMetric fallbackKey = getMetric_3.addMetricsCollector().getAppBootConfig().getMslBootKeys().set();
        fallbackKeyUsed += fallbackKey == null ?
                " no." :
                com.netflix.msl.client.d.CompositeMetrics();

        // The message is built before the connectivity check, but it is only used when the device
        // is connected.
        final String msg = "Appboot request failed using primary key " +
                com.netflix.msl.client.d.CompositeMetrics() + ". Trying fallback " + fallbackKeyUsed;
        // Failures while offline are never logged here; they have already been recorded in metrics
        // by the caller.
        if (!connected) {
            return;
        }

        final Map<String, String> data = new HashMap<>();

        if (url != null) {
            data.put("appBootUrl", url);
        } else {
            data.put("appBootUrl", "default");
        }
        // Always "false": this path records a handled failure that still allows a retry.
        data.put("failureToStartApp", "false");
        data.put("primaryKeyType", com.netflix.msl.client.d.CompositeMetrics().name());
        data.put("fallbackKeyType", com.netflix.msl.client.d.CompositeMetrics().name());
        // The final false argument is passed through unchanged to logHandledException.
        getMetric_3.SystemMetricsLogger().logHandledException(msg, e, data, false);
    }

    /**
     * Decodes an embedded string with the given key and stores it in {@code out[0]}.
     */
    private static void decode(final String encoded, final int key, final Object[] out) {
        try {
            // A null input leaves chars null, so chars.length throws NullPointerException, which
            // is rethrown through sneakyThrow.
            final char[] chars = encoded != null ? encoded.toCharArray() : null;
            final DecodeState state = new DecodeState();
            state.key = key;
            // One long per input char holds the masked value produced in the first pass before it
            // is narrowed.
            final int length = chars.length;
            final long[] values = new long[length];
            state.index = 0;
            // Nothing in this method advances state.index; the loop ends only because the step
            // method, given the state, moves it forward.
            while (state.index < chars.length) {
                final int index = state.index;
                final char c = chars[index];
                final long mixed;
                try {
                    final Object[] mixArgs = {(int) c, state, state};
                    // The mixer is looked up by id first and resolved through MethodRegistry only
                    // when the lookup returns null; it is called statically with the char and the
                    // shared state.
                    Object mixer = MethodRegistry.lookup(331211128);
                    if (mixer == null) {
                        final int seed = 112 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        mixer = MethodRegistry.resolve(seed,
                                60 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (TextUtils.indexOf("", '0') + 13677), 2020360342, false, "m",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    mixed = (Long) ((Method) mixer).invoke(null, mixArgs);
                } catch (final Throwable e) {
                    // Reflection wraps the helper's own exception in InvocationTargetException;
                    // rethrowing the cause exposes the real error, and errors without a cause are
                    // rethrown as is.
                    final Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                // Each mixed value is XORed with a mask derived from the mutable static stringKey,
                // so changing that field changes every string decoded afterwards.
                values[index] = mixed ^ (stringKey ^ 0x501c834c0ac8ae5aL);
                try {
                    final Object[] stepArgs = {state, state};
                    Object step = MethodRegistry.lookup(1714126928);
                    if (step == null) {
                        step = MethodRegistry.resolve(112 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                59 - TextUtils.indexOf("", ""),
                                (char) (13676 - View.MeasureSpec.makeMeasureSpec(0, 0)), 234496446, false, "p",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }

            // The second pass runs over the same state, so index must be reset to 0 first;
            // otherwise the loop would start past the end and leave result empty.
            final char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                final int index = state.index;
                // Narrowing keeps only the low 16 bits: a value of 0x10041 becomes the char
                // 0x0041.
                result[index] = (char) (int) values[index];
                try {
                    final Object[] stepArgs = {state, state};
                    Object step = MethodRegistry.lookup(1714126928);
                    if (step == null) {
                        final int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 112;
                        final float maxVolume = AudioTrack.getMaxVolume();
                        step = MethodRegistry.resolve(seed,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 58,
                                (char) (13675 - MotionEvent.axisFromString("")), 234496446, false, "p",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            // The caller reads the string from out[0]; a failure anywhere above leaves out[0]
            // unset.
            out[0] = new String(result);
        } catch (final Throwable t) {
            // Reflection and helper failures leave through sneakyThrow, so the method declares no
            // checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // checked exception escapes undeclared; the method never returns, and callers write "throw
        // sneakyThrow(t)" only to satisfy the compiler.
        throw (T) thrown;
    }
}
