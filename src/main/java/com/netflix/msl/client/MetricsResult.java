/*
 * Gives key request data on demand; ClientRequestMessageContext treats a null result as none.
 */
package com.netflix.msl.client;

public interface MetricsResult<D extends com.netflix.msl.d.getMetric> {
    D getKeyRequestData();
}
