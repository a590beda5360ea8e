package com.netflix.msl.client.metrics;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;

/**
 * Common interface for a metrics job.
 */
public interface MetricsTask {

    /**
     * Execute the metrics job
     * @throws EsnMigrationFailedException if posting the request to MSL fails.
     */
    void execute() throws EsnMigrationFailedException, MslCryptoException;
}
