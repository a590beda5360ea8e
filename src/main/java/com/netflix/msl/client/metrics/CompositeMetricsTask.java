package com.netflix.msl.client.metrics;

import androidx.annotation.NonNull;

import com.netflix.msl.CallbackService;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.auth.AuthData;
import com.netflix.msl.auth.AuthScheme;
import com.netflix.msl.auth.AuthSchemes;
import com.netflix.msl.auth.EntityAuthData;
import com.netflix.msl.auth.EsnMigrationAuthData;
import com.netflix.msl.auth.RsaAuthData;
import com.netflix.msl.auth.SessionData;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslRequest;
import com.netflix.msl.client.RsaHandler;
import com.netflix.msl.client.handler.RequestHandler;
import com.netflix.msl.client.identity.CompositeMetricsGenerator;
import com.netflix.msl.client.identity.EsnIdentity;
import com.netflix.msl.service.ServiceType;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.UserToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a request for the current user with the stored master token.
 */
abstract class CompositeMetricsTask implements MetricsTask {

    /**
     * Instance of MSL client
     */
    protected MslClient client;

    /**
     * Constructor
     * @param client MSL client
     */
    public CompositeMetricsTask(MslClient client) {
        this.client = client;
    }

    /**
     * Return the data registered under {@link #getMetricType()} in the request.
     * @return Data
     */
    protected abstract AuthData createDiff();

    /**
     * Get the metrics type
     * @return Metrics Type
     */
    protected abstract AuthScheme getMetricType();

    /**
     * Implementation need to create a Metric according to its device type.
     * @return Metric
     */
    protected abstract EntityAuthData createMetric() throws MslCryptoException;

    /**
     * Implementation sends the request for the given user.
     * @param metrics Token of the current user
     * @param metricsRequest MetricsRequest to submit
     * @param userId User id currently logged in
     */
    protected abstract void submit(@NonNull UserToken metrics, @NonNull MslRequest metricsRequest, @NonNull String userId);

    /**
     * Each missing prerequisite (master token, last user id, or that user's token) resets the
     * client and returns without sending; none of these cases throws.
     */
    @Override
    public void execute() throws EsnMigrationFailedException, MslCryptoException {
        //get the current master token
        MasterToken metrics = client.getStore().getMasterToken();
        if(metrics == null) {
            client.reset();
            return;
        }

        //make sure we have a user session
        String userId = client.getCallback().getLastUserId();
        // With no last user id there is no session to report for, so the client is reset as in the
        // other missing-data cases.
        if (userId == null) {
            client.reset();
            return;
        }
        //get all the info for the current user
        UserToken lastMetricsSent = client.getStore().getUserToken(userId);
        // The user token is looked up by user id, so a stored master token alone is not enough to
        // send.
        if (lastMetricsSent == null) {
            client.reset();
            return;
        }

        //Fetch the information need to create the metrics
        EntityAuthData currentMetrics = createMetric();
        //prepare the req
        SessionData getMetricsTask = new SessionData(client.getContext(), metrics, currentMetrics);
        RequestHandler putMetricsTask = new RequestHandler(client.getCache(), client.getCallback(), client.getExecutor());

        String esn = client.getConfig().getEsn();
        RsaHandler mscBuilder = client.getRsaHandler();
        // Keyed by scheme, and the subclass entry is put last: a subclass returning RSA or
        // ESN_MIGRATION from getMetricType() would replace that entry.
        Map tasks = new HashMap<>();
        String esnMigrationEsn = client.getCallback().getEsnFromEsnMigrationProvider(esn);
        EsnIdentity esnMigrationMetricsCollector = new EsnIdentity(esnMigrationEsn);
        tasks.put(AuthScheme.RSA, new RsaAuthData(mscBuilder, new CompositeMetricsGenerator()));
        tasks.put(AuthSchemes.ESN_MIGRATION, new EsnMigrationAuthData(esnMigrationMetricsCollector, metrics));
        tasks.put(getMetricType(), createDiff());
        Map snapshotDiffs = new HashMap<>();
        snapshotDiffs.put(ServiceType.CALLBACK, new CallbackService(client.getCallback()));
        MslRequest metricsRequest = MslRequest.builder()
                .setSessionData(getMetricsTask)
                .setRequestHandler(putMetricsTask)
                .setAuthData(tasks)
                .setServices(snapshotDiffs)
                .setExecutor(client.getExecutor())
                .setObserver(new CompositeMetricsBuilderObserver(this))
                .build();

        // The request handler is handed to the client only after submit returns normally; every
        // failure path leaves it unset.
        try {
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (MslException) null;
            }
            if (false) {
                throw (MslErrorException) null;
            }
            // An IOException gets one more submit of the same request; any failure of that second
            // try, even an unchecked one, becomes EsnMigrationFailedException. MSL exceptions fail
            // at once with no retry.
            submit(lastMetricsSent, metricsRequest, userId);
        } catch (IOException e) {
            //retry once on I/O failure
            try{
                submit(lastMetricsSent, metricsRequest, userId);
            } catch (Throwable t) {
                throw new EsnMigrationFailedException();
            }
        } catch (MslException | MslErrorException e) {
            throw new EsnMigrationFailedException();
        }

        //hand the request handler to the client
        client.setRequestHandler(putMetricsTask);
    }
}
